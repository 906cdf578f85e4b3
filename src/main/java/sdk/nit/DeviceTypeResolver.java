/*
 * Holds device configuration in static fields shared across the process. loadFileData copies a
 * parsed FileData into these fields and rebuilds the model and allowed-name lists. findModel then
 * looks a device up by its internal model. Until a load happens, findModel falls back on the
 * initial defaults below.
 */
package sdk.nit;

import android.text.TextUtils;

import com.dravanex.qnble.utils.QNBleLogger;
import com.qn.device.bean.FileData;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceTypeResolver {

    public static String appId;
    public static int serverType;
    /**
     * These defaults stay in force until loadFileData overwrites them, and they fill the fallback
     * bean in findModel.
     */
    public static String defaultModel = "Scale";
    public static int defaultMethod = 4;
    public static long defaultIndexFlag = 0x07;
    public static int defaultAddedFlag = 0;
    public static int followMethodFlag = 0;
    public static int encryptResFlag = 0;
    public static final ArrayList<FileData.ModelsBean> modelList = new ArrayList<>();
    public static final ArrayList<String> allowedDeviceNames = new ArrayList<>();

    /**
     * Returns the first listed bean whose internalModel equals the argument. With no match,
     * including an empty list, it builds a fresh bean from the current defaults with internal
     * model "0000", so the result is never null.
     */
    public static FileData.ModelsBean findModel(final String internalModel) {
        for (FileData.ModelsBean modelsBean : modelList) {
            if (modelsBean.internalModel.equals(internalModel)) {
                QNBleLogger.logDebug(LogFormat.format("QNFileDataUtils", "getTargetDeviceData--ddName:" + modelsBean.model + "dd:" + modelsBean.method
                        +"internalModel:"+modelsBean.internalModel+"bodyFlag:"+modelsBean.bodyIndexFlag));
                return modelsBean;
            }
        }

        // 没有匹配的内部型号时，使用默认配置
        FileData.ModelsBean modelsBean = new FileData.ModelsBean();
        modelsBean.model = defaultModel;
        modelsBean.bodyIndexFlag = defaultIndexFlag;
        modelsBean.internalModel = "0000";
        modelsBean.method = defaultMethod;
        modelsBean.addedIndexFlag = defaultAddedFlag;
        return modelsBean;
    }

    public static void loadFileData(FileData fileData) {
        appId = fileData.appId;
        serverType = fileData.connectOther;
        defaultModel = fileData.defaultModel;
        defaultMethod = fileData.defaultMethod;
        defaultIndexFlag = fileData.defaultIndexFlag;
        defaultAddedFlag = fileData.defaultAddedFlag;
        followMethodFlag = fileData.followMethodFlag;
        encryptResFlag = fileData.encryptResFlag;
        try {
            String defaultScaleName = fileData.defaultScaleName;
            // A null or empty value clears the list. Names are split on commas without trimming,
            // so "A, B" yields "A" and " B". A value made only of commas splits to no elements,
            // and the previous list is kept.
            if (TextUtils.isEmpty(defaultScaleName)) {
                QNBleLogger.logDebug(LogFormat.format("QNFileDataUtils", "\u6ca1\u6709\u8bbe\u7f6e\u5141\u8bb8\u8fde\u63a5\u7684\u84dd\u7259\u540d"));
                allowedDeviceNames.clear();
            } else {
                String[] allowName = defaultScaleName.split(",");
                QNBleLogger.logDebug(LogFormat.format("QNFileDataUtils", "\u89e3\u6790\u5141\u8bb8\u8fde\u63a5\u7684\u84dd\u7259\u540d\uff1a" + defaultScaleName));
                if (allowName.length > 0) {
                    allowedDeviceNames.clear();
                    Collections.addAll(allowedDeviceNames, allowName);
                }
            }
        } catch (Exception e) {
            QNBleLogger.logError(LogFormat.format("QNFileDataUtils", "\u89e3\u6790\u5141\u8bb8\u8fde\u63a5\u7684\u84dd\u7259\u540d\u5217\u8868\u65f6\u62a5\u9519\uff01" + e));
        }


        // The model list is replaced, not merged. With no models it stays empty and every
        // findModel call falls back to the defaults.
        modelList.clear();
        ArrayList<FileData.ModelsBean> models = fileData.models;
        if (models != null && !models.isEmpty()) {
            modelList.addAll(fileData.models);
        }
    }
}
