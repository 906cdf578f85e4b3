/*
 * Fills a recycled view holder with a custom home screen header item. onCreateViewHolder inflates
 * the header layout, and onBindViewHolder fills it from the item. The item's background type picks
 * a solid color, a remote image or no background. Then the club logo is loaded or cleared, and the
 * border line is colored from stored preferences. Each holder gets its color and image loader
 * injected when it is built, so both are ready before any bind.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.parseColorOrDefault
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenHeaderItem
import velrato.virtuagym.client.android.databinding.ViewHolderCustomHomeScreenHeaderBinding
import javax.inject.Inject

class CustomHomeScreenItemHeaderDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(ViewHolderCustomHomeScreenHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw if another holder or item type is routed here, so this adapter must be
        // registered only for header items.
        with(holder as ViewHolder) {
            this.item = item as CustomHomeScreenHeaderItem

            // Every branch sets the visibility of both background views, so a recycled holder
            // never keeps the view shown for its previous item.
            when (this.item.backgroundType) {
                CustomHomeScreenHeaderItem.BackgroundType.COLOR -> {
                    binding.headerBackgroundColor.setVisible()
                    binding.headerBackgroundImage.setInvisible()

                    binding.headerBackgroundColor.background = ColorDrawable(primaryColor.resolveColor())
                }

                CustomHomeScreenHeaderItem.BackgroundType.IMAGE -> {
                    binding.headerBackgroundImage.setVisible()
                    binding.headerBackgroundColor.setInvisible()

                    imageLoader
                        .load(this.item.backgroundValue)
                        .centerCrop()
                        .error(android.R.color.transparent)
                        .into(binding.headerBackgroundImage)
                }

                CustomHomeScreenHeaderItem.BackgroundType.NONE -> {
                    binding.headerBackgroundImage.setInvisible()
                    binding.headerBackgroundColor.setInvisible()
                }
            }

            // With an empty logo URL the load is skipped and the logo is cleared, so a recycled
            // holder shows no logo bound for an earlier item.
            if (this.item.logoUrl.isNotEmpty()) {
                imageLoader
                    .load(this.item.logoUrl)
                    .centerInside()
                    .into(binding.clubLogo)
            } else {
                binding.clubLogo.setImageDrawable(null)
            }

            // Branded border color only applies when the custom home screen feature is enabled
            binding.borderLine.setBackgroundColor(
                if (VelratoAppBase.prefs.getPreferenceBoolean("feature.enable_custom_homescreen", false)) {
                    // The stored color has no leading hash, so one is added here: a stored
                    // "FF8800" is parsed as "#FF8800", with transparent as the default.
                    parseColorOrDefault(
                        defaultColor = Color.TRANSPARENT,
                        hexColor = "#${VelratoAppBase.prefs.getString("primary_club.homescreen_tile_border_color", "")}",
                    )
                } else {
                    // With the feature flag off or unset, the border is white.
                    Color.WHITE
                },
            )
        }
    }

    inner class ViewHolder(itemBinding: ViewHolderCustomHomeScreenHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        @Inject
        lateinit var primaryColor: PrimaryColor

        @Inject
        lateinit var imageLoader: ImageLoader

        val binding = itemBinding
        lateinit var item: CustomHomeScreenHeaderItem

        init {
            // Injection runs at construction, through the view component looked up from the item
            // view. This sets primaryColor and imageLoader before the first bind; reading either
            // earlier would throw, since both are lateinit.
            Injector.getViewComponent(itemView).injectCustomHomeScreenItemHeaderViewHolder(this)
        }
    }
}
