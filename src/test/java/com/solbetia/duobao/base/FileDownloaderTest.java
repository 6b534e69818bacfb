package com.solbetia.duobao.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solbetia.duobao.server.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The update's package download (FileDownloader) from the local server. */
public class FileDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    /** What the download reported, in order. */
    static class Recorder implements FileDownloader$Callback {
        String success;
        boolean failed;
        final List<Long> percents = new ArrayList<>();
        long lastLength = -1;
        long lastTotal = -1;

        public void onSuccess(String filePath) {
            success = filePath;
        }

        public void onFailure() {
            failed = true;
        }

        public void onStart(Object... objects) {
        }

        public void onProgress(long fileLength, long total) {
            lastLength = fileLength;
            lastTotal = total;
        }

        public void onPercentProgress(long progress, long fileLength, long total) {
            percents.add(progress);
        }
    }

    @Before
    public void startServer() {
        server = BackendServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void writesTheWholePackageAndReportsProgressUpTo100() throws Exception {
        byte[] apk = new byte[200 * 1024];
        new Random(7).nextBytes(apk);
        server.setAppUpdate(122, apk);
        File target = folder.newFile("new.apk");
        Recorder recorder = new Recorder();

        new FileDownloader().download(server.url() + "/files/app-update.apk", target.getPath(), recorder);

        assertEquals(target.getPath(), recorder.success);
        assertFalse(recorder.failed);
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        assertEquals(apk.length, recorder.lastLength);
        assertEquals(apk.length, recorder.lastTotal);
        assertEquals(Long.valueOf(100), recorder.percents.get(recorder.percents.size() - 1));
    }

    @Test
    public void aMissingPackageFailsAndLeavesNoFile() throws Exception {
        File target = folder.newFile("new.apk");
        Recorder recorder = new Recorder();

        new FileDownloader().download(server.url() + "/files/app-update.apk", target.getPath(), recorder);

        assertNull(recorder.success);
        assertEquals(true, recorder.failed);
        assertFalse(target.exists());
    }
}
