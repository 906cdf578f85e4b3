/*
 * Tells the networking layer whether the acceptance or test certificate transparency settings
 * apply. Both methods return false whatever the preferences hold.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.networking.api.auth.ICertificateTransparencyProvider

import javax.inject.Inject

class CertificateTransparencyProvider @Inject constructor() : ICertificateTransparencyProvider {

    override fun useAcceptance(): Boolean {
        VelratoAppBase.getPrefs()
        return false
    }

    override fun useTest(): Boolean {
        VelratoAppBase.getPrefs()
        return false
    }
}
