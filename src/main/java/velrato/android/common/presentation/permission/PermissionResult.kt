/*
 * Pairs the grant codes with their permissions; areAllGranted is true only when none is denied and
 * the list isn't empty.
 */
package velrato.android.common.presentation.permission

import android.content.pm.PackageManager

class PermissionResult(val grantResults: IntArray, val permissions: Array<out String>) {
    fun areAllGranted() = grantResults.none { it == PackageManager.PERMISSION_DENIED } && permissions.isNotEmpty()
}
