package com.lannonia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serializable object per file (the screens' cached settings).
 */
public class SerializationUtils {

	/**
	 * The object stored at path; null when there is none or it cannot be read.
	 */
	public static Object readObject(String path) {
		if (!new File(path).exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Stores object as dir/name, making dir when missing.
	 */
	public static void writeObject(Object object, String dir, String name) {
		new File(dir).mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name)))) {
			out.writeObject(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
