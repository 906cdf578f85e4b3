/*
 * Package-private class that implements RealScaleInfoListener and declares no members of its own.
 */
package com.qn.device.out;

import com.dravanex.scale.config.RealScaleInfoListener;

class ScaleInfoListenerStub implements RealScaleInfoListener {
}
