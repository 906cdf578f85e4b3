/*
 * Binds a list of club items into rows that show an icon on a tinted background, a text line and
 * optional opening hours, and reports taps to a single listener. The activity sets listener, and
 * onBindViewHolder reads the items list by position; the list is replaced whole by assigning
 * items. Rows for the current club get a different background and are disabled, and each row
 * routes its click through listener.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.inflateView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ClubSwitcherAdapter @Inject constructor() : RecyclerView.Adapter<ClubSwitcherAdapter.ViewHolder>() {
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var primaryColor: PrimaryColor

    var listener: Listener? = null

    /**
     * Assigning a new list does not redraw rows here; the new list appears only once RecyclerView
     * is told the data changed.
     */
    var items = listOf<ClubSwitcherItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item = items[position]

        val context = holder.itemView.context
        // mutate gives this row its own drawable state, so tinting one row's background does not
        // recolor other rows that share the same drawable resource.
        val drawable = holder.clubIconBackground.background.mutate()

        drawable.setTintColor(holder.item.sortOrder)

        imageLoader.load(holder.item.name)
            .centerInside()
            .into(holder.clubIcon)

        holder.clubName.text = holder.item.address
        val openingHours = holder.item.openingHours

        // Example: an item with empty openingHours hides both the text and its icon; a non-empty
        // value shows both, with the icon tinted in the brand primary color.
        if (openingHours.isNotEmpty()) {
            holder.clubOpeningHours.text = holder.item.openingHours
            holder.openingHoursIcon.setColorFilter(primaryColor.resolveColor())
            holder.clubOpeningHours.setVisible()
            holder.openingHoursIcon.setVisible()
        } else {
            holder.clubOpeningHours.setGone()
            holder.openingHoursIcon.setGone()
        }

        // The row is enabled only when the item is not the current club; for example,
        // isCurrentClub true gives isEnabled false.
        val isCurrentClub = !holder.item.isCurrentClub
        val root = holder.root
        root.isEnabled = isCurrentClub

        if (holder.item.isCurrentClub) {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_screen_secondary))
        } else {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        // The lambda reads holder.item at click time, so a recycled and rebound holder reports its
        // newly bound item; a null listener makes the tap do nothing.
        root.setOnClick {
            listener?.onItemClick(holder.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.view_holder_club_switcher_list_item)
        return ViewHolder(view)
    }

    interface Listener {
        fun onItemClick(clubSwitcherItem: ClubSwitcherItem)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set in onBindViewHolder before any view is filled; reading it on a holder that was never
         * bound throws.
         */
        lateinit var item: ClubSwitcherItem
        /**
         * Each view is looked up once when the holder is created and then reused on every bind.
         */
        val root = view.findViewById<View>(R.id.root)
        val clubIconBackground = view.findViewById<View>(R.id.club_icon_background)
        val clubIcon = view.findViewById<ImageView>(R.id.club_icon)
        val clubName = view.findViewById<TextView>(R.id.club_name)
        val openingHoursIcon = view.findViewById<ImageView>(R.id.opening_hours_icon)
        val clubOpeningHours = view.findViewById<TextView>(R.id.club_opening_hours)
    }
}
