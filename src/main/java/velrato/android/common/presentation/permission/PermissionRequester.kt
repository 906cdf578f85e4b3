/*
 * Asks the system for permissions through the injected Activity and reports a PermissionResult to
 * a callback. requestPermissions first drops the permissions that are already granted. If any
 * remain, it issues a system request with code 900 and waits for the next PermissionResult emitted
 * on PermissionBus.events. Otherwise it answers at once with an all-granted result.
 * requestNotificationPermission builds on that: it asks for POST_NOTIFICATIONS only while
 * notifications are disabled.
 */
package velrato.android.common.presentation.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class PermissionRequester @Inject constructor() {

    companion object

    @Inject lateinit var activity: Activity

    fun requestNotificationPermission(
        context: Context,
        granted: () -> Unit,
        denied: () -> Unit,
    ) {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        // When notifications are already enabled, neither granted nor denied is called.
        if (!notificationManager.areNotificationsEnabled()) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
                if (it.areAllGranted()) {
                    granted()
                } else {
                    // This runs for any result that areAllGranted rejects, including an empty one.
                    denied()
                }
            }
        }
    }

    fun requestPermissions(permissions: Array<String>, result: (PermissionResult) -> Unit) {
        val permissionList = arrayListOf<String>()
        for (permission in permissions) {
            // Only permissions not yet granted are sent to the system; for example, of three
            // permissions with one already granted, two are requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission)
            }
        }
        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionList.toTypedArray(), 900)
            // The subscription ends with the first result event after this request, so the callback
            // fires once.
            val scope = CoroutineScope(Dispatchers.Main)
            PermissionBus.instance.value.subscribe(PermissionBus.events, scope) { scope.cancel(); result(it) }
        } else {
            // The immediate result covers the whole input array, with every code set to
            // PERMISSION_GRANTED; an empty input gives an empty result, which areAllGranted
            // reports as false.
            val grantResults = IntArray(permissions.size)
            grantResults.fill(PackageManager.PERMISSION_GRANTED)
            result(PermissionResult(grantResults, permissions))
        }
    }
}
