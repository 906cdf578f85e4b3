/*
 * A floating action button tinted with the injected brand accent color, which opens a navigation
 * overlay. attachItemHolder must be called before showItems or animateBackgroundColor, because
 * both use the lateinit holder. showItems fills the holder, turns the plus icon 135 degrees into
 * an X and fades the overlay from accent to black. onDraw reapplies the tint, the ripple and the
 * icon on every draw.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.floatingactionbutton.FloatingActionButton
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class BrandAwareNavigationFab : FloatingActionButton {

    @Inject
    lateinit var accentColor: AccentColor

    lateinit var navigationFabItemHolder: NavigationFabItemHolder

    /**
     * Layout previews skip injection, leaving accentColor unset, which is why onDraw returns early
     * in edit mode.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        if (!isInEditMode) {
            Injector.getViewComponent(this).injectBrandAwareNavigationFab(this)
        }
    }

    fun attachItemHolder(parent: ViewGroup, index: Int) {
        // Only the first call creates and adds the holder. Later calls are ignored, even with
        // another parent or index.
        if (!::navigationFabItemHolder.isInitialized) {
            navigationFabItemHolder = NavigationFabItemHolder(context, index)

            // Add the view to the parent just below its last child.
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // childCount - 1 places the holder before the parent's last child. With an empty
            // parent the index is -1, which appends it.
            parent.addView(navigationFabItemHolder, parent.childCount - 1, lp)

            // Move the items holder to the front, so it can be shown on top of everything that
            // may reside in a layer less deep than this.
            navigationFabItemHolder.bringToFront()
            // bringToFront only reorders siblings, while elevation lets the holder draw above
            // siblings with lower elevation.
            navigationFabItemHolder.elevation = resources.getDimension(R.dimen.toolbar_elevation)

            // Ensure this fab is on top.
            bringToFront()
        }
    }

    fun showItems(items: ArrayList<NavigationItem>, listener: NavigationFabItemHolder.Listener) {
        navigationFabItemHolder.showNavigationItems(items, listener)

        // Cancel any existing animations.
        clearAnimation()

        // Rotate the fab to form an X.
        animateRotation(0f, 135f)

        // Animate the dimmer view background.
        animateBackgroundColor(true)
    }

    /**
     * Pivots on the view's center for 200ms. fillAfter keeps the final angle, so the X stays after
     * the animation ends.
     */
    fun animateRotation(from: Float, to: Float) {
        val rotateAnim = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnim.interpolator = AccelerateInterpolator(1.5f)
        rotateAnim.duration = 200
        rotateAnim.fillAfter = true

        animation = rotateAnim
    }

    /**
     * Inverted goes from accent to black, otherwise from black to accent. It runs over the same
     * 200ms as the rotation and paints each ARGB frame onto the holder's background.
     */
    fun animateBackgroundColor(inverted: Boolean) {
        var from = Color.BLACK
        var to = accentColor.resolveColor()
        if (inverted) {
            from = accentColor.resolveColor()
            to = Color.BLACK
        }
        val backgroundAnimation = ValueAnimator.ofObject(ArgbEvaluator(), from, to)

        backgroundAnimation.duration = 200
        backgroundAnimation.addUpdateListener { animator ->
            navigationFabItemHolder.setBackgroundColor(animator.animatedValue as Int)
        }
        backgroundAnimation.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return

        // Reapplied on each draw, so a changed accent color shows on the next redraw.
        backgroundTintList = ColorStateList.valueOf(accentColor.resolveColor())
        // The ripple is white at 25 percent alpha.
        rippleColor = ColorConverter.withAlphaPercent(Color.WHITE, 25)
        val icon = AppCompatResources.getDrawable(context, R.drawable.ic_plus_rounded)!!
        // mutate keeps the white tint from changing other users of the shared drawable.
        icon.mutate().setTintColor(Color.WHITE)
        setImageDrawable(icon)
    }

    companion object {
        private const val defaultValue = 0
    }

}
