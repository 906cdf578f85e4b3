/*
 * Renders the supported-devices row. onCreateViewHolder inflates the row binding and wraps it,
 * together with the delegate's current listener, in a ViewHolder. onBindViewHolder then puts a
 * click handler on the name view that calls onAvailableDevicesClicked. The listener must be
 * assigned before the first holder is created.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.connections.databinding.ViewHolderConnectionsSupportedDevicesItemBinding
import javax.inject.Inject

class ConnectionSupportedDevicesItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {
    interface Listener {
        fun onAvailableDevicesClicked()
    }

    lateinit var listener: Listener

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderConnectionsSupportedDevicesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.value
        // The holder keeps this listener instance, so reassigning the delegate's listener later
        // does not reach holders that already exist.
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The cast throws ClassCastException if the holder was created by a different delegate.
        val viewHolder = holder as ViewHolder

        with(viewHolder.itemBinding) {
            // The bound item is never read, and the handler is set again on every bind.
            name.setOnClickListener {
                viewHolder.listener.onAvailableDevicesClicked()
            }
        }
    }

    class ViewHolder(val itemBinding: ViewHolderConnectionsSupportedDevicesItemBinding,
                     val listener: Listener) : RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            val viewType = 0
        }
    }
}
