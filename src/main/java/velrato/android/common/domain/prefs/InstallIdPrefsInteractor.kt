package velrato.android.common.domain.prefs

import velrato.android.common.VelratoAppBase
import java.util.UUID

/**
 * This singleton will assign a unique install ID to be returned when requested.
 * Only 1 install ID will exist on a single installation.
 */
object InstallIdPrefsInteractor {

    /**
     * Generated lazily and persisted. Clearing the preferences yields a new id on the next call.
     */
    fun getInstallId(): String {
        var installId = VelratoAppBase.prefs.getStringWithDefault("install_id", "")
        if (installId.isEmpty()) {
            installId = UUID.randomUUID().toString()
            VelratoAppBase.prefs.putString("install_id", installId)
        }
        return installId
    }
}
