/*
 * Holds one lazily created PermissionBus and one companion-level shared flow of PermissionResult
 * events, on which PermissionRequester waits.
 */
package velrato.android.common.presentation.permission

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow

class PermissionBus : CoroutineBus() {
    companion object {
        val events = createSharedFlow<PermissionResult>()
        val instance: Lazy<PermissionBus> = lazy { PermissionBus() }
    }
}
