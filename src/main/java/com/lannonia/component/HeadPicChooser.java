/*
 * Shows a full-screen bottom sheet for choosing a profile picture source and reports the choice
 * through HeadPicCallback. show inflates the sheet, keeps references to its four rows and
 * registers this object as their click listener. onClick closes the sheet and then calls
 * onTakePhoto or onSelectAlbum; the cancel and blank rows only close it. setCallback must be
 * called before a photo or album row is tapped.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannonia.prize.R;

public class HeadPicChooser implements View.OnClickListener{

    /**
     * Held per instance. onClick dismisses whichever window this instance's latest show()
     * stored.
     */
    private PopupWindow popupWindow = null;
    private Context context;

    private TextView takePhotosView ;
    private TextView albumView ;
    private TextView cancelView ;
    private TextView shareBlankView ;

    private boolean outsideTouchable = true;//点击popupwindow外部，popupwindow就会消失

    private HeadPicCallback callback ;

    public interface HeadPicCallback{
        public void onTakePhoto();
        public void onSelectAlbum();
    }

    public PopupWindow show(View v,Context context) {
        this.context = context ;
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.headpic_popupwindow, null,false);
        takePhotosView = (TextView)layout.findViewById(R.id.take_Photos);
        albumView = (TextView)layout.findViewById(R.id.select_From_Album);
        cancelView = (TextView)layout.findViewById(R.id.cancel);
        shareBlankView = (TextView)layout.findViewById(R.id.share_linear_blank);
        // The window fills the screen, and a tap on the blank row only closes it.
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();
        // The window is focusable and has a background drawable, so outside touches and the back
        // key can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.style_share_popupwindow);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        takePhotosView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        shareBlankView.setOnClickListener(this);

        return popupWindow;
    }



    @Override
    public void onClick(View v){
        // The sheet is closed before the callback runs; ids other than the two cases below do
        // nothing beyond closing.
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        switch (v.getId()){
            case R.id.take_Photos:
                callback.onTakePhoto();
                break;
            case R.id.select_From_Album:
                callback.onSelectAlbum();
                break;
        }
    }

    public void setCallback(HeadPicCallback callback) {
        this.callback = callback;
    }
}
