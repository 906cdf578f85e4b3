/*
 * Renders the Health Connect row of the connections list in one of two states, chosen by the bound
 * item's isEnabled flag. The delegate adapter inflates a ViewHolder and hands it the adapter's
 * listener, so listener has to be set before the first holder is created. On bind, the base holder
 * runs first. An enabled item then shows a checkmark, a relative last-sync line and a disconnect
 * button, while a disabled one shows the subtitle and a connect button, with taps going to the
 * Listener.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.connections.databinding.ViewHolderConnectionsHealthConnectItemBinding
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionListItemViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.abs

public class HealthConnectConnectionItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {
    /**
     * Must be assigned before onCreateViewHolder runs, or reading it throws
     * UninitializedPropertyAccessException. Each holder keeps the instance it was created with, so
     * reassigning it later does not reach existing holders.
     */
    public lateinit var listener: Listener

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).bindItem(item as ConnectionListItem)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            binding = ViewHolderConnectionsHealthConnectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener
        )

    public class ViewHolder(
        private val binding: ViewHolderConnectionsHealthConnectItemBinding,
        private val listener: Listener
    ) : ConnectionListItemViewHolder(binding) {

        private companion object {
            const val DEFAULT_MAX_LINES = 0
        }

        public override fun bindItem(item: ConnectionListItem) {
            // Runs before the state-specific setup, and every check below reads this.item from the
            // base holder rather than the parameter.
            super.bindItem(item)

            if (this.item.isEnabled) {
                binding.checkmarkLayout.setVisible()
                binding.subtitle.setGone()
                binding.updatedAt.setVisible()

                // A missing timestamp, or one whose timeInMillis is 0 or less, becomes null, which
                // leaves the updated text empty.
                val lastSyncTimeStamp = this.item.timestamp?.let {
                    when {
                        it.timeInMillis > 0L -> it
                        else -> null
                    }
                }
                // The line is filled only when a usable timestamp exists and the
                // has_coaching_features resource is false. Otherwise it is set to an empty string
                // but stays visible.
                binding.updatedAt.text = if (lastSyncTimeStamp != null && this.item.isEnabled && !itemView.resources.getBoolean(R.bool.has_coaching_features)) {
                    // Example: with now at 10,000 ms and the last sync at 9,600 ms, the gap of 400
                    // is under 1000, so 8,600 is formatted. Because of abs, a sync up to a second
                    // ahead of the clock is shifted the same way.
                    val lastSynTime =
                        if (abs(System.currentTimeMillis() - lastSyncTimeStamp.timeInMillis) < 1000L) {

                            // Timestamps within the last second are moved back by one second before formatting
                            lastSyncTimeStamp.timeInMillis - 1000
                        } else {
                            lastSyncTimeStamp.timeInMillis
                        }
                    val updated = DateFormatter.formatRelativeTime(
                        262144, Timestamp.fromMillis(lastSynTime)
                    )
                    "${itemView.context.getString(R.string.updated)} $updated"
                } else {
                    ""
                }
                binding.connectButton.setGone()
                binding.disableButton.setVisible()

                binding.disableButton.onClick {
                    listener.onDisconnectClicked()
                }
            } else {
                // The disabled state hides every enabled-only view, so a recycled holder that last
                // showed an enabled item is fully reset.
                binding.checkmarkLayout.setGone()
                binding.updatedAt.setGone()
                binding.subtitle.setVisible()
                binding.disableButton.setGone()
                binding.connectButton.setVisible()
                binding.connectButton.onClick {
                    listener.onConnectClicked()
                }
            }
        }
    }

    public interface Listener {
        public fun onConnectClicked()
        public fun onDisconnectClicked()
    }
}
