/*
 * Shows zone items in a RecyclerView as cards with the zone name and a pluralised count of
 * connected clients. Card taps go to the listener. The diff callback treats two items with the
 * same zoneId as the same item. The dark-background flag is copied into each ViewHolder when it is
 * created, so set it before the list first creates its holders.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.common.extensions.setOnClick
import velrato.android.features.devices.databinding.ViewHolderObvadorSelectionItemBinding
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.virtuagym.pro.huxsport.R

class ObvadorSelectionZoneItemAdapter(
    val listener: ObvadorSelectionZoneItemAdapter.ViewHolder.Listener,
) : ListAdapter<ZoneItem, ObvadorSelectionZoneItemAdapter.ViewHolder>(UIExtensionsUtilsCreateItemDiffCallbackClosure({ oldItem: ZoneItem, newItem: ZoneItem -> oldItem.zoneId == newItem.zoneId }, null)) {
    // Only read in onCreateViewHolder, so changing it later affects new holders only, not ones
    // already created and being recycled.
    var useDarkCardBackground = false

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is stored on the holder so the click handler below can read whatever is bound
        // at the moment of the tap.
        holder.zoneItem = getItem(position)

        holder.binding.apply {
            name.text = holder.zoneItem?.name

            // The client count both picks the plural form and fills the format argument. A missing
            // item picks the form for 0, while the format argument stays null.
            val text = holder.itemView.resources.getQuantityString(R.plurals.users, holder.zoneItem?.connectedClients ?: 0, holder.zoneItem?.connectedClients)
            amountOfUsers.text = text

            // The lambda reads holder.zoneItem when the card is tapped rather than capturing it
            // now, so a recycled holder reports its current item.
            card.setOnClick {
                holder.zoneItem?.let {
                    holder.listener.onZoneItemSelected(it)
                }
            }

            // The colour is applied only when the flag is true; the false case leaves the card
            // colour unchanged.
            if (holder.useDarkCardBackground) {
                card.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.bg_screen_tertiary_dark))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(lazy(LazyThreadSafetyMode.NONE) { ViewHolderObvadorSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }.value, useDarkCardBackground, listener)

    class ViewHolder(
        itemBinding: ViewHolderObvadorSelectionItemBinding,
        val useDarkCardBackground: Boolean,
        val listener: Listener,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding
        // Stays null until the first onBindViewHolder call.
        var zoneItem: ZoneItem? = null

        interface Listener {
            fun onZoneItemSelected(zoneItem: ZoneItem)
        }
    }
}
