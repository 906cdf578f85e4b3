/*
 * Subclass of CommonProtocol with only a no-argument constructor and no other members.
 */
package com.belnolix.devicelib.heartrate.protocol;

import com.belnolix.devicelib.base.protocol.CommonProtocol;

import java.util.ArrayList;

public class HeartRateMonitorProtocol extends CommonProtocol {

    public HeartRateMonitorProtocol() {
        new ArrayList<>();
    }


}
