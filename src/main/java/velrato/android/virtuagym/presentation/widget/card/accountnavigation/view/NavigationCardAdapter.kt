/*
 * Renders navigation items as RecyclerView rows with a single holder type, filling the icon, title
 * and subtitle from each item and reporting row taps to the listener given to the constructor. The
 * caller replaces items and must notify the adapter itself, because setting the list does not
 * trigger a refresh.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.virtuagym.client.android.databinding.ViewHolderNavigationCardBinding

class NavigationCardAdapter(
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items : List<NavigationCardItem> = emptyList()

    interface Listener {
       fun onItemClick(navigationCardItem:NavigationCardItem)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        holder as ViewHolder
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            // The row is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches it.
            ViewHolderNavigationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding)
    }

    /**
     * Declared inner so that bind can reach the adapter's listener.
     */
    inner class ViewHolder(val binding:ViewHolderNavigationCardBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Reassigned on every bind, so a recycled holder reports the item it currently shows.
         */
        lateinit var item : NavigationCardItem

        fun bind(item: NavigationCardItem) {
            this.item = item
            binding.icon.setImageResource(item.iconResId)

            // A title resource wins over a title text, "-" when neither is set
            val title = when {
                item.titleResId != null -> itemView.resources.getString(item.titleResId!!)
                !item.customTitle.isNullOrEmpty() -> item.customTitle!!
                else -> "-"
            }
            binding.titleView.text = title

            val subtitleView = binding.subtitleView
            // The resource takes precedence over customSubtitle. Hiding the view in the last
            // branch keeps a recycled row from showing the previous item's subtitle.
            if (item.subtitleResId != null) {
                subtitleView.setText(item.subtitleResId!!)
                subtitleView.setVisible()
            } else if (!item.customSubtitle.isNullOrEmpty()) {
                subtitleView.text = item.customSubtitle!!
                subtitleView.setVisible()
            } else {
                subtitleView.setGone()
            }

             // The listener is set again on each bind and reads item when tapped, not when set.
             itemView.setOnClickListener {
                 listener.onItemClick(this@ViewHolder.item)
             }
        }
    }
}
