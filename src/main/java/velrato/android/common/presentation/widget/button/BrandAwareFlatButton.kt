/*
 * A MaterialButton whose text and icon take the brand accent color. Outside the layout editor the
 * color comes from the injected AccentColor; in the editor, where nothing is injected, it comes
 * from the accent color resource. The non-null assertion on context throws when null is passed.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.button.MaterialButton

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

/**
 * A flat button that can be accentuated with its brand's accent color.
 */
@StabilityInferred(parameters = 0)
class BrandAwareFlatButton(context: Context?, attrs: AttributeSet?) : MaterialButton(context!!, attrs) {
    @Inject lateinit var accentColor: AccentColor

    init {
        if (!isInEditMode) {
            // Injection must come first, since reading accentColor before it runs throws
            // UninitializedPropertyAccessException.
            CommonInjector.getViewComponent(this).injectFlatButton(this)

            iconTint = ColorStateList.valueOf(accentColor.resolveColor())
            isClickable = true
            setTextColor(accentColor.resolveColor())
        } else {
            val color = ResourcesCompat.getColor(resources, R.color.accent, null)

            setTextColor(color)
            iconTint = ColorStateList.valueOf(color)
        }
    }
}
