/*
 * Forwards a click on a video workout row to the adapter's listener with the holder's item; here
 * action 0 means a long click, and any other value a normal click.
 */
package app.diary.habit

import android.view.View
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayVideoWorkoutDelegateAdapter

class DiaryVideoWorkoutClickListener(val adapter: DiaryDayVideoWorkoutDelegateAdapter, val holder: DiaryDayVideoWorkoutDelegateAdapter.ViewHolder, val action: Int) : (View) -> Unit {
    override fun invoke(view: View): Unit = when (action) {
        0 -> {
            with(adapter.listener) { onItemLongClick(holder.item) }
        }
        else -> {
            with(adapter.listener) { onItemClick(holder.item) }
        }
    }
}
