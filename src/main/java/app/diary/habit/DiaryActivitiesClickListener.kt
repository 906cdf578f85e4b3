/*
 * Forwards a click on a diary activity row to the adapter's listener with the holder's current
 * item: action 0 reports a normal click, and any other value a long click.
 */
package app.diary.habit

import android.view.View
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayActivitiesDelegateAdapter

class DiaryActivitiesClickListener(val adapter: DiaryDayActivitiesDelegateAdapter, val holder: DiaryDayActivitiesDelegateAdapter.ViewHolder, val action: Int) : (View) -> Unit {
    override fun invoke(view: View): Unit = when (action) {
        0 -> {
            with(adapter.listener) { onItemClick(holder.item) }
        }
        else -> {
            with(adapter.listener) { onItemLongClick(holder.item) }
        }
    }
}
