/*
 * Sets up log4j on Android to write a rolling main.log in the directory that ExternalStorageHelper
 * reports. The constructor creates the storage helper, getLogFilePath joins its directory with the
 * file name, and configure passes the path, pattern, size limits and levels to LogConfigurator
 * before applying them.
 */
package com.solbetia.duobao.configs.log;

import android.content.Context;

import com.solbetia.duobao.base.ExternalStorageHelper;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

public class MainLog4jIniter implements Log4jIniter {


    public static final int MAX_BACKUP_FILES = 2;
    /**
     * 1024 * 1024 * 2 = 2,097,152 bytes, so each file can reach 2 MiB before it rolls.
     */
    public static final long MAX_FILE_SIZE = 1024 * 1024 * 2;
    /**
     * Example: level ERROR is padded to six characters, which gives "[ERROR -name]" between the
     * date and the message.
     */
    public static final String LOG_PATTERN = "%d - [%-6p-%c] - %m%n";
    public static final String LOG_FILE_NAME = "main.log";

    ExternalStorageHelper storageHelper;

    public MainLog4jIniter(Context context) {
        storageHelper = new ExternalStorageHelper(context);
    }

    public String getLogFilePath() {
        return new File(storageHelper.getStorageDir(null), LOG_FILE_NAME).getAbsolutePath();
    }

    /**
     * config android log4j file path and log level
     */
    @Override
    public void configure(Level level) {
        try {
            final LogConfigurator logConfigurator = new LogConfigurator();
            logConfigurator.setFileName(getLogFilePath());
            logConfigurator.setFilePattern(LOG_PATTERN);
            logConfigurator.setMaxBackupSize(MAX_BACKUP_FILES);
            logConfigurator.setMaxFileSize(MAX_FILE_SIZE);
            // A null level falls back to Level.ERROR rather than being passed on.
            if (level != null) {
                logConfigurator.setRootLevel(level);
            } else {
                logConfigurator.setRootLevel(Level.ERROR);
            }
            // The "org.apache" logger gets Level.ERROR whatever level argument was given.
            logConfigurator.setLevel("org.apache", Level.ERROR);
            logConfigurator.configure();
        } catch (Exception e) {
            // Any exception is printed and not rethrown, so configure returns normally in either
            // case.
            e.printStackTrace();
        }
    }
}
