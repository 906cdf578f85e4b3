/*
 * Manager for jump devices whose protocol callback ignores every entry type, key and payload.
 */
package com.belnolix.devicelib.jump.api;

import com.belnolix.devicelib.base.api.Manager;

public class JumpManager extends Manager {

    public JumpManager() {

    }

    @Override
    public final void onProtocolData(int protocolType, int keyID, Object data) {


    }

}
