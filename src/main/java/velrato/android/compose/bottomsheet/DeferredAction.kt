/*
 * Packs a target, an index and a kind into a no-argument action that can run later. Kind picks how
 * the target is cast and how index is used, and a mismatched target throws ClassCastException.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostViewModel
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter

class DeferredAction(val target: Any, val index: Int, val kind: Int) : Function0<Any> {
    override fun invoke() = when (kind) {
        0 -> {
            val mutableState = target as MutableState<List<Int>>
            // Toggles index as a value: if present it is removed, if absent it is appended. A
            // fresh list is assigned so the state registers a change.
            val mutableList = mutableState.value.toMutableList()
            if (mutableList.contains(index)) {
                mutableList.remove(index)
            } else {
                mutableList.add(index)
            }
            mutableState.value = mutableList
            Unit
        }
        1 -> {
            val lazyListState = target as LazyListState
            val lastOrNull = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            // True when the last visible item's index reaches totalItemsCount minus the larger of
            // 1 and index; with 20 items and index 3 that is item 17 or later, and no visible
            // items gives false.
            lastOrNull != null && lastOrNull.index >= lazyListState.layoutInfo.totalItemsCount - 1.coerceAtLeast(index)
        }
        2 -> {
            val composePostViewModel = target as ComposePostViewModel
            val value = composePostViewModel.state.value.images.toMutableList()
            // Here index is a position, so an out-of-range index throws before any state is set.
            value.removeAt(index)
            composePostViewModel.setState(composePostViewModel.state.value.copy(images = value))
            Unit
        }
        else -> {
            val trainingDetailsPresenter = target as TrainingDetailsPresenter
            // The presenter reloads the day's list itself; the view has no deferred refresh.
            trainingDetailsPresenter.loadItems(false)
            trainingDetailsPresenter.view.showConfirmationMessage(trainingDetailsPresenter.confirmationTextFactory.buildAddedActivitiesText(index, trainingDetailsPresenter.day))
            Unit
        }
    }
}
