/*
 * Answers whether the current member holds a permission by looking the option's name up in a
 * string set stored in app preferences under "member.permissions". The instance method only
 * forwards to the companion function, so injected callers and static callers run the same check,
 * and neither keeps any state of its own.
 */
package velrato.android.coaching.domain.db.permission

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import java.util.Locale
import javax.inject.Inject

class MemberPermissionsRepository @Inject constructor() {

    /** Instance form for injected callers; same answer as the companion's check. */
    fun hasPermission(permissionsOption: MemberPermissionsOption): Boolean =
        Companion.hasPermission(permissionsOption)

    companion object {
        fun hasPermission(permissionsOption: MemberPermissionsOption): Boolean {
            // The empty set passed here is the fallback, so when no set is stored the loop does
            // not run and the result is false.
            val permissions = VelratoAppBase.prefs.getStringSet("member.permissions", LinkedHashSet<String>())
            for (permission in permissions) {
                // Names are lowercased with the English locale so the result does not depend on
                // the device locale. Stored entries must therefore already be lowercase: an option
                // named ABC_DEF matches "abc_def" but not "ABC_DEF".
                if (permission == permissionsOption.name.lowercase(Locale.ENGLISH)) {
                    return true
                }
            }
            return false
        }
    }
}
