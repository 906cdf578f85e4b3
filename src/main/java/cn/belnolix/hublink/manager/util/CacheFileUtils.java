/*
 * Prepares the HubLinkManagerCache folder and its device file under external storage, and parses
 * strings into numbers with fallbacks. Each parser treats null, empty and the literal text null as
 * missing, then checks the string against a digit pattern before parsing. The parsers differ in
 * whether a leading minus is allowed and in what they return on failure.
 */
package cn.belnolix.hublink.manager.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

public class CacheFileUtils {
    public static final String cacheDirPath = File.separator + Environment.getExternalStorageDirectory().getPath() + File.separator + "HubLinkManagerCache" + File.separator;
    public static final String deviceFilePath = cacheDirPath.concat("device");

    static {
        cacheDirPath.concat("tempDevice");
        Pattern.compile("-?\\d+");
    }

    /**
     * Returns false only when creating the device file throws an IOException. An existing device
     * file is left unchanged.
     */
    public static boolean ensureCacheFiles() {
        File file = new File(cacheDirPath);
        boolean isDirectory = file.isDirectory();
        boolean exists = file.exists();
        if (!isDirectory || !exists) {
            file.mkdirs();
        }
        File file2 = new File(deviceFilePath);
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts digits only, so -5 gives 0. A digit string beyond the int range, such as 3000000000,
     * fails parseInt and is caught, so it also gives 0.
     */
    public static int parseIntOrZero(String str) {
        int i = 0;
        if (str == null || str.length() == 0 || str.equals("null")) {
            return 0;
        }
        if (str.matches("\\d+")) {
            try {
                i = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                i = 0;
            }
        }
        return i;
    }

    /**
     * Allows a leading minus. Text that is not a whole number gives null, but a digit string
     * beyond the long range makes parseLong throw NumberFormatException to the caller.
     */
    public static Long parseLongOrNull(String value) {
        if (value == null || value.length() == 0 || value.equals("null")) {
            return null;
        }
        if (value.matches("-?\\d+")) {
            return Long.parseLong(value);
        }
        return null;
    }

    /**
     * Accepts digits only, so -5 gives null. A value beyond the int range throws
     * NumberFormatException instead of returning null.
     */
    public static Integer parseIntOrNull(String value) {
        if (value == null || value.length() == 0 || value.equals("null")) {
            return null;
        }
        if (value.matches("\\d+")) {
            return Integer.parseInt(value);
        }
        return null;
    }

    /**
     * Allows a leading minus. For example ("-12", 7) gives -12 and ("abc", 7) gives 7, while an
     * out-of-range number throws NumberFormatException.
     */
    public static Integer parseIntOrDefault(String value, Integer i) {
        if (value == null || value.length() == 0 || value.equals("null")) {
            return i;
        }
        if (value.matches("-?\\d+")) {
            return Integer.valueOf(Integer.parseInt(value));
        }
        return i;
    }
}
