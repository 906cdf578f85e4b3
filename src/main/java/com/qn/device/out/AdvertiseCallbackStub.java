/*
 * Implements the advertise status callback; both its start and stop handlers throw a
 * NullPointerException when called.
 */
package com.qn.device.out;

import com.dravanex.scale.decoder.AdvertiseStatusCallback;

class AdvertiseCallbackStub implements AdvertiseStatusCallback {
    @Override
    public final void onAdvertiseStart() {
        throw null;
    }

    @Override
    public final void onAdvertiseStop() {
        throw null;
    }
}
