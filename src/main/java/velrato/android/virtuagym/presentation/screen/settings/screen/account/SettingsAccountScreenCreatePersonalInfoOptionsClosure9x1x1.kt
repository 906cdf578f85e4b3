/*
 * A suspend callback that asks the view model to open the SEX bottom sheet. It ignores the
 * CoroutineScope it is given.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import kotlinx.coroutines.CoroutineScope

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure9x1x1(
    private val viewModel: SettingsAccountViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showBottomSheet(
            SettingsAccountViewModel.BottomSheetState.SEX
        )
    }
}
