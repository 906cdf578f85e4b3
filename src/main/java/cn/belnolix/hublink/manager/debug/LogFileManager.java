/*
 * Writes timestamped debug lines to a text file in an XDebug folder under external storage. The
 * constructor creates the folder. Every write from one process goes to the same file, named from a
 * timestamp taken when the class loads.
 */
package cn.belnolix.hublink.manager.debug;

import android.os.Environment;

import cn.belnolix.hublink.utils.StringConcat;


import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFileManager {
    /**
     * Built as separator, external storage path, separator, then the HubLinkManagerCache and
     * XDebug folders. It ends in a separator so file names can be appended directly.
     */
    public static final String cacheDir = StringConcat.appendAndBuild(new StringBuilder().append(File.separator).append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("HubLinkManagerCache").append(File.separator), "XDebug", File.separator);
    public static final String cacheFilePrefix = cacheDir.concat("XDebug_");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MMdd_HHmm_ss_SSS");
    public static LogFileManager instance = null;
    /**
     * Set once at class load and used only to name the file. Assigning it a new value makes later
     * writes start a new file.
     */
    public static long lastTimestamp = System.currentTimeMillis();
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    /**
     * Creates the cache folder if it is missing. The result of mkdirs is not checked, and any
     * exception is only printed.
     */
    public LogFileManager() {
        try {
            File file = new File(cacheDir);
            if (!file.isDirectory() || !file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the text, stamped with the time, to this run's file XDebug_<start time>.txt in the
     * cache folder; a failed write is only printed.
     */
    public final void logToFile(String text) {
        File file = new File(cacheFilePrefix + dateFormat.format(new Date(lastTimestamp)) + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(timeFormat.format(new Date()) + " " + text + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
