/*
 * Implements AdvertiseStatusCallback with empty start and stop handlers, so both advertising
 * events are ignored.
 */
package com.qn.device.out;

import com.dravanex.scale.decoder.AdvertiseStatusCallback;

class NoOpAdvertiseStatusListener implements AdvertiseStatusCallback {
    @Override public final void onAdvertiseStart() {}
    @Override public final void onAdvertiseStop() {}
}
