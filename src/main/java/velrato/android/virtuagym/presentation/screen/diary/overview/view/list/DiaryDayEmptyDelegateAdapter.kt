package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflateView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEmptyItem
import velrato.android.virtuagym.pro.huxsport.R

class DiaryDayEmptyDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.view_holder_diary_empty_day)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).item = item as DiaryEmptyItem
        // The click listener is set again on every bind because a recycled holder keeps the
        // listener from its last item. The empty day is handed to the diary's item click
        // handling.
        holder.itemView.setOnClickListener { holder.listener.onItemClick(holder.item) }
    }

    class ViewHolder(view: View, val listener: DiaryAdapter.Listener) : RecyclerView.ViewHolder(view) {
        lateinit var item: DiaryEmptyItem
    }

}
