package com.lannonia.activity.setting;

import com.lannonia.component.CommonPopWindow;

/**
 * PushSettingActivity's "save your settings?" on leaving: 保存 stores the switches and sends the
 * settings (the screen closes once they are saved), 不保存 closes the screen.
 */
class ConfirmDialogListener implements CommonPopWindow.OnPopClickListener {

	private final PushSettingActivity activity;

	ConfirmDialogListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.saveSwitchesToPrefs();
		activity.savePushSettings();
	}

	@Override
	public void OnCancleClick() {
		activity.finish();
	}

	@Override
	public void OnDismiss() {
	}
}
