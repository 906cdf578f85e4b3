/*
 * Renders the looking-for-Google-Fit row. onCreateViewHolder inflates its binding and captures the
 * delegate's listener in the ViewHolder. onBindViewHolder wires a click on the message view to
 * onLookingForGoogleFitClick through that captured listener. Because the capture happens at
 * creation, the listener has to be set before RecyclerView asks for the first holder.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.connections.databinding.ViewHolderLookingForGoogleFitItemBinding
import javax.inject.Inject

class ConnectionsLookingForGoogleFitItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {
    interface Listener {
        fun onLookingForGoogleFitClick()
    }

    lateinit var listener: Listener

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderLookingForGoogleFitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.value
        // Holders built earlier keep the listener they were given, even if the delegate's listener
        // is replaced afterwards.
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // A holder of any other type makes this cast throw ClassCastException.
        val viewHolder = holder as ViewHolder

        with(viewHolder.itemBinding) {
            // The handler ignores the item and is replaced on each rebind of the same holder.
            message.setOnClickListener {
                viewHolder.listener.onLookingForGoogleFitClick()
            }
        }
    }

    class ViewHolder(val itemBinding: ViewHolderLookingForGoogleFitItemBinding,
                     val listener: Listener) : RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            val viewType = 0
        }
    }
}
