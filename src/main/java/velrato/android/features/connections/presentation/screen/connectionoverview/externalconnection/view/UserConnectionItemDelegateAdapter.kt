/*
 * Renders a user connection row whose visible controls follow the bound item's connectionState.
 * The delegate adapter builds each ViewHolder with the adapter's listener, so listener must be set
 * before the first holder is created. Binding runs the base holder first, then casts the item to
 * UserConnectionListItem and picks one of four layouts: loader only, error only, checkmark with a
 * disconnect button, or a connect button labelled from the item. Button taps pass that item to the
 * Listener.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.connections.databinding.ViewHolderConnectionsUserItemBinding
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionListItemViewHolder
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.UserConnectionListItem
import javax.inject.Inject

public class UserConnectionItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {
    /**
     * Must be assigned before onCreateViewHolder, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var listener: Listener

    /**
     * Throws ClassCastException if given a holder from another delegate or an item that is not a
     * ConnectionListItem.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).bindItem(item as ConnectionListItem)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            binding = ViewHolderConnectionsUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener
        )

    public class ViewHolder(
        private val binding: ViewHolderConnectionsUserItemBinding,
        private val listener: Listener
    ) : ConnectionListItemViewHolder(binding) {

        private companion object {
            const val DEFAULT_MAX_LINES = 0
        }

        public override fun bindItem(item: ConnectionListItem) {
            super.bindItem(item)

            // The cast throws ClassCastException for any other ConnectionListItem subtype. Every
            // branch sets all five views, so a recycled holder never keeps the visibility of a
            // previous state.
            when ((this.item as UserConnectionListItem).connectionState) {
                UserConnectionListItem.ConnectionState.LOADING -> {
                    // While loading, only the loader shows and both buttons are gone, so no action
                    // can be triggered.
                    binding.loader.setVisible()
                    binding.layoutError.setGone()
                    binding.layoutConnectedCheckmark.setGone()
                    binding.disconnectButton.setGone()
                    binding.connectButton.setGone()
                }

                UserConnectionListItem.ConnectionState.CONNECTED -> {
                    binding.loader.setGone()
                    binding.layoutError.setGone()
                    binding.layoutConnectedCheckmark.setVisible()
                    binding.disconnectButton.setVisible()
                    // The holder's item is read and cast when the tap fires, so the listener gets
                    // whichever item the holder is bound to at that moment.
                    binding.disconnectButton.setOnClickListenerWithDelay(500) {
                        (this.item as UserConnectionListItem).let {
                            listener.onDisconnectClicked(item = it)
                        }
                    }
                    binding.connectButton.setGone()
                }

                UserConnectionListItem.ConnectionState.CONNECT -> {
                    binding.loader.setGone()
                    binding.layoutError.setGone()
                    binding.layoutConnectedCheckmark.setGone()
                    binding.disconnectButton.setGone()
                    // The label is set only in this state, from the item's descriptionResId, which
                    // has to be a valid string resource id.
                    binding.connectButton.setText((this.item as UserConnectionListItem).descriptionResId)
                    binding.connectButton.setVisible()
                    binding.connectButton.setOnClickListenerWithDelay(500) {
                        (this.item as UserConnectionListItem).let {
                            listener.onConnectClicked(item = it)
                        }
                    }
                }

                // The error layout shows alone with neither button, so this state offers no
                // connect or disconnect action.
                UserConnectionListItem.ConnectionState.ERROR -> {
                    binding.loader.setGone()
                    binding.layoutError.setVisible()
                    binding.layoutConnectedCheckmark.setGone()
                    binding.disconnectButton.setGone()
                    binding.connectButton.setGone()
                }
            }

        }
    }

    public interface Listener {
        public fun onConnectClicked(item: UserConnectionListItem)
        public fun onDisconnectClicked(item: UserConnectionListItem)
    }
}
