/*
 * Runs as a suspend function object bound to one SettingsPrivacyViewModel, reading and writing
 * only that model's state through openInfoDialog, clearLoading and setState.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import velrato.android.common.domain.api.ApiResult
import kotlinx.coroutines.CoroutineScope

// Sends the current privacy settings and updates the state with the outcome.
internal class SettingsPrivacyViewModelOnSaveClickedClosure(
    val model: SettingsPrivacyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // userPrivacy must be loaded before saving; if it is null, the !! throws before any
        // request is made.
        val result = model.userPrivacyApiRepository.sendPrivacySettings(model.state.value.userPrivacy!!)

        when (result) {
            is ApiResult.Error -> {
                // The exception message goes to errorMessage; a null message becomes the text
                // "null".
                model.openInfoDialog(result.exception.message.toString())
            }

            is ApiResult.Success -> {
                // Clears the saving flag, then marks the save as successful in a second update.
                SettingsPrivacyViewModel.clearLoading(model)
                model.setState(
                    model.state.value.copy(
                        isSuccessfullySaved = true,
                    )
                )
            }

            else -> {
                SettingsPrivacyViewModel.clearLoading(model)
            }
        }
    }
}
