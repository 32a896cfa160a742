package com.quanmincai.analyse.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * The statistics module's files, kept in the app's private files directory. Read and written
 * whole, as UTF-8 text.
 */
public class FileUtils {

    /**
     * The file's text; "" when the file does not exist yet or cannot be read.
     */
    public static String readFile(Context context, String name) {
        try {
            FileInputStream in = context.openFileInput(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces the file's text with data.
     */
    public static void writeFile(Context context, String name, String data) {
        try {
            FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
            try {
                out.write(data.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
