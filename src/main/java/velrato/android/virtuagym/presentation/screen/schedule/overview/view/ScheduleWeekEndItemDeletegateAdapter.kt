/*
 * Supplies the row shown at the end of a week in the schedule list. It inflates a flat button
 * layout, sets its text to the week-end info string and forwards taps to the listener given to the
 * adapter. That listener is handed to each holder when it is created, and the click handler reads
 * it back from the holder.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflateView
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.huxsport.R

class ScheduleWeekEndItemDeletegateAdapter(private val listener: ViewHolder.WeekEndItemListener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.view_holder_flat_button)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The list item is never read; only the holder cast matters, and it throws for any other
        // holder type.
        holder as ViewHolder

        // The !! turns a missing button_text or button view in the inflated layout into an
        // immediate NullPointerException on bind.
        val buttonText = holder.itemView.findViewById<BrandAwareTextView>(R.id.button_text)!!
        val button = holder.itemView.findViewById<RoundedCornersImageView>(R.id.button)!!

        buttonText.setText(R.string.schedule_week_end_info)
        // The listener is replaced on each bind, so a recycled button always reports to this
        // holder's listener. Taps within 1500 ms of the last one are ignored.
        button.setOnClickListenerWithDelay(1500) {
            holder.listener.onWeekEndInfoClicked()
        }
    }

    /**
     * The nested listener interface has one callback, fired when the week-end button is tapped.
     */
    class ViewHolder(view: View, val listener: WeekEndItemListener) : RecyclerView.ViewHolder(view) {
        interface WeekEndItemListener {
            fun onWeekEndInfoClicked()
        }
    }
}
