/*
 * Builds the user/current URL from the parent path by appending the branded app club ID, the
 * install ID, a device name and, if given, an install GUID to deactivate. The device name comes
 * from the secure bluetooth_name setting, with the device model as a fallback.
 */
package velrato.android.virtuagym.domain.api.user.request

import android.net.Uri
import android.os.Build
import android.provider.Settings

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet

/**
 * Overrides the user/current endpoint to specify the branded app club ID.
 */
open class CMAUserCurrentApiRequestGet(ap: AppPackage, var brandedAppClubId: Int, val deactivateInstallGuid: String?) :
    UserCurrentApiRequestGet(ap) {

    final override val path: String
        get() {
            val path = super.path

            // Because brandedAppClubId is a var, this replacement persists, so later reads of the
            // property and of path also use 24544.
            if (brandedAppClubId == 24831) {
                // This club is served with the data of another club.
                brandedAppClubId = 24544
            }

            var uri = Uri.parse(path).buildUpon()
                .appendQueryParameter("branded_app_club_id", brandedAppClubId.toString())
                .appendQueryParameter("install_guid", InstallIdPrefsInteractor.getInstallId())

            // If reading the setting throws, the name becomes null and the model is used instead.
            var name: String? = try {
                Settings.Secure.getString(VelratoAppBase.getInstance().contentResolver, "bluetooth_name")
            } catch (e: Exception) {
                null
            }

            if (name.isNullOrEmpty()) {
                name = Build.MODEL
            }

            uri = uri.appendQueryParameter("device_name", name)

            if (deactivateInstallGuid != null) {
                uri = uri.appendQueryParameter("deactivate_install_guid", deactivateInstallGuid)
            }

            return uri.build().toString()
        }
}
