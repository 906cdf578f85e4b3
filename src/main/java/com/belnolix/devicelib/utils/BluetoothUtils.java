package com.belnolix.devicelib.utils;

import android.bluetooth.BluetoothAdapter;

/**
 * Holds the Bluetooth adapter once it has been fetched, so the scanner and the controllers share one
 * instance.
 */
public class BluetoothUtils {

    public static BluetoothAdapter bluetoothAdapter;
}
