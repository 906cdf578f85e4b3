/*
 * Shows a list of navigation cards that grows out of its own bottom-right corner and shrinks back
 * into it, over an overlay and a tappable background. The first init block injects dependencies.
 * The second inflates the binding and sets the list's bottom and right margins from the fab size,
 * the offset and the navigation bar height. showNavigationItems replaces the list contents, fades
 * the overlay in and starts the grow animation. animateNavigationListOut runs the shrink, and when
 * it ends it fades the overlay out and empties the list. The stored listener gets close requests
 * from background taps, and the item views get item selections.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetNavigationCardsHolderBinding

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

@StabilityInferred(parameters = 0)
class NavigationFabItemHolder(
    context: Context,
    offset: Int
) : ConstraintLayout(context) {

    /**
     * Kotlin runs init blocks and initializers in declaration order, so injection finishes before
     * the layout setup in the second init block.
     */
    init {
        Injector.getViewComponent(this).injectNavigationFabItemHolder(this)
    }

    /**
     * The binding is inflated and attached to this holder on first access, which happens in the
     * second init block; NONE skips locking, so it must only be touched from one thread.
     */
    internal val binding: WidgetNavigationCardsHolderBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetNavigationCardsHolderBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
    }

    /**
     * This is the gap below the list: half the fab plus the offset plus the navigation bar, e.g.
     * 28 + 16 + 48 = 92 px; it is reused for the height split in showNavigationItems.
     */
    val bottomInset: Int

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * It stays null until the first showNavigationItems and is replaced on every later call.
     */
    var listener: Listener? = null

    init {
        val bottomMarginSpace = resources.getDimensionPixelSize(R.dimen.fab_size_normal) / 2
        bottomInset = bottomMarginSpace + offset + UIExtensionsUtils.getNavigationBarHeight(context)
        // The right margin is half the fab plus keyline1, e.g. 28 + 16 = 44 px.
        val rightMarginSpace = bottomMarginSpace + resources.getDimensionPixelSize(R.dimen.keyline1)
        binding.navigationList.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = bottomInset
            rightMargin = rightMarginSpace
        }
        binding.background.setOnClickListener {
            listener?.onCloseRequested()
        }
        // setOnClickListener makes a view clickable, so this must come after it to keep taps
        // passing through while no list is shown.
        binding.background.isClickable = false
    }

    fun showNavigationItems(items: java.util.ArrayList<NavigationItem>, listener: Listener) {
        // A shrink that is still running is cleared without its end, which would remove the new
        // views and fade the overlay out; the old views it was to remove go here instead.
        binding.navigationList.animation?.setAnimationListener(null)
        binding.navigationList.clearAnimation()
        binding.navigationList.removeAllViews()
        this.listener = listener
        // The 200 ms fade-in mirrors the fade-out in hideTitle.
        UIExtensionsUtils.fadeIn(binding.overlayView, 200L)
        binding.background.isClickable = true

        // The title layout is inflated into a bare container and added first, so it sits above
        // every item.
        val navigationTitleView = NavigationTitleView(context)
        LayoutInflater.from(context).inflate(R.layout.navigation_title_view, navigationTitleView, true)
        binding.navigationList.addView(navigationTitleView)

        val itemCount = items.size
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        val listTopMargin = resources.getDimensionPixelSize(R.dimen.navigation_list_margin_top)
        val systemBottomHeight = UIExtensionsUtils.getNavigationBarHeight(context)
        val listVerticalMargins = bottomInset + listTopMargin + systemBottomHeight

        // Share the remaining screen height between the items, capped at the maximum item height
        val availableViewHeight = height - listVerticalMargins - (itemCount * resources.getDimensionPixelSize(R.dimen.keyline1))
        val maxIndividualHeight = resources.getDimensionPixelSize(R.dimen.navigation_item_max_height)
        // The max guard avoids division by zero for an empty list; with 1636 / 4 = 409 and a cap
        // of 200, each card gets 200 px.
        val calculatedItemHeight = min((availableViewHeight / max(1, itemCount)), maxIndividualHeight)

        items.forEachIndexed { index, navigationItem ->
            NavigationItemView(context, navigationItem, listener)
                .run {
                    setViewHeight(calculatedItemHeight)
                    // Only the final card gets rounded bottom corners and extra bottom padding.
                    if (index + 1 == items.size) {
                        applyLastItemStyle()
                    }
                    // The qualifier targets the holder's list, not the item view's own binding.
                    this@NavigationFabItemHolder.binding.navigationList.addView(this)
                }
        }

        val animationSet = AnimationSet(true)
        // Scales both axes from 0 to 1 around the pivot at 100% of its own width and height, i.e.
        // the bottom-right corner.
        val growAnimation = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            1f
        ).apply {
            duration = 450
        }
        animationSet.addAnimation(growAnimation)
        // Sharing is on, so this strong deceleration applies to the child animation: fast at
        // first, slow at the end.
        animationSet.interpolator = DecelerateInterpolator(4.5f)
        binding.navigationList.startAnimation(animationSet)
    }

    fun animateNavigationListOut() {
        // Disabled at once so taps during the shrink cannot request a close again.
        binding.background.isClickable = false
        // Cancels a grow that is still running; that animation has no listener, so nothing else is
        // lost.
        binding.navigationList.clearAnimation()
        val shrinkAnimation: Animation = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            1f
        ).apply {
            duration = 300
        }
        // The views are removed only at the end, so they stay visible while shrinking.
        shrinkAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                hideTitle()
                binding.navigationList.removeAllViews()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
        })
        shrinkAnimation.interpolator = AccelerateInterpolator(4.5f)
        binding.navigationList.startAnimation(shrinkAnimation)
    }

    /**
     * Fades only the overlay; the title view leaves with the list's removeAllViews.
     */
    internal fun hideTitle() {
        UIExtensionsUtils.fadeOut(binding.overlayView, 200L)
    }

    companion object

    /**
     * onItemSelected comes from card clicks in NavigationItemView, and onCloseRequested from taps
     * on the background.
     */
    interface Listener {
        fun onItemSelected(navigationItem: NavigationItem)
        fun onCloseRequested()
    }

}
