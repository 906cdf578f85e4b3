/*
 * Renders month divider rows in the diary list: onCreateViewHolder inflates the labeled divider
 * layout, and onBindViewHolder writes a month heading into its label view.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflateView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryMonthDividerItem
import velrato.android.virtuagym.pro.huxsport.R

class DiaryMonthDividerDelegateAdapter : ViewTypeDelegateAdapter {
    inner class ViewHolder : RecyclerView.ViewHolder {
        /**
         * Holds the divider item most recently bound; onBindViewHolder assigns it before any read.
         */
        lateinit var item: DiaryMonthDividerItem

        constructor() : super(null!!)

        constructor(itemView: View) : super(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.view_holder_labeled_divider))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        viewHolder.item = item as DiaryMonthDividerItem

        var headerText = DateUtils.getMonthString(viewHolder.item.timestamp.getMonth(), DateUtils.LENGTH_LONG)
        // The year is added only for months outside the current year, giving the long month name,
        // a space and the year, while months of this year show the name alone.
        if (!viewHolder.item.timestamp.isThisYear) {
            headerText += " " + viewHolder.item.timestamp.getYear()
        }

        viewHolder.itemView.findViewById<TextView>(R.id.label)!!.text = headerText
    }
}
