/*
 * Builds the app identity sent with requests: the version name, the package name, the device
 * model, the OS API level as a string (for example "34"), and the install id from preferences. A
 * new snapshot is made on every call.
 */
package velrato.android.common.data.api

import android.os.Build

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.networking.api.auth.AppInformation
import velrato.android.networking.api.auth.IAppInformationProvider

import javax.inject.Inject

class AppInformationProvider @Inject constructor() : IAppInformationProvider {

    override fun getAppInformation(): AppInformation = AppInformation(
        appVersion = VelratoAppBase.getInstance().getVersionName(),
        appId = VelratoAppBase.getInstance().packageName,
        appPhoneModel = Build.MODEL,
        appOSVersion = Build.VERSION.SDK_INT.toString(),
        appInstallId = InstallIdPrefsInteractor.getInstallId()
    )
}
