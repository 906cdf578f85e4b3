// Stand-in for the decoder holder of the QN scale vendor's BLE core (not in the tree, not served
// by any registry): the decoder of the scale connected now, null while none is.
package com.dravanex.scale.config;

import com.dravanex.scale.decoder.MeasureDecoder;

public class DecoderAdapterManager {
    private static final DecoderAdapterManager INSTANCE = new DecoderAdapterManager();

    public MeasureDecoder decoder;

    public static DecoderAdapterManager getInstance() {
        return INSTANCE;
    }
}
