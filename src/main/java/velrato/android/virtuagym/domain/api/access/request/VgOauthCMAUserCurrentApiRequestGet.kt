/*
 * Builds a current-user request marked for VG OAuth. Unlike the basic-auth variant, the caller
 * supplies the club id, which is forwarded unchanged to the parent.
 */
package velrato.android.virtuagym.domain.api.access.request

import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.AuthType
import velrato.android.virtuagym.domain.api.user.request.CMAUserCurrentApiRequestGet

class VgOauthCMAUserCurrentApiRequestGet(
    appPackage: AppPackage,
    brandedAppClubId: Int,
    deactivateInstallGuid: String?
) : CMAUserCurrentApiRequestGet(appPackage, brandedAppClubId, deactivateInstallGuid) {

    override fun getAuthType(): AuthType = AuthType.AUTH_TYPE_VG_OAUTH
}
