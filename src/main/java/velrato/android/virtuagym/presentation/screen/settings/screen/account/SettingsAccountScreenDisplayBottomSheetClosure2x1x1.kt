/*
 * Suspend action that applies a gender choice by its position in the repository's list, then
 * writes it to user details and screen state before closing the sheet.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Stores the gender picked at [index], then hides the bottom sheet. */
internal class SettingsAccountScreenDisplayBottomSheetClosure2x1x1(
    private val model: SettingsAccountViewModel,
    private val index: Int,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An index outside the returned list throws IndexOutOfBoundsException before anything is
        // stored.
        val selectedGender = model.genderRepository.getAvailableGenders(false)[index]
        model.userDetails.setGender(gender = selectedGender)
        model.setState(model.state.value.copy(gender = selectedGender))
        sheetState.hide()
        model.hideBottomSheet()
    }
}
