/*
 * Builds a current-user request that authenticates with basic auth using the given email and
 * password. The club id always comes from the build flavour config, not from the caller.
 */
package velrato.android.virtuagym.domain.api.access.request

import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.AuthType
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.api.user.request.CMAUserCurrentApiRequestGet

class BasicAuthCMAUserCurrentApiRequestGet(
    appPackage: AppPackage,
    private val email: String,
    private val password: String,
    deactivateInstallGuid: String?
) : CMAUserCurrentApiRequestGet(appPackage, BuildFlavourConfig.CLUB_ID_BRANDED_APPS, deactivateInstallGuid) {

    override fun getEmail(): String = email

    override fun getPassword(): String = password

    override fun getAuthType(): AuthType = AuthType.AUTH_TYPE_BASIC_AUTH
}
