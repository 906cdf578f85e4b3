// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: device checks.
package com.brightcove.player.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class SDKUtils {

    private SDKUtils() {
    }

    /** Whether the device is a TV. */
    public static boolean checkTvMode(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
