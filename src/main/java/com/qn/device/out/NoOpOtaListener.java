/*
 * Declares no members, so it keeps whatever default behaviour OtaListener itself provides.
 */
package com.qn.device.out;

import com.dravanex.scale.ota.jieli.OtaListener;

class NoOpOtaListener implements OtaListener {
}
