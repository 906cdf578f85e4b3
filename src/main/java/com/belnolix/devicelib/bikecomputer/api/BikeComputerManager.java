/*
 * Receives parsed device data through onProtocolData and acts on it by main type, then by
 * sub-type. Type 3 logs the supported types or the last sync UTC and begins an upload switch
 * setting. Type 7 appends received file chunks to a local file or copies the device's pending file
 * list into API-level FileInfo objects. Type 5, for an Integer payload, reads the zone offset and
 * current time, then throws a RuntimeException asking for SDK initialisation. Unmatched types are
 * ignored.
 */
package com.belnolix.devicelib.bikecomputer.api;

import android.text.TextUtils;

import com.belnolix.devicelib.base.api.Manager;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.FileInfo;
import com.belnolix.devicelib.base.protocol.entity.NrtDataTypeModel;
import com.belnolix.devicelib.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * @Description : 智能单车管理类
 */
public class BikeComputerManager extends Manager {

    /**
     * @Description: 日志TAG
     */
    public static final String logTag = "BikeComputerManager";

    @Override
    public final void onProtocolData(int mainType, int subType, Object backData) {
        switch (mainType) {
            case 3://   (1:设备上传的支持类型；2:设备上次同步UTC时间戳)
                switch (subType) {
                    case 1:// 设备上传的支持类型
                        // toString is called on backData directly, so a null payload throws
                        // NullPointerException.
                        LogUtils.info(logTag, "API数据", "设备上传支持类型==" + backData.toString());
                        break;
                    case 2:// 设备上次同步UTC时间戳
                        // The cast unboxes a Long; a payload of any other type throws
                        // ClassCastException.
                        long utc = (long) backData;
                        LogUtils.info(logTag, "API数据", "设备上传上次同步UTC =="+ utc);
                        LogUtils.error(logTag, "连接", "可以往设备下发数据，，，上次同步UTC=="+ utc);

                        // 上传开关配置
                        Array.UploadCtrlSwitch BleUploadCtrlCfg = new Array.UploadCtrlSwitch();
                        BleUploadCtrlCfg.rtDataSetting = 1;
                        throw null;
                }
                break;
            case 7:// 文件传输
                switch (subType) {
                    case 2:// 发送文件的数据
                        // Payloads that are not byte[], including null, fail instanceof and are
                        // ignored.
                        if (backData instanceof byte[]) {
                            String path = "null" + File.separator + null;
                            byte[] bytes = (byte[]) backData;
                            // 以追加方式写入本地文件
                            if (!TextUtils.isEmpty(path) && bytes != null && bytes.length != 0) {
                                File file = new File(path);
                                try {
                                    // createNewFile throws IOException when the parent folder is
                                    // missing; the catch below absorbs it.
                                    if (!file.exists()) {
                                        file.createNewFile();
                                    }
                                    // true opens the file in append mode, so each chunk lands
                                    // after those already written and the file grows in arrival
                                    // order.
                                    FileOutputStream stream = new FileOutputStream(file, true);
                                    // The inner try makes close run after write, even when write
                                    // throws.
                                    try {
                                        stream.write(bytes);
                                    } finally {
                                        stream.close();
                                    }
                                } catch (IOException e) {
                                    // I/O failures are only printed, so the chunk is lost and the
                                    // method returns normally without telling the caller.
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    case 255://设备待上传的文件名列表
                        // Sub-type 255 carries an NrtDataTypeModel; a null fileInfoList skips
                        // conversion.
                        if (backData instanceof NrtDataTypeModel) {
                            NrtDataTypeModel dataModel = (NrtDataTypeModel) backData;
                            LogUtils.info(logTag, "API数据", "解析好的文件名列表数据:" + dataModel.toString());
                            ArrayList<FileInfo> fileInfoList = dataModel.fileInfoList;
                            if (null != fileInfoList) {
                                // Fully qualified names keep the API-level FileInfo apart from the
                                // imported protocol FileInfo, which has the same simple name.
                                ArrayList<com.belnolix.devicelib.bikecomputer.api.entity.FileInfo> fileList = new ArrayList<com.belnolix.devicelib.bikecomputer.api.entity.FileInfo>();
                                for (FileInfo fileInfo : fileInfoList) {
                                    // Null entries are skipped, so fileList can be shorter than
                                    // fileInfoList.
                                    if (fileInfo == null) {
                                        continue;
                                    }
                                    com.belnolix.devicelib.bikecomputer.api.entity.FileInfo apiFileInfo = new com.belnolix.devicelib.bikecomputer.api.entity.FileInfo(0);
                                    // Only the size in KB and the name are copied to the API
                                    // object.
                                    apiFileInfo.fileSizeInKBytes = fileInfo.fileSizeInKBytes;
                                    apiFileInfo.fileName = fileInfo.fileName;
                                    fileList.add(apiFileInfo);
                                }
                                throw null;
                            }
                        }
                        break;
                }

                break;
            case 5:
                if (backData instanceof Integer) {
                    Integer timeZone = (Integer) backData;
                    Calendar currentTime = Calendar.getInstance(Locale.getDefault());
                    // ZONE_OFFSET is the raw offset from UTC in milliseconds, without daylight
                    // saving.
                    int nowTimeZone = currentTime.get(Calendar.ZONE_OFFSET);
                    long nowSysTime = currentTime.getTimeInMillis();
                    throw new RuntimeException("SDK未初始化，app启动时请调用  FitBleKit.getInstance().initSDK( appContext) 进行初始化");
                }
                break;
        }
    }
}
