/*
 * Base list adapter that inflates the shared history row and leaves the type-specific card content
 * to subclasses through createViewHolder. It binds each row from items every time the row is
 * bound, and uses activity ids as stable ids. Callers set items and selectedPosition directly, and
 * neither setter notifies the adapter, so a notify call must follow any change.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemBinding
import velrato.android.virtuagym.pro.huxsport.R

abstract class ActivityHistoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
    }

    /**
     * Position of the row whose date text is drawn in the primary colour.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    var items: List<ActivityHistoryListItem> = emptyList()

    abstract fun createViewHolder(binding: ViewHolderActivityHistoryListItemBinding): ActivityHistoryListItemViewHolder

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItemViewHolder = holder as ActivityHistoryListItemViewHolder
        val listItem = items[position]
        val historyItem = listItem.historyItem

        // Determine if we need a date header for this activity or not.
        if (listItem.showDateHeader == null) {
            // Default
            listItem.showDateHeader = false

            // Assign
            if (position < items.size - 1) {
                // The header depends on the next item: days A, A, B give false, then true, then
                // the default false for the last item. The result is kept on the item, so later
                // binds skip this check.
                val nextItem = items[position + 1]
                listItem.showDateHeader = !historyItem.timestamp.isSameDay(nextItem.historyItem.timestamp)
            }
        }

        listItemViewHolder.itemView.setOnClickListener { listItemViewHolder.onItemClicked() }

        val adapterPosition = listItemViewHolder.adapterPosition
        val itemBinding = listItemViewHolder.itemBinding
        // Both branches set colours because a recycled holder would otherwise keep the highlight
        // of the row it showed before. The match uses the holder's adapterPosition, not the bound
        // position.
        if (selectedPosition == adapterPosition) {
            itemBinding.dateMonth.setTextColor(listItemViewHolder.primaryColor.resolveColor())
            itemBinding.dateDay.setTextColor(listItemViewHolder.primaryColor.resolveColor())
        } else {
            itemBinding.dateMonth.setTextColor(ContextCompat.getColor(listItemViewHolder.itemView.context, R.color.fg_text_tertiary))

            val defaultTextColor = ContextCompat.getColor(listItemViewHolder.itemView.context, R.color.fg_text_primary)
            itemBinding.dateDay.setTextColor(defaultTextColor)
        }

        // Show date header?
        if (listItem.showDateHeader == true) {
            itemBinding.divider.label.text = listItem.label
            itemBinding.divider.root.setVisible()
        } else {
            itemBinding.divider.root.setGone()
        }

        // Bind the common data between the different history item types.
        itemBinding.dateDay.text = historyItem.detailText.value
        itemBinding.dateMonth.text = historyItem.summaryText.value

        // Bind data that is specific to the history item type.
        listItemViewHolder.bind(historyItem.typeData)

        // Show RPE if the club has activity RPE enabled
        if (listItemViewHolder.clubFeatures.isActivityRpeEnabled) {
            listItemViewHolder.bindRpe(historyItem.rpe)
        }

        // Show the notes, or hide if left empty for this activity.
        val notes = historyItem.comment
        if (notes.isNullOrEmpty()) {
            itemBinding.noteCard.setGone()
        } else {
            itemBinding.noteCard.setVisible()
            itemBinding.noteText.text = notes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = lazy(LazyThreadSafetyMode.NONE) {
            // The row is inflated unattached because RecyclerView adds the item view to itself;
            // the subclass then fills the card.
            ViewHolderActivityHistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.value
        return createViewHolder(contentView)
    }

    override fun getItemId(position: Int): Long {
        // This is used as the stable id, so each activityId must be unique within items.
        return items[position].historyItem.activityId
    }

    init {
        // Set in init because RecyclerView will not change this once an observer is registered.
        setHasStableIds(true)
    }
}
