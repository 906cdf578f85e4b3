/*
 * Tints a FloatingActionMenu's menu button with the injected accent colour and sets the per-item
 * animation delay and close-on-outside-touch behaviour, all once at construction.
 */
package velrato.android.common.presentation.widget.fab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.github.clans.fab.FloatingActionMenu

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.color.ColorConverter

import javax.inject.Inject

/**
 * FloatingActionsMenu with brand coloring
 */
class BrandAwareFabMenu constructor(context: Context?, attrs: AttributeSet?) :
    FloatingActionMenu(context, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    private fun tintToBrand() {
        val accentColor = accentColor.resolveColor()
        menuButtonColorNormal = accentColor
        menuButtonColorPressed = accentColor
        menuButtonColorRipple = ColorConverter.withAlphaPercent(Color.WHITE, 25)
    }

    init {
        // Injection must come before tintToBrand, which reads the lateinit accentColor. The colour
        // is resolved once here, not on each draw.
        CommonInjector.getViewComponent(this).injectFabMenu(this)
        tintToBrand()
        setAnimationDelayPerItem(20)
        setClosedOnTouchOutside(true)
    }
}
