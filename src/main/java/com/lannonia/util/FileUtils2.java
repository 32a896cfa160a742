package com.lannonia.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Files under the app's own files directory. Directory paths end with "/", so a file name can be
 * appended to them.
 */
public class FileUtils2 {

	/**
	 * The directory dirName ("/image/", ...) under the app's files directory, made when missing.
	 */
	public static String getDirPath(Context context, String dirName) {
		File dir = new File(context.getFilesDir(), dirName);
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}

	/**
	 * The names of the files in dirPath; empty when there is no such directory.
	 */
	public static String[] listFileNames(String dirPath) {
		String[] names = new File(dirPath).list();
		return names == null ? new String[0] : names;
	}

	/**
	 * Deletes dirPath with everything in it.
	 */
	public static void deleteDir(String dirPath) {
		delete(new File(dirPath));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	public static void deleteFile(String filePath) {
		new File(filePath).delete();
	}

	public static void createDir(String dirPath) {
		new File(dirPath).mkdirs();
	}

	/**
	 * The private file fileName (UTF-8) as text; "" when there is none.
	 */
	public static String readString(Context context, String fileName) {
		File file = context.getFileStreamPath(fileName);
		try {
			return file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * Writes content (UTF-8) to the private file fileName, replacing it.
	 */
	public static void writeFile(Context context, String content, String fileName) throws IOException {
		FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}
}
