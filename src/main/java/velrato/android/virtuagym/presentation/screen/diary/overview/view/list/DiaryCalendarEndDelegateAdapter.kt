/*
 * Shows the end-of-calendar row by inflating view_holder_calendar_end, and binds nothing, so every
 * item of this type looks the same whatever data it carries.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflateView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.huxsport.R

class DiaryCalendarEndDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflateView(R.layout.view_holder_calendar_end))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Nothing to be done here
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        constructor(view: View) : super(view)
    }
}
