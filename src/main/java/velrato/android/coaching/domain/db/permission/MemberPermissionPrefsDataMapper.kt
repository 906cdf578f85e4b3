package velrato.android.coaching.domain.db.permission

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.memberpermission.MemberPermission
import javax.inject.Inject

/**
 * Keeps the member's permissions in the "member.permissions" preference set, the set that
 * [MemberPermissionsRepository.hasPermission] reads.
 */
class MemberPermissionPrefsDataMapper @Inject constructor() {

    /**
     * Replaces the stored set with the technical names of [permissions]; an empty list leaves an
     * empty set, so no permission is granted.
     */
    fun toPrefs(permissions: List<MemberPermission>) {
        val technicalNames = permissions.map { it.technicalName }.toSet()
        VelratoAppBase.prefs.putStringSet(PREFERENCE_KEY, technicalNames)
    }

    companion object {
        const val PREFERENCE_KEY = "member.permissions"
    }
}
