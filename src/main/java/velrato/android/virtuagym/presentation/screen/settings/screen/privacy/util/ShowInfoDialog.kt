package velrato.android.virtuagym.presentation.screen.settings.screen.privacy.util

import android.content.Context

import androidx.compose.runtime.Composable

import velrato.android.compose.dialog.InformationDialog
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyState
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel

/**
 * Shows the information dialog only while showInfoDialog is INFORMATION and reports open or closed
 * through onDialogStateChange.
 */
@Composable
fun ShowInfoDialog(
    state: SettingsPrivacyState,
    context: Context,
    viewModel: SettingsPrivacyViewModel,
    bottomSheetHeight: Long,
    onDialogStateChange: (Boolean) -> Unit
) {
    when (state.showInfoDialog) {
        SettingsPrivacyViewModel.PrivacyGeneralDialog.INFORMATION -> {
            onDialogStateChange(true)
            // explanationResId must be set whenever INFORMATION is shown; a null value throws
            // here.
            InformationDialog(
                context.getString(state.explanationResId!!),
                0L,
                bottomSheetHeight = bottomSheetHeight,
                onDismiss = {
                    viewModel.dismissGeneralDialog()
                    onDialogStateChange(false)
                }
            )
        }

        else -> {
            // Runs on every recomposition without the dialog, so dismissGeneralDialog and the
            // false callback must be harmless to repeat.
            viewModel.dismissGeneralDialog()
            onDialogStateChange(false)
        }

    }
}
