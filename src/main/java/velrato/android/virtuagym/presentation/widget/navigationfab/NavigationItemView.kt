/*
 * Renders one navigation card with the item's icon and title tinted by the accent color, and
 * reports card clicks to the listener. The first init block injects fields, so accentColor is set
 * before the second block reads it. The holder calls setViewHeight, and applyLastItemStyle for the
 * final item, before adding the view. After layout, a posted check hides an icon that ended up too
 * small.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.NavigationItemViewBinding

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NavigationItemView(
    context: Context,
    val item: NavigationItem,
    val listener: NavigationFabItemHolder.Listener
) : ConstraintLayout(context) {

    init {
        Injector.getViewComponent(this).injectNavigationItemView(this)
    }

    /**
     * Inflated and attached on first access, which happens in the second init block.
     */
    private val binding: NavigationItemViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        NavigationItemViewBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
    }

    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    init {
        binding.icon.setImageResource(item.iconId)
        // SRC_ATOP paints the accent color over only the icon's opaque pixels, so its shape stays.
        binding.icon.setColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        binding.title.setTextColor(accentColor.resolveColor())

        // Hide the icon once laid out if it ended up smaller than the minimum icon size
        binding.icon.post { hideIconIfTooSmall(this) }

        binding.title.setText(item.titleId)

        binding.card.setOnClickListener {
            listener.onItemSelected(item)
        }
    }

    /**
     * The rounded-bottom drawable replaces the card's background; the padding goes on this view,
     * copying the card's left, top and right padding with keyline1 at the bottom.
     */
    fun applyLastItemStyle() {
        binding.card.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_bottom)
        val cardLayoutParams = binding.card.layoutParams as ConstraintLayout.LayoutParams
        setPadding(
            binding.card.paddingLeft,
            binding.card.paddingTop,
            binding.card.paddingRight,
            resources.getDimensionPixelSize(R.dimen.keyline1)
        )
    }

    /**
     * Only the card's height changes; assigning the params back triggers a relayout.
     */
    fun setViewHeight(heightPx: Int) {
        val layoutParams = binding.card.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = heightPx
        binding.card.layoutParams = layoutParams
    }

    companion object {
        /**
         * The measured pixel height is compared to the float dimension, e.g. 48 px minimum against
         * a 40 px icon, which gets hidden.
         */
        fun hideIconIfTooSmall(view: NavigationItemView) {
            if (view.binding.icon.height < view.resources.getDimension(R.dimen.min_navigation_icon_size)) {
                UIExtensionsUtils.setGone(view.binding.icon)
            }
        }
    }
}
