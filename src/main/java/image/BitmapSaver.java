package image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a picture to a file as PNG.
 */
public class BitmapSaver {

	/**
	 * Saves bitmap as dir/name (PNG at quality), making dir when missing.
	 */
	public static void saveBitmap(Bitmap bitmap, int quality, String dir, String name) {
		new File(dir).mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
