/*
 * Creates and binds view holders for message entries in the stream list. onCreateViewHolder
 * inflates the message layout and wraps it in the inner holder, which exposes its binding. Binding
 * casts the holder and item, passes fixed arguments to the noContent view's setTextAndImage and
 * makes that view visible.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItemMessage
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemMessageBinding

@StabilityInferred(parameters = 1)
class StreamItemMessageDelegateAdapter : ViewTypeDelegateAdapter {

    /**
     * The lazy value is read immediately, so the layout is inflated here and not deferred.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: Lazy<ViewHolderStreamItemMessageBinding> = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderStreamItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return StreamItemMessageViewHolder(binding.value)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Throws ClassCastException if the adapter sends this delegate a holder from another
        // delegate.
        val vh = holder as StreamItemMessageViewHolder
        val streamItemMessage = item as StreamItemMessage
        with(vh.binding) {
            noContent.setTextAndImage("", 0)
            // Set on each bind, so a recycled holder shows the view whatever state it had before.
            noContent.visibility = View.VISIBLE
        }
    }

    inner class StreamItemMessageViewHolder(
        val binding: ViewHolderStreamItemMessageBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
