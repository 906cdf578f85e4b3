/*
 * Implements AdvertiseStatusCallback with empty start and stop handlers, so advertising events are
 * ignored.
 */
package com.qn.device.out;

import com.dravanex.scale.decoder.AdvertiseStatusCallback;

class NoOpAdvertiseCallback implements AdvertiseStatusCallback {
	@Override public final void onAdvertiseStart() {}
	@Override public final void onAdvertiseStop() {}
}
