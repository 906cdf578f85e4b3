package sdk.nit;

import android.content.Context;

import com.dravanex.qnble.utils.QNBleLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileIo {
    public static boolean isFileAvailable(final Context context, final String filePath) {
        if (filePath != null && filePath.startsWith("file:///android_asset/")) {
            String[] urlList = filePath.split("/");
            String fileName = urlList[urlList.length - 1];
            try {
                final InputStream assetsFile = context.getAssets().open(fileName);
                if (assetsFile != null) {
                    assetsFile.close();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final File file = new File(filePath);
        return file.exists() && file.canRead();
    }

    public static String readText(final Context context, final String filePath) {
        String fileContent = null;
        try {
            // Assets are opened by everything after the prefix, so nested asset folders are kept
            // here.
            final boolean isAssetsFile = filePath != null && filePath.startsWith("file:///android_asset/");
            if (isAssetsFile) {
                fileContent = readAssetText(context, filePath.replace("file:///android_asset/", ""));
            } else {
                fileContent = readFileText(new File(filePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            QNBleLogger.logError(LogFormat.format("\u540c\u6b65\u8bfb\u53d6\u6587\u4ef6\u6570\u636e\u5f02\u5e38\uff1a"+e.getLocalizedMessage()));
        }
        return fileContent;
    }

    public static String getSdkFilePath(final Context context) {
        return context.getFilesDir() + "/" + "qnSDK" + "/" + "sdk.txt";
    }

    /**
     * Lines are appended without separators, so a two-line asset "a" and "b" comes back as "ab".
     */
    public static String readAssetText(final Context context, final String fileName) {
        String fileContent = null;
        try {
            final InputStream is = context.getAssets().open(fileName);
            final InputStreamReader isReader = new InputStreamReader(is);
            final BufferedReader reader = new BufferedReader(isReader);
            final StringBuilder result = new StringBuilder();
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                result.append(readLine);
            }

            isReader.close();
            fileContent = result.toString();
        } catch (Exception e) {
            e.printStackTrace();

            QNBleLogger.logError(LogFormat.format("\u8bfb\u53d6assets\u76ee\u5f55\u4e0b\u6587\u4ef6\u6570\u636e\u5f02\u5e38:"+e.getLocalizedMessage()));
        }
        return fileContent;
    }

    public static String readFileText(final File file) {
        String fileContent = null;
        try {
            // A missing or unreadable file returns null without logging, the same result a read
            // error gives.
            if (file.exists() && file.canRead()) {
                final BufferedReader br = new BufferedReader(new FileReader(file));
                final StringBuilder result = new StringBuilder();
                String readLine;
                while ((readLine = br.readLine()) != null) {
                    result.append(readLine);
                }
                br.close();
                fileContent = result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            QNBleLogger.logError(LogFormat.format("\u8bfb\u53d6\u6307\u5b9a\u5730\u5740\u7684\u6587\u4ef6\u6570\u636e\u5f02\u5e38:"+e.getLocalizedMessage()));
        }
        return fileContent;
    }

    /**
     * Creates any missing parent folders and the file, then overwrites the file with content
     * encoded in the platform default charset. Returns false on any exception, including a null
     * content.
     */
    public static boolean writeSdkFile(final Context context, final String content) {
        boolean result = true;
        String filePath = getSdkFilePath(context);

        File file = new File(filePath);

        try {
            if (!file.exists()) {
                // 通过file的mkdirs()方法创建目录中包含却不存在的文件夹
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();// 不存在文件，就创建文件。
            }
            FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(content.getBytes());
            } finally {
                stream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            QNBleLogger.logError(LogFormat.format("\u5199\u6570\u636e\u5230\u6307\u5b9a\u7684\u6587\u4ef6\u5f02\u5e38:"+e.getLocalizedMessage()));
            result = false;
        }
        return result;
    }
}
