/*
 * Builds and binds the metric rows of the body metrics list. Each row shows a checkbox, the name,
 * a pro label and, only when selected, a drag icon. Checkbox changes go to the adapter's listener,
 * and pressing the drag icon starts a drag through an ItemTouchHelper that must be set on this
 * delegate beforehand.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.androd.features.progress.databinding.ViewHolderBodyMetricsListItemBinding
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem

class BodyMetricsItemDelegateAdapter(val listener: BodyMetricsAdapter.Listener) : ViewTypeDelegateAdapter {

    /**
     * Set from outside. While it is null, pressing the drag icon starts no drag.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderBodyMetricsListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }.let {
            ViewHolder(it.value)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).let { vh ->

            vh.item = item as BodyMetricsListItem

            vh.binding.run {
                checkbox.postLayoutToParent()

                // avoid triggering OnCheckedChangeListener with wrong value, reset it
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = vh.item.isSelected
                checkbox.isEnabled = true
                // The callback reads vh.item when the box changes, so a recycled holder reports
                // the item it was last bound to.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    listener.onItemChecked(vh.item, isChecked)
                }

                if (vh.item.definition.proOnly) proLabel.setVisible()
                else proLabel.setGone()

                metricsName.text = vh.item.definition.name

                // Only selected rows can be dragged, which fits the adapter accepting moves only
                // onto selected rows.
                if (vh.item.isSelected) {
                    dragIcon.postLayoutToParent()
                    dragIcon.setVisible()

                    // start dragging the row as soon as the drag icon is touched
                    dragIcon.setOnTouchListener { _, event ->
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            // Only the first touch down starts the drag; later move and up events
                            // are ignored here.
                            itemTouchHelper?.startDrag(vh)
                        }
                        // Returning false leaves the event unconsumed, so the icon's own touch
                        // handling still receives it.
                        false
                    }
                } else {
                    dragIcon.setGone()
                }
            }
        }
    }

    inner class ViewHolder(val binding: ViewHolderBodyMetricsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set at the start of every bind, before either listener can read it.
         */
        lateinit var item: BodyMetricsListItem
    }
}
