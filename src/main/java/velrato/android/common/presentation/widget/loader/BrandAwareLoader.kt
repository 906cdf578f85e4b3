/*
 * Shows an indeterminate progress bar whose spinner is tinted with the color from the injected
 * PrimaryColor when it is built; setColor can retint it later.
 */
package velrato.android.common.presentation.widget.loader

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareLoader(context: Context?, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    @Inject lateinit var primaryColor: PrimaryColor

    init {
        CommonInjector.getViewComponent(this).injectLoader(this)
        isIndeterminate = true
        setColor(primaryColor.resolveColor())
    }

    fun setColor(color: Int) {
        // MODULATE multiplies the drawable's pixels by color.
        indeterminateDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color, BlendModeCompat.MODULATE))
    }
}
