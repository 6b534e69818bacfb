/*
 * Static helpers for paths and text files: taking the text after the last dot or the last slash,
 * and reading a file's first line trimmed.
 */
package com.solbetia.duobao.base;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileHelper {

    public static String getFileExtension(String path) {
        String fileExtension = null;
        if (!TextUtils.isEmpty(path) && path.contains(".")) {
            int extensionPos = path.lastIndexOf(".");
            int length = path.length();
            extensionPos += 1;
            // A trailing dot yields null: "a." gives null while "a.tar.gz" gives "gz". A dot in a
            // directory name counts too, so "/x.d/file" gives "d/file".
            fileExtension = (extensionPos <= length - 1) ? path.substring(extensionPos) : null;
        }
        return fileExtension;
    }

    public static String getFileName(String path) {
        String filename = null;
        if (!TextUtils.isEmpty(path) && path.contains("/")) {
            int extensionPos = path.lastIndexOf("/");
            int length = path.length();
            extensionPos += 1;
            // For example, "/x/y.png" gives "y.png" and "/x/" gives null; a path with no slash
            // also gives null.
            filename = (extensionPos <= length - 1) ? path.substring(extensionPos) : null;
        }
        return filename;
    }

    public static String readFirstLine(String filePath) {
        // Returns "" if the file cannot be opened or read, and null for an empty file, because
        // readLine then returns null.
        String result = "";
        try {
            final InputStream inputStream = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            result = bufferedReader.readLine();
            inputStream.close();
        } catch (Exception e) {
        }
        if (result != null) {
            result = result.trim();
        }
        return result;
    }
}
