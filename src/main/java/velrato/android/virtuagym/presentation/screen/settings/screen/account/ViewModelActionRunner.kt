/*
 * Runs one of several no-argument actions chosen by caseIndex, where target is the account
 * settings view model for every listed index and a NavController for any other index. Most cases
 * open or close a dialog or bottom sheet, and some hide progress first. The rest toggle the
 * physical condition, queue a full sync, open weight tracking, or navigate to account deletion. A
 * target of the wrong type fails with a ClassCastException at the cast.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.physicalcondition.PhysicalCondition
import velrato.android.virtuagym.presentation.screen.settings.AccountRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ViewModelActionRunner(
    private val caseIndex: Int,
    private val target: Any
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // Launches the full sync block on the main dispatcher in the view model's scope, so it
            // is cancelled when the view model is cleared.
            0 -> {
                val last = target as SettingsAccountViewModel
                last.viewModelScope.launch(
                    context = Dispatchers.Main,
                    block = SettingsAccountViewModelQueueFullSyncClosure1x1(last)
                )
            }
            5 -> { (target as SettingsAccountViewModel).showDialog(SettingsAccountViewModel.DialogState.USER_NAME) }
            6 -> { (target as SettingsAccountViewModel).hideDialog() }
            // The also block runs after hideProgress returns, so progress is hidden before the
            // dialog.
            7 -> { (target as SettingsAccountViewModel).hideProgress().also { target.hideDialog() } }
            8 -> { (target as SettingsAccountViewModel).hideDialog() }
            9 -> { (target as SettingsAccountViewModel).hideDialog() }
            10 -> { (target as SettingsAccountViewModel).hideProgress().also { target.hideDialog() } }
            11 -> { (target as SettingsAccountViewModel).showDialog(SettingsAccountViewModel.DialogState.FULL_NAME) }
            12 -> { (target as SettingsAccountViewModel).showDialog(SettingsAccountViewModel.DialogState.EMAIL) }
            13 -> { (target as SettingsAccountViewModel).hideDialog() }
            14 -> { (target as SettingsAccountViewModel).hideDialog() }
            15 -> { (target as SettingsAccountViewModel).hideProgress().also { target.hideDialog() } }
            16 -> { (target as SettingsAccountViewModel).hideProgress().also { target.hideDialog() } }
            17 -> { (target as SettingsAccountViewModel).showDialog(SettingsAccountViewModel.DialogState.FULL_NAME) }
            18 -> { (target as SettingsAccountViewModel).hideProgress().also { target.hideDialog() } }
            19 -> { (target as SettingsAccountViewModel).showDialog(SettingsAccountViewModel.DialogState.BIRTH_DATE) }
            20 -> { // Weight
                val last = target as SettingsAccountViewModel

                // Adds "weight" to the stored monitoring services and saves the collection back
                // before navigating.
                val monitoringService = VelratoAppBase.prefs.monitoringService
                monitoringService.add("weight")

                VelratoAppBase.prefs.saveMonitoringService(monitoringService)

                // With the progress tracker enabled the weight detail screen opens; otherwise the
                // weight habit opens at the current time.
                if (last.syncPermissionInteractor.isProgressTrackerEnabled()) {
                    last.navigator.openProgressTrackerDetail("weight", null)
                } else {
                    last.navigator.navigateToHabit("weight", Timestamp.Factory.now())
                }
            }
            21 -> (target as SettingsAccountViewModel).showDialog(SettingsAccountViewModel.DialogState.HEIGHT) // Height
            22 -> (target as SettingsAccountViewModel).queueFullSync()
            // Toggles between NORMAL and WHEELCHAIR: any condition other than NORMAL, WHEELCHAIR
            // included, becomes NORMAL.
            1 -> {
                val last = target as SettingsAccountViewModel
                val state = last.state

                if (state.value.physicalCondition == PhysicalCondition.NORMAL) {
                    // The preference is written and the last-modified time updated before the
                    // state changes, so the stored profile and the screen show the same condition.
                    VelratoAppBase.prefs
                        .putString(
                            "profile.physical_condition",
                            PhysicalCondition.WHEELCHAIR.technicalName
                        )

                    last.userDetails.updateLastModified()

                    last.setState(state.value.copy(physicalCondition = PhysicalCondition.WHEELCHAIR))
                } else {
                    VelratoAppBase.prefs
                        .putString(
                            "profile.physical_condition",
                            PhysicalCondition.NORMAL.technicalName
                        )

                    last.userDetails.updateLastModified()

                    last.setState(state.value.copy(physicalCondition = PhysicalCondition.NORMAL))
                }
            }
            2 -> { (target as SettingsAccountViewModel).hideBottomSheet() }
            3 -> { (target as SettingsAccountViewModel).hideBottomSheet() }
            4 -> { (target as SettingsAccountViewModel).hideBottomSheet() }
            else -> {
                val navController = target as NavController
                navController.navigate(
                    route = AccountRoutes.DELETE_ACCOUNT.route
                )
            }
        }
    }
}
