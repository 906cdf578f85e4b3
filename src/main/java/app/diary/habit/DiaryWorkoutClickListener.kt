/*
 * Forwards a click on a workout row to the adapter's listener with the holder's item; as with
 * video workouts, action 0 reports a long click and any other value a normal click.
 */
package app.diary.habit

import android.view.View
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayWorkoutDelegateAdapter

class DiaryWorkoutClickListener(val adapter: DiaryDayWorkoutDelegateAdapter, val holder: DiaryDayWorkoutDelegateAdapter.ViewHolder, val action: Int) : (View) -> Unit {
    override fun invoke(view: View): Unit = when (action) {
        0 -> {
            with(adapter.listener) { onItemLongClick(holder.item) }
        }
        else -> {
            with(adapter.listener) { onItemClick(holder.item) }
        }
    }
}
