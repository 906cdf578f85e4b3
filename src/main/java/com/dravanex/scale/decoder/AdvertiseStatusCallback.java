package com.dravanex.scale.decoder;

/**
 * Told when the phone starts and stops advertising to a scale that listens for broadcasts.
 */
public interface AdvertiseStatusCallback {

    void onAdvertiseStart();

    void onAdvertiseStop();
}
