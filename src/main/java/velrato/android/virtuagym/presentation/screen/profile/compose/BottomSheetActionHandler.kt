/*
 * Handles a selection in one of the profile screen's bottom sheets, chosen by the constructor that
 * built it. The report and block constructor keeps the option list, and invoke looks up the tapped
 * option by index. It then reports the user, blocks them or unblocks them, and afterwards launches
 * a follow-up coroutine with the sheet state. The other constructor keeps the screen state and
 * hands the index straight to a coroutine.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.material3.SheetState
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.screen.profile.model.ReportUserBottomSheetOptions
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetActionHandler : (Int) -> Unit {
    // 0: report/block option selected, 1: other bottom sheet selection
    val mode: Int
    val viewModel: UserProfileViewModel
    /**
     * Holds the option list in mode 0 and the screen state in mode 1, and invoke casts it back to
     * match, so mode and target must always be set together.
     */
    val target: Any
    val coroutineScope: CoroutineScope
    val sheetState: SheetState

    /**
     * Sets mode 0, so invoke treats the index as a position in the options list.
     */
    constructor(
        viewModel: UserProfileViewModel,
        options: ArrayList<ReportUserBottomSheetOptions>,
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
    ) {
        mode = 0
        this.viewModel = viewModel
        this.target = options
        this.coroutineScope = coroutineScope
        this.sheetState = sheetState
    }

    /**
     * Sets mode 1, so invoke passes the index and state on unchanged.
     */
    constructor(
        coroutineScope: CoroutineScope,
        viewModel: UserProfileViewModel,
        state: UserProfileState,
        sheetState: SheetState,
    ) {
        mode = 1
        this.coroutineScope = coroutineScope
        this.viewModel = viewModel
        this.target = state
        this.sheetState = sheetState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        when (mode) {
            0 -> {
                // An index outside the list throws here, before any action runs.
                val options = (target as ArrayList<ReportUserBottomSheetOptions>)[index]
                val stateFlow = viewModel.state
                // The option's ordinal picks the action: 0 reports, 1 blocks, 2 unblocks, and any
                // other value throws.
                when (options.ordinal) {
                    0 -> {
                        val type = ReportPresenter.Type.USER
                        val userId = stateFlow.value.userId.toLong()
                        // The report dialog needs the profile's user id as a Long, so it is
                        // widened from the state's value.
                        viewModel.reportPresenter.showReasonDialog(type, userId)
                    }
                    else -> {
                        val blockUserInteractor = viewModel.blockUserInteractor
                        when (options.ordinal) {
                            // Blocking adds the user id as a string to the stored blocked set. It
                            // then refreshes the interactor's count from the set's size, writes
                            // the set back to prefs and marks the profile blocked in the state.
                            1 -> {
                                val userId = stateFlow.value.userId
                                val blockedUserIds = BlockUserInteractor.getBlockedUserIds()
                                blockedUserIds.add(userId.toString())
                                blockUserInteractor.blockedUserCount = blockedUserIds.size
                                VelratoAppBase.prefs.putStringSet("abuse.blocked_user_ids", blockedUserIds)
                                viewModel.updateState(stateFlow.value.copy(isUserProfileBlocked = true))
                            }
                            // Unblocking mirrors blocking: it removes the id, recounts, saves the
                            // set and clears the blocked flag, so the count, the prefs and the
                            // state stay in step.
                            2 -> {
                                val userId = stateFlow.value.userId
                                val blockedUserIds = BlockUserInteractor.getBlockedUserIds()
                                blockedUserIds.remove(userId.toString())
                                blockUserInteractor.blockedUserCount = blockedUserIds.size
                                VelratoAppBase.prefs.putStringSet("abuse.blocked_user_ids", blockedUserIds)
                                viewModel.updateState(stateFlow.value.copy(isUserProfileBlocked = false))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Launched only after the option's action has finished, so the coroutine sees the
                // updated state.
                coroutineScope.launch(block = UserProfileScreenDisplayBottomSheetClosure4x1x1(sheetState, viewModel))
            }
            else -> {
                // The index is not checked here; it is passed with the state to the launched
                // block.
                val state = target as UserProfileState
                coroutineScope.launch(
                    block = UserProfileScreenDisplayBottomSheetClosure6x1x1(viewModel, state, index, sheetState)
                )
            }
        }
    }
}
