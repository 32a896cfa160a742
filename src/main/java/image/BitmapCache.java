package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads pictures from files. Each call decodes the file anew, so a caller may recycle the bitmap
 * it was given without spoiling another's.
 */
public class BitmapCache {

	private static final BitmapCache INSTANCE = new BitmapCache();

	public static BitmapCache getInstance() {
		return INSTANCE;
	}

	/**
	 * The picture at path; null when there is none.
	 */
	public Bitmap getBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
