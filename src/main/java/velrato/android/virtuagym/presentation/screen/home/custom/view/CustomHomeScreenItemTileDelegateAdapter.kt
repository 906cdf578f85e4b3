/*
 * Fills a recycled view holder with a home screen tile item and reports taps to the Listener given
 * at construction. onBindViewHolder sets the tile's border lines, aspect ratio, background color,
 * icon, label and click handling from the item and from stored preferences. The icon comes either
 * from a local resource or from a remote image through the injected loader. Each tap passes the
 * tile's route and the item to onRouteTriggered.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.parseColorOrDefault
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderCustomHomeScreenTileBinding
import javax.inject.Inject

class CustomHomeScreenItemTileDelegateAdapter(
    val clickListener: Listener,
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(ViewHolderCustomHomeScreenTileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        with(holder as ViewHolder) {
            this.item = item as CustomHomeScreenTileItem
            // The bottom border shows only for clickable tiles and the right border only for
            // enabled ones; GONE also removes them from the layout.
            val borderVisibility: Int = if (this.item.clickable) View.VISIBLE else View.GONE
            val lastVisibility: Int = if (this.item.enabled) View.VISIBLE else View.GONE

            binding.let {
                it.borderLineBottom.visibility = borderVisibility
                it.borderLineRight.visibility = lastVisibility

                it.borderLineBottom.setBackgroundColor(this.item.getBorderColor())
                it.borderLineRight.setBackgroundColor(this.item.getBorderColor())

                val view = it.tileSize
                (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Rectangle tiles use a 4:3 ratio, all other shapes are square
                    dimensionRatio = when (VelratoAppBase.prefs.getString("primary_club.homescreen_items_shape", "square")) {
                        "rectangle" -> "4:3"
                        else -> "1:1"
                    }

                    // Reassigning the params makes the view request a new layout, so the changed
                    // ratio takes effect.
                    view.layoutParams = this
                }
            }

            binding.tileBackground.setBackgroundColor(parseColorOrDefault(defaultColor = Color.TRANSPARENT, hexColor = this.item.color))

            // A positive order is used as a drawable resource id and shown directly; zero or a
            // negative value loads imageUrl instead.
            if (this.item.order > 0) {
                binding.tileIcon.setImageResource(this.item.order)
            } else {
                imageLoader
                    .load(this.item.imageUrl)
                    .centerCrop()
                    .into(binding.tileIcon)
            }

            binding.tileLabel.apply {
                text =
                    Html.fromHtml(this@with.item.title).toString()
                when (this@with.item.textAlignment) {
                    CustomHomeScreenTileItem.TextAlignment.LEFT -> gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    CustomHomeScreenTileItem.TextAlignment.RIGHT -> gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    CustomHomeScreenTileItem.TextAlignment.CENTER -> gravity = Gravity.CENTER
                }
                // With showShadow the label gets a background color behind its text; otherwise its
                // background is transparent.
                setBackgroundResource(if (this@with.item.showShadow) R.color.text_image_background else R.color.transparent)
            }

            // The lambda reads item at tap time, so it reports the item bound last, not the one
            // bound when the listener was set.
            binding.touchView.setOnClick { clickListener.onRouteTriggered(this@with.item.route, this@with.item) }
            // This is set after the listener is attached, so an empty route leaves the touch view
            // not clickable for this bind.
            binding.touchView.isClickable = this.item.route.isNotEmpty()
        }
    }

    interface Listener {
        fun onRouteTriggered(route: String, item: CustomHomeScreenTileItem)
    }

    inner class ViewHolder(itemBinding: ViewHolderCustomHomeScreenTileBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {

        @Inject
        lateinit var imageLoader: ImageLoader
        val binding = itemBinding

        lateinit var item: CustomHomeScreenTileItem

        init {
            // imageLoader is injected at construction, so it is set before the first bind.
            Injector.getViewComponent(itemView).injectCustomHomeScreenItemTileViewHolder(this)
        }
    }
}
