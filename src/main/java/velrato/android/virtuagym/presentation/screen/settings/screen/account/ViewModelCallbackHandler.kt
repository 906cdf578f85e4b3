/*
 * Handles a one-argument callback chosen by caseIndex, casting value to the type that case
 * expects: a Height, an error message string, a Date or a Boolean. Every listed index expects the
 * account settings view model as target. Any other index expects a no-argument function and uses
 * the Boolean only for its cast.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.lifecycle.viewModelScope
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ViewModelCallbackHandler(
    private val caseIndex: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val last = target as SettingsAccountViewModel

                // The rollback runs only while a unit change is syncing, and it is launched on the
                // main dispatcher in the view model's scope.
                if (last.state.value.isWeightUnitChangeSyncing || last.state.value.isDistanceUnitChangeSyncing) {
                    last.viewModelScope.launch(context = Dispatchers.Main) {
                        FullSyncUnitToggle(
                            last
                        )()
                    }
                }
            }
            1 -> { (target as SettingsAccountViewModel).updateHeight(value as Height) }
            2 -> {
                (target as SettingsAccountViewModel)
                    .showErrorMessage(value as String)
                    .also { target.showDialog(SettingsAccountViewModel.DialogState.FULL_NAME_ERROR) }
            }
            3 -> {
                val target = (target as SettingsAccountViewModel)
                val date = value as Date
                // The birth date becomes a millisecond timestamp and then a calendar for user
                // details, while state keeps the original Date.
                val timestamp = Timestamp(date.time, TimeUnit.MILLISECONDS)
                target.userDetails.setBirthdate(timestamp.toCalendar())

                target.setState(target.state.value.copy(birthday = date))

                target.hideProgress().also { target.hideDialog() }
            }
            4 -> {
                (target as SettingsAccountViewModel)
                    .showErrorMessage(value as String)
                    .also { target.showDialog(SettingsAccountViewModel.DialogState.ERROR_DIALOG) }
            }
            5 -> {
                (target as SettingsAccountViewModel)
                    .showErrorMessage(value as String)
                    .also { target.showDialog(SettingsAccountViewModel.DialogState.ERROR_DIALOG) }
            }
            6 -> { (target as SettingsAccountViewModel).updateHeight(value as Height) }
            7 -> { (target as SettingsAccountViewModel).queueFullSync() }
            else -> {
                // A value that is not a Boolean fails this cast before the function is invoked.
                value as Boolean
                (target as () -> Unit).invoke()
            }
        }
    }
}
