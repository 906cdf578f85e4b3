/*
 * Registers a device with a server on a background thread. It takes custom data, the device MAC
 * and an app id, in that order, in the varargs. Any empty input is logged, and the method returns
 * without sending a request. Otherwise it sends the request with NetRequest, unpacks the reply
 * with YLPacker, and reads the "code" field from the JSON. A code of "20000" returns at once. An
 * empty reply or a code of "50000" throws an exception, which the catch block logs.
 */
package com.qn.device.out;

import android.text.TextUtils;

import com.dravanex.qnble.utils.QNBleLogger;
import com.qn.device.constant.CheckStatus;
import com.yl.pack.YLPacker;

import sdk.nit.LogFormat;
import sdk.nit.NetRequest;
import sdk.nit.WeakApiTask;

import org.json.JSONObject;

class RegisterDeviceTask extends WeakApiTask<QNBleApi, String, Void, Void> {

  @Override protected void preExecute(QNBleApi qnBleApi) {
  }

  @Override protected void postExecute(QNBleApi qnBleApi, Void aVoid) {
  }

  @Override
  protected void background(QNBleApi qnBleApi, String... strings) {
  // These three reads sit outside the try block, so passing fewer than three strings throws
  // ArrayIndexOutOfBoundsException to the caller.
  String customData = strings[0];
  String deviceMac = strings[1];
  String appId = strings[2];
    try {
      if (TextUtils.isEmpty(customData)) {
        QNBleLogger.logError(LogFormat.format("RegisterAsyncTask",
            "doInBackground中数据异常:" + customData));
        return;
      }

      if (TextUtils.isEmpty(deviceMac)) {
        QNBleLogger.logError(LogFormat.format("RegisterAsyncTask",
            "doInBackground中数据异常:" + deviceMac));
        return;
      }

      if (TextUtils.isEmpty(appId)) {
        QNBleLogger.logError(LogFormat.format("RegisterAsyncTask",
            "doInBackground中数据异常:" + appId));
        return;
      }
      // The raw reply is unpacked before it is checked for emptiness and parsed as JSON.
      String response = NetRequest.registerDevice(customData, deviceMac, appId);
      response = YLPacker.unpack(response);
      if (TextUtils.isEmpty(response)) {
        QNBleLogger.logError(
            LogFormat.format("RegisterAsyncTask", "注册设备服务器数据返回数据为空"));
        CheckStatus.ERROR_REGISTER_DEVICE.getCode();
        CheckStatus.ERROR_REGISTER_DEVICE.getMsg();
        // 抛出 NullPointerException
        throw null;
      }
      JSONObject jsonObject = new JSONObject(response);
      // getString throws JSONException when the reply has no "code" field; the catch below logs
      // it.
      String returnCode = jsonObject.getString("code");
      if (returnCode.equalsIgnoreCase("50000")) {
        QNBleLogger.logError(
            LogFormat.format("RegisterAsyncTask", "注册设备服务器缺少参数"));
        CheckStatus.ERROR_REGISTER_DEVICE.getCode();
        CheckStatus.ERROR_REGISTER_DEVICE.getMsg();
        // In Java, throwing null raises a NullPointerException, which sends control to the catch
        // block below.
        throw null;
      }

      // Codes other than "20000" and "50000" leave the try block and end the method without
      // logging anything.
      if (returnCode.equalsIgnoreCase("20000")) {
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
      QNBleLogger.logError(
          LogFormat.format("RegisterAsyncTask", "注册设备服务器请求错误：" + e.getMessage()));
      CheckStatus.ERROR_REGISTER_DEVICE.getCode();
      CheckStatus.ERROR_REGISTER_DEVICE.getMsg();
      // Every failure path ends here, and the task returns normally after logging the error.
      return;
    }
  }

  protected RegisterDeviceTask() {
    super(null);
  }
}
