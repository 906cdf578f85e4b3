/*
 * Creates and binds view holders for stream items that show a block of highlighted text inside the
 * shared base stream item layout. onCreateViewHolder inflates the base layout and wraps it in the
 * inner holder. On each bind, the base holder receives the item first. The holder then inflates
 * the highlighted text layout, swaps it into the base content area and fills it with the social
 * update's detail text. Finally it updates the divider using the count from itemCountProvider,
 * which is read at that moment.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBaseBinding
import velrato.virtuagym.client.android.databinding.WidgetHighlightedTextViewBinding

@StabilityInferred(parameters = 1)
class StreamItemHighlightedTextDelegateAdapter(
    private val itemCountProvider: () -> Int,
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy value is read at once below, so inflation still happens inside
        // onCreateViewHolder. NONE skips synchronization, so the value must only be read from one
        // thread.
        val binding: Lazy<ViewHolderStreamItemBaseBinding> = lazy(LazyThreadSafetyMode.NONE) {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            ViewHolderStreamItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return StreamItemHighlightedTextViewHolder(binding.value)
    }

    /**
     * Both casts throw ClassCastException if this delegate receives a holder or item of another
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as StreamItemHighlightedTextViewHolder).bind(item as StreamItem)
    }

    inner class StreamItemHighlightedTextViewHolder(itemBinding: ViewHolderStreamItemBaseBinding) :
        StreamItemBaseViewHolder(itemBinding) {

        /**
         * Assigned anew on every bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var contentBinding: WidgetHighlightedTextViewBinding

        override fun bind(streamItem: StreamItem) {
            // Runs first so that the item is stored before the detail text is read below.
            super.bind(streamItem)
            // The null root leaves the view detached so replaceContent can add it. A new content
            // view is inflated on every bind.
            val layout = LayoutInflater.from(itemView.context).inflate(R.layout.widget_highlighted_text_view, null, false)
            contentBinding = WidgetHighlightedTextViewBinding.bind(layout as ConstraintLayout)

            replaceContent(contentBinding.root)

            // Reads the item stored by the base view holder.
            contentBinding.highlightedText.text = this.streamItem.socialUpdate.detailText
            updateDividerForPosition(itemCountProvider.invoke())
        }
    }
}
