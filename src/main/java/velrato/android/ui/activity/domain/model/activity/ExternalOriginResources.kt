/*
 * Maps an ExternalOrigin to the drawable and string resource ids used to show where an activity
 * came from, through two stateless companion lookups.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.annotation.StringRes
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.virtuagym.pro.huxsport.R

class ExternalOriginResources {
    companion object {
        /**
         * Any origin not listed, including FOD_VIDEO, yields 0, so callers must treat 0 as meaning
         * there is no icon.
         */
        fun getIconResource(externalOrigin: ExternalOrigin): Int = when (externalOrigin) {
            ExternalOrigin.HEALTH_CONNECT -> R.drawable.ic_health_connect
            ExternalOrigin.APPLE_HEALTH_KIT -> R.drawable.apple_health_icon_noborder
            ExternalOrigin.NEO_HEALTH_ONE -> R.drawable.neo_health_one_thumb
            ExternalOrigin.NEO_HEALTH_GO -> R.drawable.neo_health_go_thumb
            ExternalOrigin.NEO_HEALTH_PULSE -> R.drawable.neo_health_pulse_thumb
            ExternalOrigin.NEO_HEALTH_ONYX -> R.drawable.neo_health_onyx_thumb
            // The SE model reuses the ONYX thumbnail, although getNameResource gives it its own
            // name.
            ExternalOrigin.NEO_HEALTH_ONYX_SE -> R.drawable.neo_health_onyx_thumb
            else -> 0
        }

        /**
         * This is the same mapping for display names; FOD_VIDEO has a name here even though it has
         * no icon, and unlisted origins again yield 0.
         */
        @StringRes fun getNameResource(externalOrigin: ExternalOrigin): Int = when (externalOrigin) {
            ExternalOrigin.HEALTH_CONNECT -> R.string.health_connect_name
            ExternalOrigin.APPLE_HEALTH_KIT -> R.string.apple_health_name
            ExternalOrigin.NEO_HEALTH_ONE -> R.string.neo_health_one_name
            ExternalOrigin.NEO_HEALTH_GO -> R.string.neo_health_go_name
            ExternalOrigin.NEO_HEALTH_PULSE -> R.string.neo_health_pulse_name
            ExternalOrigin.NEO_HEALTH_ONYX -> R.string.neo_health_onyx_name
            ExternalOrigin.NEO_HEALTH_ONYX_SE -> R.string.neo_health_onyx_se_name
            ExternalOrigin.FOD_VIDEO -> R.string.video_on_demand_title
            else -> 0
        }
    }
}
