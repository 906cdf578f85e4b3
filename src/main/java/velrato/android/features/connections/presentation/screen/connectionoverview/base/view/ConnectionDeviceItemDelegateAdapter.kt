/*
 * Creates and binds connection rows for a RecyclerView under view type 0, setting each row's text,
 * icons and buttons from a ConnectionListItem. onCreateViewHolder inflates the row binding and
 * wraps it in the inner ViewHolder. Its bindItem first lets the base class set the image, name and
 * subtitle, then restyles the subtitle and shows or hides the buttons by the item's isEnabled,
 * isSyncing and isConnected flags. Each click goes through a DeviceItemClickListener, which gets
 * this adapter, the holder and an action code.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.connections.databinding.ViewHolderConnectionsItemBinding
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class ConnectionDeviceItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {
    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Set by whoever owns the adapter and null until then.
     */
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ViewHolderConnectionsItemBinding = ViewHolderConnectionsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    /**
     * Casts without checks. The holder must come from onCreateViewHolder here and the item must be
     * a ConnectionListItem, or a ClassCastException is thrown.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        (viewHolder as ViewHolder).bindItem(item as ConnectionListItem)
    }

    /**
     * Clicks on a device row's buttons; the overview screen needs none of them, so every callback
     * does nothing unless overridden.
     */
    interface Listener {
        fun onDisconnectDevice(item: ConnectionListItem) {}

        fun onDeviceShopClicked(item: ConnectionListItem) {}

        fun onPairDevice(item: ConnectionListItem) {}
    }

    // The last argument of DeviceItemClickListener selects the click action to perform.
    inner class ViewHolder(val binding: ViewHolderConnectionsItemBinding) :
        ConnectionListItemViewHolder(binding) {

        override fun bindItem(item: ConnectionListItem) {
            // The base bind stores the item and sets the image, name and subtitle. The subtitle is
            // then overwritten below in both branches.
            super.bindItem(item)

            val context = itemView.context

            // Enabled rows show the linked icon and the device_linked string in green semibold.
            // Other rows hide the icon and show the item's statusResId text in the secondary
            // color.
            when (this.item.isEnabled) {
                true -> {
                    binding.icLinked.setVisible()
                    binding.connectionSubtitle.text = context.getString(R.string.device_linked)
                    binding.connectionSubtitle.setTextAppearance(R.style.TextBody2_SemiBold)
                    binding.connectionSubtitle.setTextColor(ContextCompat.getColor(context, R.color.green))
                }

                false -> {
                    binding.icLinked.setGone()
                    binding.connectionSubtitle.text = context.getString(this.item.statusResId)
                    binding.connectionSubtitle.setTextAppearance(R.style.TextBody2)
                    binding.connectionSubtitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.fg_text_secondary,
                        ),
                    )
                }
            }

            // Only syncing rows show the primary button, labelled with the item's iconResId
            // string, and it sends action code 2 on click.
            when (this.item.isSyncing) {
                true -> {
                    binding.primaryButton.setVisible()
                    ContextCompat.getColor(
                        itemView.context,
                        com.brightcove.player.R.color.white,
                    )
                    binding.primaryButton.setText(this.item.iconResId)
                    binding.primaryButton.setOnClickListener(
                        DeviceItemClickListener(
                            this@ConnectionDeviceItemDelegateAdapter,
                            this,
                            2,
                        ),
                    )
                }

                false -> binding.primaryButton.setGone()
            }

            // Connected rows get a visible accent-coloured outline button that sends code 3.
            // Otherwise the button is hidden and tapping the whole row sends code 0.
            when (this.item.isConnected) {
                true -> {
                    binding.connectButton.setVisible()
                    binding.connectButton.setTextColor(accentColor.resolveColor())
                    binding.connectButton.setText(this.item.descriptionResId)
                    // Holders are recycled, so a row that was last bound unconnected would
                    // otherwise keep its code 0 row click.
                    binding.root.setOnClickListener(null)
                    binding.connectButton.setOnClickListener(DeviceItemClickListener(this@ConnectionDeviceItemDelegateAdapter, this, 3))
                    binding.connectButton.isEnabled = true
                    binding.connectButton.applyOutlineStyle()
                    binding.connectButton.setVisible()
                }

                false -> {
                    binding.connectButton.setGone()
                    binding.root.setOnClickListener(DeviceItemClickListener(this@ConnectionDeviceItemDelegateAdapter, this, 0))
                }
            }

            // The settings text shows only for enabled rows, but its code 1 listener is attached
            // in every case.
            binding.connectionSettingsText.visibility = if (this.item.isEnabled) View.VISIBLE else View.GONE
            binding.connectionSettingsText.setOnClickListener(DeviceItemClickListener(this@ConnectionDeviceItemDelegateAdapter, this, 1))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
