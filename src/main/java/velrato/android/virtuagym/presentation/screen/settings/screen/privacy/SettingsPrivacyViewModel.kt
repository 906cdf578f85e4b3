/*
 * Holds and changes the privacy settings screen state: on creation it loads the user's privacy
 * settings and builds the option lists the bottom sheets offer. A row tap goes through
 * onSettingSelected, which opens a sheet and records which setting it edits. A pick then goes
 * through onChangePrivacyOptionValue, which maps that sheet to a key, and updateSetting applies
 * the value through optionUpdaters, changing only the local copy in state. Saving is done by
 * SettingsPrivacyViewModelOnSaveClickedClosure, which reads the edited userPrivacy. Every change
 * is a setState on a copy of state.value, so each call sees the ones before it.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.lifecycle.viewModelScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.resource.ResourceRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.EMPLOYEES_OF_MY_CLUB
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.EVERYONE_OF_MY_CLUB
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.FOLLOWERS_OF_FOLLOWERS
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.NOBODY
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.NOT_VISIBLE
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.PEOPLE_I_FOLLOW
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.VISIBLE
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.VISIBLE_FOR_CLUB

class SettingsPrivacyViewModel(
    initialState: SettingsPrivacyState,
    val analyticsInteractor: AnalyticsInteractor,
    val userPrivacyApiRepository: UserPrivacyApiRepository,
    val networkDetector: NetworkDetector,
    details: UserDetails,
    val resourceRetriever: ResourceRetriever,
) : BaseViewModel<SettingsPrivacyState>(MutableStateFlow(initialState)) {

    /**
     * INFORMATION is set by showExplanationDialog and set back to NONE by onInfoDialogClosed.
     */
    enum class PrivacyGeneralDialog {
        NONE,
        INFORMATION,
    }

    /**
     * NONE is the value after onCustomBottomSheetClosed; each other entry matches one setting key
     * in onChangePrivacyOptionValue.
     */
    enum class PrivacyBottomSheetOptions {
        NONE,
        VISIBLE_NAME,
        FIT_PROFILE,
        POST_AND_FOLLOW,
        NUTRITION_UPDATES_AND_AWARDS,
        PROGRESS_GRAPHS_AND_CHALLENGES,
        FOLLOWERS_AND_FOLLOWING,
        ACTIVITY_UPDATES,
        LEADERBOARD,
    }

    init {
        // Skips the fetch when the state handed in already shows a load in progress; setting
        // Loading first marks this load as started.
        if (state.value.privacyApiResult != ApiResult.Loading) {
            setState(
                state.value.copy(
                    privacyApiResult = ApiResult.Loading,
                )
            )

            // With no network the request is not tried and the state goes straight to the error
            // result.
            if (!networkDetector.isNetworkAvailable()) {
                showNetworkError(this)
            } else {
                viewModelScope.launch {
                    try {
                        when (val result = withContext(Dispatchers.IO) { userPrivacyApiRepository.getPrivacySettings() }) {
                            is ApiResult.Success -> {
                                setState(
                                    state.value.copy(
                                        privacyApiResult = result,
                                        userPrivacy = result.data,
                                    )
                                )
                            }

                            else -> {
                                // Any result other than Success ends in the same no-network error,
                                // not with the result's own exception.
                                showNetworkError(this@SettingsPrivacyViewModel)
                            }
                        }
                    } catch (e: Exception) {
                        // A thrown exception ends the same way as a failed result.
                        showNetworkError(this@SettingsPrivacyViewModel)
                    }
                }
            }
        }

        // Runs on every creation, even when the fetch is skipped, and does not wait for the fetch;
        // the lists depend only on the primary club check.
        populateBottomDropdowns()
    }

    private fun populateBottomDropdowns() {
        // Post-and-follow choices: three base options, plus EMPLOYEES_OF_MY_CLUB when
        // UserDetails.hasPrimaryClub() is true.
        val visibleOptions = mutableListOf(
            PEOPLE_I_FOLLOW,
            FOLLOWERS_OF_FOLLOWERS,
            EVERYONE_OF_MY_CLUB,
        )

        if (UserDetails.hasPrimaryClub()) {
            visibleOptions.add(EMPLOYEES_OF_MY_CLUB)
        }

        setState(
            state.value.copy(
                postAndFollowOptions = visibleOptions,
            )
        )

        // General view choices put NOBODY in front of the same entries, so there are four without
        // a club and five with one.
        val viewOptions = mutableListOf(
            NOBODY,
            PEOPLE_I_FOLLOW,
            FOLLOWERS_OF_FOLLOWERS,
            EVERYONE_OF_MY_CLUB,
        )

        if (UserDetails.hasPrimaryClub()) {
            viewOptions.add(EMPLOYEES_OF_MY_CLUB)
        }

        setState(
            state.value.copy(
                generalOptions = viewOptions,
            )
        )

        val visibilityOptions = mutableListOf(
            VISIBLE,
            VISIBLE_FOR_CLUB,
            NOT_VISIBLE,
        )

        // Index 1 is VISIBLE_FOR_CLUB, so without a primary club the list becomes VISIBLE,
        // NOT_VISIBLE.
        if (!UserDetails.hasPrimaryClub()) {
            visibilityOptions.removeAt(1)
        }

        setState(
            state.value.copy(visibilityOptions = visibilityOptions)
        )
    }

    /**
     * Clears the dialog flag together with the setting and text it showed.
     */
    fun onInfoDialogClosed() {
        setState(
            state.value.copy(
                showInfoDialog = PrivacyGeneralDialog.NONE,
                selectedSettingOption = null,
                explanationResId = null,
            )
        )
    }

    fun dismissGeneralDialog() {
        onInfoDialogClosed()
    }

    fun setIsBottomSheetVisible(isVisible: Boolean) {
        setState(
            state.value.copy(isBottomSheetVisible = isVisible)
        )
    }

    /**
     * Writes the value picked in the open sheet to the setting that sheet stands for; with no
     * sheet open nothing is written.
     */
    fun onChangePrivacyOptionValue(value: UserPrivacySettingsValueOption) {
        val setting = when (state.value.bottomSheetOptions) {
            PrivacyBottomSheetOptions.VISIBLE_NAME -> "visibleName"
            PrivacyBottomSheetOptions.FIT_PROFILE -> "viewProfile"
            PrivacyBottomSheetOptions.POST_AND_FOLLOW -> "canSendMessagesAndBuddyInvites"
            PrivacyBottomSheetOptions.NUTRITION_UPDATES_AND_AWARDS -> "viewNutrition"
            PrivacyBottomSheetOptions.PROGRESS_GRAPHS_AND_CHALLENGES -> "viewProgressAndChallenges"
            PrivacyBottomSheetOptions.FOLLOWERS_AND_FOLLOWING -> "viewFollowersAndFollowing"
            PrivacyBottomSheetOptions.ACTIVITY_UPDATES -> "viewExercises"
            PrivacyBottomSheetOptions.LEADERBOARD -> "visibleOnLeaderboard"
            PrivacyBottomSheetOptions.NONE -> return
        }
        updateSetting(setting, value)
    }

    /**
     * From here on, onChangePrivacyOptionValue ignores picks until onSettingSelected binds a sheet
     * again.
     */
    fun onCustomBottomSheetClosed() {
        setState(
            state.value.copy(
                bottomSheetOptions = PrivacyBottomSheetOptions.NONE,
                isBottomSheetVisible = false,
            )
        )
    }

    /**
     * settingOptionValue is the stored technical string; fromTechnicalValue turns it into the
     * option shown as selected in the sheet.
     */
    fun onSettingSelected(
        optionsDialog: PrivacyBottomSheetOptions,
        settingOptionValue: String,
    ) {
        setState(
            state.value.copy(
                valueOption = UserPrivacySettingsValueOption.fromTechnicalValue(settingOptionValue),
                isBottomSheetVisible = true,
                bottomSheetOptions = optionsDialog,
            )
        )
    }

    /**
     * Only stores the message in errorMessage; the save closure calls this for a failed save.
     */
    fun openInfoDialog(message: String) {
        setState(
            state.value.copy(errorMessage = message)
        )
    }

    fun showExplanationDialog(settingsOption: UserPrivacySettingsOption) {
        // The explanation text depends on whether the state marks the user as non-fitness.
        val explanationResId = settingsOption.getExplanationResId(isNonFitness = state.value.isNonFitness)

        setState(
            state.value.copy(
                showInfoDialog = PrivacyGeneralDialog.INFORMATION,
                selectedSettingOption = settingsOption,
                explanationResId = explanationResId,
            )
        )
    }

    fun updateSetting(setting: String, value: UserPrivacySettingsValueOption) {
        // A key with no entry in optionUpdaters returns without touching state.
        val optionUpdater = optionUpdaters[setting] ?: return
        val currentUserPrivacy = state.value.userPrivacy

        // With no loaded userPrivacy the result stays null. Example: key "viewNutrition" with an
        // option whose technicalValue is t yields a copy in which only viewNutrition becomes t.
        // Nothing is sent to the server here.
        val newUserPrivacy = currentUserPrivacy?.let {
            optionUpdater(currentUserPrivacy, value.technicalValue)
        }
        
        setState(
            state.value.copy(userPrivacy = newUserPrivacy)
        )
    }

    fun getNameResIdByValue(name: String): Int? {
        // Returns null when fromTechnicalValue yields no option.
        return UserPrivacySettingsValueOption.fromTechnicalValue(name)?.nameResId
    }

    companion object {
        /**
         * Internal so the save closure can end the saving flag; it changes only isSavingChanges.
         */
        internal fun clearLoading(model: SettingsPrivacyViewModel) {
            model.setState(
                model.state.value.copy(
                    isSavingChanges = false,
                )
            )
        }

        /**
         * Marks the connection as missing and replaces the load result with an Error, which also
         * ends the Loading set in init.
         */
        private fun showNetworkError(model: SettingsPrivacyViewModel) {
            model.setState(
                model.state.value.copy(
                    hasNetworkConnection = false,
                    privacyApiResult = ApiResult.Error(
                        exception = Exception("No network connection")
                    )
                )
            )
        }
    }
}
