/*
 * Shows an array of strings as a drop-down list attached to an anchor view and reports the tapped
 * row index through OnDateSelectedListener. Both show methods inflate the same layout and build a
 * focusable, outside-touchable PopupWindow. They show it, then attach an ArrayAdapter and a click
 * listener that calls back and dismisses. The click listeners read the listener field directly, so
 * setListener must come first.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

public class DateFilterPopup {
    /**
     * Holds only the most recently shown window. Each show call replaces it, so dismiss closes the
     * latest one.
     */
    private PopupWindow popupWindow = null;
    private Context context;
    private String[] items = {};

    public PopupWindow showDropDown(Context context, View anchor, String[] items) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.date_filter_dialog,null);
        ListView listview = (ListView)popupView.findViewById(R.id.listview_date_filter);

        this.context = context;
        this.items = items;

        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // A background drawable, combined with setOutsideTouchable, is what lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor);

        // The adapter is attached after the window is shown. The row position later passed to the
        // listener is the index into items.
        listview.setAdapter(new ArrayAdapter<String>(this.context, R.layout.date_filter_dialog_item, this.items));

        listview.setOnItemClickListener(new DateFilterSimpleClickListener(this));

        return popupWindow;
    }
    
    /**
     * 第一个参数是context，第二个参数是正在筛选的目标view，第三个参数是筛选列表，
     * 第四、五个参数决定下拉框的纵向偏移
     * @param context
     * @param anchor
     * @param items
     * @param isToUp
     * @param updownFlag
     * @return
     */
    public PopupWindow showDropDownWithOffset(Context context, View anchor, String[] items, boolean isToUp,boolean updownFlag) {
        // Any exception while inflating or showing is printed and swallowed. The method then
        // returns whatever popupWindow holds, which can be null or an earlier window.
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.date_filter_dialog, null);
            ListView listview = (ListView) popupView.findViewById(R.id.listview_date_filter);

            this.context = context;
            this.items = items;

			popupWindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The x offset is always the screen width. The y offset in pixels is -10 when isToUp
            // is false. Otherwise it depends on screen width: at 1080 or wider it is 100 or -50,
            // and below that it is 65 or -35, with the larger value used when updownFlag is true.
            // Example: a 720-wide screen with isToUp true and updownFlag false gives -35.
            if (isToUp) {
            	if(PublicMethod.getScreenWidth(context) >= 1080) {
            		if(updownFlag) {
                        popupWindow.showAsDropDown(anchor, PublicMethod.getScreenWidth(context),100 );
            		} else {
                        popupWindow.showAsDropDown(anchor, PublicMethod.getScreenWidth(context),-50 );
            		}
				} else if(updownFlag) {
	                popupWindow.showAsDropDown(anchor, PublicMethod.getScreenWidth(context),65 );
				} else {
	                popupWindow.showAsDropDown(anchor, PublicMethod.getScreenWidth(context),-35 );
				}
            } else {
                popupWindow.showAsDropDown(anchor, PublicMethod.getScreenWidth(context),-10 );
            }

            listview.setAdapter(new ArrayAdapter<String>(this.context, R.layout.date_filter_dialog_item, this.items));

            listview.setOnItemClickListener(new DateFilterItemClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return popupWindow;
    }

    /**
     * Called by the click listeners after a selection. It does nothing when no window exists or
     * the window is already hidden.
     */
    final void dismiss() {
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static interface OnDateSelectedListener {
        void onSelected(int itemId);
    }

    public void setListener(OnDateSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Package-private so the click listener classes can read it. It stays null until setListener
     * is called.
     */
    OnDateSelectedListener listener;
}
