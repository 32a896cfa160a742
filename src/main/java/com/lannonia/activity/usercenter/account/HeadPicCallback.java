package com.lannonia.activity.usercenter.account;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lannonia.component.HeadPicChooser;

import java.io.File;

/**
 * The avatar chooser's choices: the camera writes userHeadPic.jpg under the screen's screenShotDir
 * (request 111), the album returns the picked picture (request 110); onActivityResult crops
 * either.
 */
class HeadPicCallback implements HeadPicChooser.HeadPicCallback {

	private final PersonalCenterActivity activity;

	HeadPicCallback(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTakePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.screenShotDir + "/userHeadPic.jpg")));
		activity.startActivityForResult(intent, 111);
	}

	@Override
	public void onSelectAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 110);
	}
}
