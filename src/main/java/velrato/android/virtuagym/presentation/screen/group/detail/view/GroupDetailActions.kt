/*
 * Turns a fixed integer index into one view model call, so the detail screen can pass each action
 * as a plain no-argument function. Indices 0 to 5 change or clear screen state, and any other
 * value, negatives included, opens the group members screen.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.content.Intent

import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity

// Runs one of the screen's actions, selected by the index given at creation.
class GroupDetailActions(
    val viewModel: GroupDetailViewModel,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // Copies the current state with every other field kept, and only shows the sheet
                // with the group options type.
                viewModel.setState(
                    viewModel.state.value.copy(
                        isBottomSheetVisible = true,
                        bottomSheetType = GroupDetailState.BottomSheetType.GROUP_OPTIONS
                    )
                )
            }
            1 -> {
                viewModel.hideBottomSheet()
            }
            // These three indices share one dismissal call.
            2, 3, 4 -> {
                viewModel.dismissDialog()
            }
            5 -> {
                viewModel.showMessage(null)
            }
            else -> {
                // Does nothing when the state holds no group.
                viewModel.state.value.group?.let { group ->
                    val intent = Intent(
                        viewModel.navigator.activity,
                        GroupMembersActivity::class.java
                    ).apply {
                        putExtra("extra_remote", group)
                    }
                    viewModel.navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
            }
        }
    }
}
