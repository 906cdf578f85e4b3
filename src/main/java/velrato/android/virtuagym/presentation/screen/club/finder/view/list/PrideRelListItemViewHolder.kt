/*
 * Binds one club row of the finder list from a PrideRelListItem. It fills the logo, the tinted
 * background, the name, the address and today's opening hours, and sends row taps to the owning
 * PrideRelList. The image loader is injected in init, before bind can run. The views are looked up
 * once per holder and reused across binds.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class PrideRelListItemViewHolder(itemView : View, val listener: PrideRelList) : RecyclerView.ViewHolder(itemView) {

    init {
        // Runs during construction, so imageLoader is set before bind uses it. Reading it before
        // this call throws.
        Injector.getViewComponent(itemView).injectPrideRelListItemViewHolder(this)
    }

    @Inject lateinit var imageLoader: ImageLoader

    /** The list this row belongs to. */
    val prideRelList: PrideRelList
        get() = listener

    /**
     * A lookup is null if the layout lacks that id. bind dereferences each view with !! and would
     * then throw.
     */
    val clubIcon: ImageView? = itemView.findViewById(R.id.club_icon)
    val clubIconBackground: RelativeLayout? = itemView.findViewById(R.id.club_icon_background)
    val clubName: TextView? = itemView.findViewById(R.id.club_name)
    val clubAddress: TextView? = itemView.findViewById(R.id.club_address)
    val clubOpeningHours: TextView? = itemView.findViewById(R.id.club_opening_hours)
    val openingHoursContainer : View? = itemView.findViewById(R.id.club_opening_hours_container)

    fun bind(prideRelListItem: PrideRelListItem) {

        // prefer printLogo over logo
        var logoToUse = prideRelListItem.printLogoUrl

        if (logoToUse.isNullOrEmpty()) {
            logoToUse = prideRelListItem.logoUrl

            if (logoToUse.isNullOrEmpty()) {
                logoToUse = null
            }
        }

        imageLoader
            .loadThumb(logoToUse, ImageQualityPath.CLUB_IMAGE_300_120)
            .into(clubIcon!!)

        // mutate gives this view its own drawable, so tinting one row does not tint others that
        // share the same background. SRC_IN keeps the shape and fills it with the club colour, so
        // a colour of 0 makes the background invisible.
        clubIconBackground!!
            .background
            .mutate()
            .setColorFilter(prideRelListItem.gradientColor, PorterDuff.Mode.SRC_IN)

        clubName!!.text = prideRelListItem.name
        clubAddress!!.text = prideRelListItem.streetName

        // There are three outcomes: no periods at all shows "-", periods with nothing for today
        // show the closed string, and otherwise today's hours are shown.
        if (prideRelListItem.openingPeriodHandler.hasOpeningPeriods()) {
            val openingHoursForToday = prideRelListItem.openingPeriodHandler.getOpeningHoursForToday()

            if (openingHoursForToday.isNotEmpty()) {
                clubOpeningHours!!.text = openingHoursForToday
            } else {
                clubOpeningHours!!.text = itemView.resources.getString(R.string.closed)
            }
        } else {
            clubOpeningHours!!.text = "-"
        }

        // Set on every bind, so a recycled row reports the item it currently shows.
        itemView.setOnClickListener { listener.onListItemClicked(prideRelListItem) }
    }
}
