/*
 * A MaterialButton whose background tint is the brand accent color. Outside the layout editor the
 * color comes from the injected AccentColor; inside it, from the accent color resource.
 * setActiveStyle reapplies the accent tint on demand and relies on injection having run.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.google.android.material.button.MaterialButton

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyledBoolean
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrandAwareRaisedButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor

    private val cornerRadius = 6f
    var isRounded = getStyledBoolean(this.context, attrs)

    init {

        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectRaisedButton(this)
            // Posted, so the accent tint is applied on a later pass of the UI thread's message
            // queue and overwrites any background tint a caller sets right after constructing the
            // button.
            post {
                ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(accentColor.resolveColor()))
            }
        } else {
            /* When edit in mode just set to accent color. */
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.accent, null)))
        }
    }

    /**
     * Gives the button back the brand's accent background after another tint was set on it.
     */
    fun setActiveStyle() {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(accentColor.resolveColor()))
    }
}
