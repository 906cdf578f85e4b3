/*
 * Holds the grant-access screen's display values as an immutable data class, plus a default
 * instance that starts loading, with no dialog or error shown.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.data.unit.Timestamp

data class SettingsGrantAccessState(
    val isAccessGranted: Boolean,
    val accessGrantedUntil: Timestamp,
    val dialogState: SettingsGrantAccessViewModel.DialogState?,
    val isLoading: Boolean,
    val isNetworkAvailable: Boolean,
    val showErrorDialog: Boolean,
    val isSaving: Boolean,
) {
    companion object {
        /**
         * Timestamp.now() runs once, when the companion initializes, so every use of defaultState
         * reuses that same moment.
         */
        val defaultState = SettingsGrantAccessState(
            isAccessGranted = false,
            accessGrantedUntil = Timestamp.now(),
            dialogState = null,
            isLoading = true,
            isNetworkAvailable = true,
            showErrorDialog = false,
            isSaving = false
        )
    }
}
