package com.dravanex.qnble.blemanage.profile;

import android.bluetooth.BluetoothDevice;

/**
 * Measures with one kind of device: creates the subclass's BleManager, connects it to the device
 * and receives what the manager reports; the subclass decodes the data.
 */
public abstract class BleProfileServiceManager implements BleManagerCallbacks {
    public BleManager bleManager;
    /**
     * Whether a client is bound to the measuring service, and that service.
     */
    public boolean serviceBound;
    public Object boundService;

    /**
     * The manager for this kind of device.
     */
    public abstract BleManager createBleManager();

    /**
     * Prepares the decoder before a connection starts.
     */
    public void initDecoder() {
    }

    @SuppressWarnings("unchecked")
    public void connect(BluetoothDevice device) {
        initDecoder();
        bleManager = createBleManager();
        if (bleManager != null) {
            bleManager.setGattCallbacks(this);
            bleManager.connect(device);
        }
    }

    /**
     * Closes the connection and drops the manager.
     */
    public void clearResources() {
        if (bleManager != null) {
            bleManager.close();
            bleManager = null;
        }
    }

    /**
     * Ends the measurement: the connection is closed.
     */
    public void disconnect() {
        clearResources();
    }

    @Override
    public void onDeviceConnected() {
    }

    @Override
    public void onDeviceReady() {
    }

    @Override
    public void onDeviceDisconnected() {
        clearResources();
    }

    @Override
    public void onDeviceNotSupported() {
        clearResources();
    }
}
