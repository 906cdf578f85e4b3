/*
 * A one-argument callback that writes a string into the view model's edit state. The index chosen
 * at construction decides whether it sets a name or shows an error.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState

internal class EditProfileFieldUpdater(
    private val viewModel: EditProfileViewModel,
    private val index: Int,
) : (String?) -> Unit {
    /**
     * Indices 0 to 2 need a non-null field and mark the data as changed. Any other index first
     * clears processing, then shows the text as a full-name error, with null becoming an empty
     * string.
     */
    override fun invoke(field: String?) {
        viewModel.apply {
            when (index) {
                0 -> setState(state.value.copy(firstName = field!!, hasUserDataChanged = true))
                1 -> setState(state.value.copy(lastName = field!!, hasUserDataChanged = true))
                2 -> setState(state.value.copy(username = field!!, hasUserDataChanged = true))
                else -> {
                    clearProcessing()
                    setState(
                        state.value.copy(
                            dialogState = EditProfileState.DialogState.FULL_NAME_ERROR,
                            errorMessage = field ?: ""
                        )
                    )
                }
            }
        }
    }
}
