/*
 * Describes everything the privacy settings screen shows as one immutable value: network and
 * saving status, the four option lists, the loaded privacy data, the chosen setting and value, and
 * which dialog or bottom sheet is open. It is a data class, so a changed state is a new instance,
 * usually made with copy from an earlier one.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.userprivacy.UserPrivacy

/**
 * The dialog and bottom sheet fields use the view model's own enums, so screens depending on this
 * state also depend on those nested types.
 */
data class SettingsPrivacyState(
    val isNonFitness: Boolean,
    val isFitpointsFrontendEnabled: Boolean,
    val hasNetworkConnection: Boolean,
    val isSavingChanges: Boolean,
    val isSuccessfullySaved: Boolean,
    val errorMessage: String,
    val isInClub: Boolean,
    val nameVisibilityOptions: List<UserPrivacySettingsValueOption>,
    val postAndFollowOptions: List<UserPrivacySettingsValueOption>,
    val generalOptions: List<UserPrivacySettingsValueOption>,
    val visibilityOptions: List<UserPrivacySettingsValueOption>,
    val privacyApiResult: ApiResult<UserPrivacy>?,
    val userPrivacy: UserPrivacy?,
    val valueOption: UserPrivacySettingsValueOption?,
    val showInfoDialog: SettingsPrivacyViewModel.PrivacyGeneralDialog,
    val selectedSettingOption: UserPrivacySettingsOption?,
    val explanationResId: Int?,
    val bottomSheetOptions: SettingsPrivacyViewModel.PrivacyBottomSheetOptions,
    val isBottomSheetVisible: Boolean
) {
    companion object {
        /**
         * Starting state: network assumed available, nothing saving or saved, no error text, empty
         * option lists, no loaded or selected privacy data, and both dialog and bottom sheet set
         * to NONE.
         */
        val EMPTY = SettingsPrivacyState(
            isNonFitness = false,
            isFitpointsFrontendEnabled = false,
            hasNetworkConnection = true,
            isSavingChanges = false,
            isSuccessfullySaved = false,
            errorMessage = "",
            isInClub = false,
            nameVisibilityOptions = emptyList(),
            postAndFollowOptions = emptyList(),
            generalOptions = emptyList(),
            visibilityOptions = emptyList(),
            privacyApiResult = null,
            userPrivacy = null,
            valueOption = null,
            showInfoDialog = SettingsPrivacyViewModel.PrivacyGeneralDialog.NONE,
            selectedSettingOption = null,
            explanationResId = null,
            bottomSheetOptions = SettingsPrivacyViewModel.PrivacyBottomSheetOptions.NONE,
            isBottomSheetVisible = false
        )
    }
}
