package velrato.android.common.domain.devices

/**
 * Where an activity or a measurement came from when it wasn't logged in the app itself; the
 * technical name is what the web API and the database store.
 */
enum class ExternalOrigin(val technicalName: String) {
    HEALTH_CONNECT("health_connect"),
    APPLE_HEALTH_KIT("apple_health_kit"),
    NEO_HEALTH_ONE("neo_health_one"),
    NEO_HEALTH_GO("neo_health_go"),
    NEO_HEALTH_PULSE("neo_health_pulse"),
    NEO_HEALTH_ONYX("neo_health_onyx"),
    NEO_HEALTH_ONYX_SE("neo_health_onyx_se"),
    INBODY_570("inbody_570"),
    FOD_VIDEO("fod_video");

    companion object {
        /** The origin of that technical name, ignoring case; null for none or an unknown one. */
        @JvmStatic
        fun fromTechnicalName(technicalName: String?): ExternalOrigin? =
            technicalName?.let { name -> entries.firstOrNull { it.technicalName.equals(name, ignoreCase = true) } }

        @JvmStatic
        fun fromString(value: String?): ExternalOrigin? = fromTechnicalName(value)
    }
}
