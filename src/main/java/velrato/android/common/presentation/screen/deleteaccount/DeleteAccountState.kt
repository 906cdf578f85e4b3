package velrato.android.common.presentation.screen.deleteaccount

/**
 * Data class to store all the state associated with the Delete Account UI.
 *
 * @property clubNames names of the clubs
 * @property verificationCode verification code for the delete account request
 * @property isLoadingDeleteAccountParameters indicates that the parameters required for the
 * delete account service calls are in progress of being loaded.
 * @property isDeleteAccountInProgress indicates whether a delete account service call is in progress.
 * @property errorMessage error message to show
 * @property dialogState which dialog, if any, should be shown to the user
 * @property shouldShowInputErrorState whether the input should be shown in its error state
 * @property isNetworkAvailable whether the network is available
 */
data class DeleteAccountState(
    val clubNames: List<String>,
    val verificationCode: Int?,
    val isLoadingDeleteAccountParameters: Boolean,
    val isDeleteAccountInProgress: Boolean,
    val errorMessage: String?,
    val dialogState: DialogState,
    val shouldShowInputErrorState: Boolean,
    val isNetworkAvailable: Boolean
) {

    /**
     * NONE means no dialog; each other value picks the dialog for one failure, either loading
     * parameters, deleting the account or a missing network.
     */
    enum class DialogState {
        NONE,
        ERROR_LOADING_PARAMETERS,
        ERROR_DELETE_ACCOUNT,
        NETWORK_ERROR
    }

    companion object {
        /**
         * Initial state: nothing loaded, no dialog or error, and the network assumed available
         * until reported otherwise.
         */
        val EMPTY = DeleteAccountState(
            listOf(),
            null,
            false,
            false,
            null,
            DialogState.NONE,
            false,
            true
        )
    }
}
