package com.lannonia.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.prize.R;

/**
 * The app's common pop-up window: a title, a text and a confirm and a cancel button, shown in the
 * middle of a parent view. A screen sets what it needs, then shows it: show(parent), or
 * setParentView(parent) and show() / show(listener). Settings made while it shows apply at once.
 * A button press closes the window and then tells the listener (OnOkClick / OnCancleClick); every
 * close tells OnDismiss. Each close puts the settings back to the defaults (title shown, both
 * buttons "确定"/"取消", no close icon or sign, not cancelable, no listener), so the next use
 * starts clean; the parent view is kept.
 */
public class CommonPopWindow {

	/** What the screen is told about the window's buttons. */
	public interface OnPopClickListener {

		void OnOkClick();

		void OnCancleClick();

		void OnDismiss();
	}

	@Inject
	private Context context;

	private PopupWindow popupWindow;

	private View contentView;

	private View parentView;

	private String title = "";

	private String content = "";

	private String confirmText;

	private String cancelText;

	private boolean titleVisible;

	private boolean showCancel;

	private boolean showConfirmButton;

	private boolean showCloseIcon;

	private boolean showSign;

	private boolean cancelable;

	private OnPopClickListener listener;

	public CommonPopWindow() {
		reset();
	}

	private void reset() {
		confirmText = "确定";
		cancelText = "取消";
		titleVisible = true;
		showCancel = true;
		showConfirmButton = true;
		showCloseIcon = false;
		showSign = false;
		cancelable = false;
		listener = null;
	}

	public void setContent(String title, String content) {
		this.title = title;
		this.content = content;
		apply();
	}

	public void setTitleVisible(boolean titleVisible) {
		this.titleVisible = titleVisible;
		apply();
	}

	public void setShowCancel(boolean showCancel) {
		this.showCancel = showCancel;
		apply();
	}

	public void setShowConfirmButton(boolean showConfirmButton) {
		this.showConfirmButton = showConfirmButton;
		apply();
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
		apply();
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
		apply();
	}

	/**
	 * A window with one button, the confirm button, showing this text.
	 */
	public void setButtonText(String buttonText) {
		this.confirmText = buttonText;
		this.showCancel = false;
		apply();
	}

	public void setShowCloseIcon(boolean showCloseIcon) {
		this.showCloseIcon = showCloseIcon;
		apply();
	}

	public void setShowSign(boolean showSign) {
		this.showSign = showSign;
		apply();
	}

	/**
	 * Whether a touch outside the window or the back key closes it.
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		apply();
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
	}

	public void setOnButtonClickListener(OnPopClickListener listener) {
		this.listener = listener;
	}

	/**
	 * A listener told only of the confirm button.
	 */
	public void setOnButtonClickListener(final OnPopButtonClick click) {
		this.listener = new OnPopClickListener() {
			@Override
			public void OnOkClick() {
				click.afterClick();
			}

			@Override
			public void OnCancleClick() {
			}

			@Override
			public void OnDismiss() {
			}
		};
	}

	/**
	 * Builds the window's view (once) and applies the current settings to it.
	 */
	public void initView() {
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.common_pop_window, null);
			contentView.findViewById(R.id.common_pop_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OnPopClickListener pressed = listener;
					dismiss();
					if (pressed != null) {
						pressed.OnOkClick();
					}
				}
			});
			contentView.findViewById(R.id.common_pop_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OnPopClickListener pressed = listener;
					dismiss();
					if (pressed != null) {
						pressed.OnCancleClick();
					}
				}
			});
			contentView.findViewById(R.id.common_pop_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
		if (popupWindow == null) {
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					OnPopClickListener closed = listener;
					reset();
					apply();
					if (closed != null) {
						closed.OnDismiss();
					}
				}
			});
		}
		apply();
	}

	private void apply() {
		if (contentView == null) {
			return;
		}
		TextView titleView = (TextView) contentView.findViewById(R.id.common_pop_title);
		titleView.setText(title);
		titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
		((TextView) contentView.findViewById(R.id.common_pop_content)).setText(content);
		TextView confirm = (TextView) contentView.findViewById(R.id.common_pop_confirm);
		confirm.setText(confirmText);
		confirm.setVisibility(showConfirmButton ? View.VISIBLE : View.GONE);
		TextView cancel = (TextView) contentView.findViewById(R.id.common_pop_cancel);
		cancel.setText(cancelText);
		cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
		contentView.findViewById(R.id.common_pop_close).setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
		contentView.findViewById(R.id.common_pop_sign).setVisibility(showSign ? View.VISIBLE : View.GONE);
		if (popupWindow != null) {
			popupWindow.setFocusable(cancelable);
			popupWindow.setOutsideTouchable(cancelable);
			popupWindow.update();
		}
	}

	public void show(View parentView) {
		this.parentView = parentView;
		show();
	}

	public void show(OnPopClickListener listener) {
		this.listener = listener;
		show();
	}

	public void show() {
		initView();
		if (!popupWindow.isShowing()) {
			popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		}
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void dismiss() {
		if (isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * The window, or null while it has never been shown.
	 */
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}
}
