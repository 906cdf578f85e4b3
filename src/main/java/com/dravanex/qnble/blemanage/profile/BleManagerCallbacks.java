package com.dravanex.qnble.blemanage.profile;

/**
 * What a BleManager reports about its connection to a device.
 */
public interface BleManagerCallbacks {

    void onDeviceConnected();

    /**
     * The services were found and the manager's requests (notifications) are done: data can flow.
     */
    void onDeviceReady();

    void onDeviceDisconnected();

    /**
     * The device lacks the service the manager needs.
     */
    void onDeviceNotSupported();
}
