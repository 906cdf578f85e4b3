package com.qn.device.listener;

import com.qn.device.out.QNScaleInfo;

import java.util.List;

/**
 * Receives what a connected body scanner reports, each call with the device's MAC address: the
 * finished measurement, the result of the app's authorisation, the battery level, the result of
 * setting the user, the unsteady weights while the user stands on it, and the heart rates. A code
 * or error of 0 means success.
 */
public interface QNBleDeviceDataListener {

    void onResult(String mac, QNScaleInfo scaleInfo);

    void onAuthEncryptSuccess(String mac, int error, String description);

    void onGetElectric(String mac, int error, int electric);

    void onSetUserInfo(String mac, int code, String message);

    void onGetUnsteadyWeightstr(String mac, int code, List<Float> weights);

    void onGetHeartRate(String mac, int code, List<Integer> heartRates);
}
