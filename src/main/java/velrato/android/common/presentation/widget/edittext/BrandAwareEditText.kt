/*
 * EditText whose background is tinted with the brand accent color, which is resolved through
 * injection at construction. Layout previews skip injection and use a fixed holo blue instead.
 */
package velrato.android.common.presentation.widget.edittext

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrandAwareEditText(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    init {
        if (isInEditMode()) {
            setColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_light, null))
        } else {
            // Injection must come first, because accentColor is lateinit and reading it earlier
            // throws.
            CommonInjector.getViewComponent(this).injectEditText(this)
            setColor(accentColor.resolveColor())
        }
    }

    private fun setColor(color: Int) {
        // SRC_ATOP keeps the background's shape and alpha while replacing its color with the tint.
        getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
    }
}
