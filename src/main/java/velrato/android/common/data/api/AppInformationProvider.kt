package velrato.android.common.data.api

import android.os.Build

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.networking.api.auth.AppInformation
import velrato.android.networking.api.auth.IAppInformationProvider

import javax.inject.Inject

class AppInformationProvider @Inject constructor() : IAppInformationProvider {

    /**
     * Created directly rather than injected, so each provider instance has its own interactor.
     */
    private val installIdPrefsInteractor = InstallIdPrefsInteractor()

    /**
     * The OS version is sent as the SDK level number, such as "34", not the release name.
     */
    override fun getAppInformation(): AppInformation = AppInformation(
        appName = VelratoAppBase.getInstance().appName,
        packageName = VelratoAppBase.getInstance().packageName,
        deviceModel = Build.MODEL,
        osVersion = Build.VERSION.SDK_INT.toString(),
        installId = installIdPrefsInteractor.installId
    )
}
