package com.lannonia.util;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads images into one directory, each under the last segment of its URL.
 */
public class ImageDownloader {

	private static final OkHttpClient CLIENT = new OkHttpClient();

	private final String dirPath;

	/** dirPath ends with "/" (FileUtils2.getDirPath). */
	public ImageDownloader(String dirPath) {
		this.dirPath = dirPath;
	}

	/**
	 * Downloads url on the calling thread; the file is written only for a 2xx reply. Returns the
	 * file, or null when the download failed.
	 */
	public File download(String url) {
		File file = new File(dirPath + url.substring(url.lastIndexOf("/") + 1));
		try {
			Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
			try {
				if (!response.isSuccessful()) {
					return null;
				}
				FileOutputStream out = new FileOutputStream(file);
				try {
					out.write(response.body().bytes());
				} finally {
					out.close();
				}
			} finally {
				response.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return null;
		}
	}

	/**
	 * Downloads url on a thread of its own, then shows it in imageView on the UI thread.
	 */
	public void downloadInto(final ImageView imageView, final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File file = download(url);
				if (file != null) {
					imageView.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
						}
					});
				}
			}
		}).start();
	}
}
