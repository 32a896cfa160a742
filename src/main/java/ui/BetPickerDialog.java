package ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannonia.model.LotteryBetSitesBean;

import java.util.List;

/**
 * A pop-up list of the stored bet sites (购彩站点) under an anchor; a tap on a site tells the
 * attached screen its id.
 */
public class BetPickerDialog {

	public interface PopupListener {
		void onSiteSelected(String siteId);
	}

	private PopupListener listener;
	private PopupWindow popupWindow;

	/** The screen that is told of the chosen site; it must be a PopupListener. */
	public void attach(Activity activity) {
		listener = (PopupListener) activity;
	}

	public void show(Activity activity, View anchor, List<LotteryBetSitesBean> sites) {
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		for (final LotteryBetSitesBean site : sites) {
			TextView item = new TextView(activity);
			item.setText(site.getName());
			item.setPadding(30, 20, 30, 20);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (listener != null) {
						listener.onSiteSelected(site.getId());
					}
				}
			});
			list.addView(item);
		}
		popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.showAsDropDown(anchor);
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void dismiss() {
		if (isShowing()) {
			popupWindow.dismiss();
		}
	}
}
