/*
 * Runs one step of a diary header reveal, picked by action: 0 fades the weekday in over 500 ms and
 * then runs step 2; 1 fades in the month-day number; any other value clears the item's collapsed
 * flag.
 */
package app.diary.habit

import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter

class DiaryHeaderAnimationRunnable(val holder: DiaryDayHeaderDelegateAdapter.ViewHolder, val action: Int) : Runnable {
    override fun run(): Unit = when (action) {
        0 -> {
            with(holder) { binding.dayOfWeek.animate().alpha(1f).withEndAction(DiaryHeaderAnimationRunnable(holder, 2)).setDuration(500) }
            Unit
        }
        1 -> {
            with(holder) { binding.numberOfMonth.animate().alpha(1f).setDuration(500) }
            Unit
        }
        else -> {
            with(holder) { item.collapsed = false }
        }
    }
}
