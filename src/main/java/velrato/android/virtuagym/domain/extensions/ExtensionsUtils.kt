/*
 * Holds view helpers that add a chip tinted in the brand's primary colour to a flexbox, find the
 * fragment of a ViewPager2's current page, and burst confetti. The two top-level extensions
 * forward to the object's @JvmStatic methods, which Java code can call as static methods.
 */
package velrato.android.virtuagym.domain.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexboxLayout
import velrato.android.common.extensions.dipToPx
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.chip.BrandAwareChip
import velrato.android.virtuagym.pro.huxsport.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/** Adds a chip with this text to the layout; see [ExtensionsUtils.addChip]. */
fun FlexboxLayout.addChip(text: String?) = ExtensionsUtils.addChip(this, text)

/** The fragment shown at the current item; see [ExtensionsUtils.findPagerFragment]. */
fun ViewPager2.findPagerFragment(fragmentManager: FragmentManager): Fragment? =
    ExtensionsUtils.findPagerFragment(this, fragmentManager)

object ExtensionsUtils {

    /**
     * Create a Chip and add it with the given [text] to the given layout
     * */
    @JvmStatic
    fun addChip(layout: FlexboxLayout, text: String?) {
        val context = layout.context
        val chip = BrandAwareChip(context, null)
        // The chip is injected before any of its colours are resolved below.
        CommonInjector.getViewComponent(chip).injectChip(chip)
        chip.typeface = ResourcesCompat.getFont(chip.context, R.font.sofia_pro_regular)
        val backgroundColor = ColorDrawable(chip.primaryColor.resolveColor())
        // An alpha of 50 out of 255, about 20%, is folded into the drawable's colour, so the
        // background is a faint tint of the same colour used for the text.
        backgroundColor.alpha = 50
        chip.chipBackgroundColor = ColorStateList.valueOf(backgroundColor.color)
        chip.setTextColor(chip.primaryColor.resolveColor())
        chip.text = text
        layout.addView(chip)
    }

    /**
     * Find the fragment shown at the current item of the viewpager
     */
    @JvmStatic
    fun findPagerFragment(pager:ViewPager2, fragmentManager: FragmentManager): Fragment? {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so item 2 gives "f2";
        // this matches the current page when item ids equal positions, and is null before that
        // fragment is added.
        return fragmentManager.findFragmentByTag("f" + pager.currentItem)
    }

    /**
     * Makes the confetti to burst in the given view with colors.
     */
    @JvmStatic
    fun burstConfetti(view: KonfettiView, tvExplosionBelow: Float, vararg colors: Int) {
        val displayMetrics = view.context.resources.displayMetrics
        val width = displayMetrics.widthPixels

        // burst(150) emits 150 particles at once from a small box, moving in any direction at
        // random speeds.
        ParticleSystem(view)
            .apply {
                setSpeed(6f, 12f)
                addColors(colors.toList())
                setFadeOutEnabled(true)
                setDirection(0.0, 360.0)
                addSizes(Size(12))
                addShapes(Shape.Square, Shape.Circle)
                // For x, the centre is offset 32 dp each way with rounding, e.g. width 1080 at
                // density 3 gives 96 and a range of 444 to 636; y spans 16 to 30 dp below
                // tvExplosionBelow.
                setPosition(
                    (width / 2 - (32 * displayMetrics.density + 0.5).toInt()).toFloat(),
                    (width / 2 + (32 * displayMetrics.density + 0.5).toInt()).toFloat(),
                    tvExplosionBelow + dipToPx(16, view.context).toFloat(),
                    tvExplosionBelow + dipToPx(30, view.context).toFloat()
                )
            }.burst(150)
    }
}
