/*
 * Bundles three group detail screen actions into one no-argument function object, and the integer
 * index picks the action when it is called. Two untyped slots carry the arguments, and each branch
 * casts them to the types it expects, so a slot holding another type throws ClassCastException on
 * invoke.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.content.Intent

import androidx.compose.runtime.MutableState

import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupDetailAction(val index: Int, val first: Any?, val second: Any?) : () -> Unit {

    /**
     * Builds the index 2 action, which falls through to the else branch; the group goes in the
     * first slot and the view model in the second, the reverse of the index 0 order.
     */
    constructor(viewModel: GroupDetailViewModel, group: Group) : this(2, group, viewModel)

    /**
     * Unchecked casts are needed because the slots are Any? and the Boolean type argument of
     * MutableState is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            // Runs the screen's coroutine for the view model in the given scope.
            0 -> (first as CoroutineScope).launch(
                block = GroupDetailScreenGroupDetailScreenClosure5x1x1(second as GroupDetailViewModel)
            )

            // Switches the first state on and the second one off.
            1 -> {
                (first as MutableState<Boolean>).value = true
                (second as MutableState<Boolean>).value = false
            }

            // Opens the compose post screen for posting in the group.
            else -> {
                val viewModel = second as GroupDetailViewModel
                val group = first as Group
                val intent = Intent(
                    viewModel.navigator.activity,
                    ComposePostActivity::class.java
                ).apply {
                    putExtra(
                        "extra_type",
                        ComposePostState.ComposePostOptions.POST_IN_A_GROUP
                    )
                    putExtra("extra_id", group.groupId)
                    putExtra("extra_name", group.name)
                    // The non-null assertion throws NullPointerException for a group without a
                    // club id, before any screen opens.
                    putExtra("extra_group_club_id", group.clubId!!)
                }

                viewModel.navigator.startActivityForResultWithTransition(
                    intent,
                    9,
                    null
                )
            }
        }
    }
}
