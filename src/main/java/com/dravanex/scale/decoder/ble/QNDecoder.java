package com.dravanex.scale.decoder.ble;

import java.util.UUID;

/**
 * A decoder of a scale connected over Bluetooth LE: it gets each notification of the scale.
 */
public interface QNDecoder {

    void onData(UUID uuid, byte[] bytes);

    /**
     * Bytes of a characteristic; null is ignored.
     */
    void handleData(UUID uuid, byte[] bytes);

    void onWeight(UUID uuid, double value, int scaleType, double function, int adc);

    void onStop();
}
