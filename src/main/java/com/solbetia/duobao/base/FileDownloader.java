/*
 * Streams an HTTP resource to a local file and reports progress to a callback. download() reads in
 * 30 KB chunks until end of stream or until cancel() sets the volatile flag from another thread.
 * The finally block then judges success from the byte count and deletes the partial file on
 * failure. Each call resets the flag, so a cancel() made before download() starts is cleared.
 */
package com.solbetia.duobao.base;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class FileDownloader {
    volatile boolean cancelled = false;

    public void cancel() {
        cancelled = true;
    }

    /**
     * 下载文件到本地.
     *
     * @param url      请求的URL
     * @param path     文件在本地的存放路径
     * @param callback 完成或失败
     */
    public void download(String url, String path, FileDownloader$Callback callback, Object... objects) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        cancelled = false;
        // With no extra arguments Java passes an empty array, not null, so onStart still fires.
        if (objects != null) {
            callback.onStart(objects);
        }
        long fileLength = 0;
        long total = 0;
        long lastProgress = 0;
        boolean completed = false;
        // A malformed URL or a failure to open the connection throws IOException to the caller
        // before any success or failure callback.
        URL urlObj = new URL(url);

        HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
        try {
            // Asking for identity encoding stops transparent gzip, so the content length matches
            // the bytes actually read.
            connection.setRequestProperty("Accept-Encoding", "identity");

            connection.setConnectTimeout(15000);

            // getContentLength returns -1 when the server sends no length, which disables percent
            // reporting.
            fileLength = connection.getContentLength();
            in = new BufferedInputStream(connection.getInputStream());

            out = new FileOutputStream(new File(path));

            byte data[] = new byte[1024 * 30];
            int count;

            while (!cancelled && (count = in.read(data)) != -1) {
                out.write(data, 0, count);
                total += count;
                if (fileLength > 0) {
                    // For example, 3 MB read of a 10 MB file gives 30; onPercentProgress fires
                    // only when the whole-number percent rises.
                    long p = total * 100L / fileLength;
                    if (p > lastProgress) {
                        callback.onPercentProgress(p, fileLength, total);
                        lastProgress = p;
                    }
                }
                callback.onProgress(fileLength, total);
            }
            out.flush();
            completed = !cancelled;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            connection.disconnect();
            cancelled = true;
            // With a known length, success needs total to equal it. With an unknown length (-1),
            // the loop must finish uncancelled. Zero bytes always fail. For example, a length of
            // 1000 with a total of 800 fails and deletes the file.
            if ((fileLength >= 0 ? fileLength != total : !completed) || total == 0) {
                if (callback != null) {
                    callback.onFailure();
                }
                FileUtils.deleteQuietly(new File(path));

            } else {
                if (callback != null) {
                    callback.onSuccess(path);
                }
            }
            if (in != null) {
                IOUtils.closeQuietly(in);
            }
            if (out != null) {
                IOUtils.closeQuietly(out);
            }
        }
    }
}
