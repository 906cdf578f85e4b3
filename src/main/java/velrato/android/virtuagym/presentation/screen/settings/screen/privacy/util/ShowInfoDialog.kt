/*
 * Composable helper that renders the privacy screen's information dialog from state and keeps the
 * caller's dialog-visible flag in step.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy.util

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import velrato.android.compose.dialog.InformationDialog
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyState
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel

@Composable
fun SettingsPrivacyState.showInfoDialog(
    context: Context,
    viewModel: SettingsPrivacyViewModel,
    accentColor: Color,
    onDialogStateChange: (Boolean) -> Unit
) {
    val state = this
    when (state.showInfoDialog) {
        SettingsPrivacyViewModel.PrivacyGeneralDialog.INFORMATION -> {
            onDialogStateChange(true)
            // explanationResId is force-unwrapped, so the INFORMATION case needs it set.
            // Dismissing clears the dialog in the view model and reports false.
            InformationDialog(
                context.getString(state.explanationResId!!),
                accentColor = accentColor,
                onDismiss = {
                    viewModel.dismissGeneralDialog()
                    onDialogStateChange(false)
                }
            )
        }

        else -> {
            // Any other dialog value dismisses the general dialog and reports false on each
            // composition that reaches this branch.
            viewModel.dismissGeneralDialog()
            onDialogStateChange(false)
        }

    }
}
