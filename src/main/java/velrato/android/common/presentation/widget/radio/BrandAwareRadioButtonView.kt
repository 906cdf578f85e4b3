/*
 * Provides a radio button whose button tint follows the app's branding colors. A styled boolean
 * attribute chooses between the injected primary and accent colors. Injection runs in the
 * constructor, and onDraw then reapplies the chosen color. In the layout editor no injection
 * happens and a fixed tint is used.
 */
package velrato.android.common.presentation.widget.radio

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.CompoundButtonCompat

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyledBoolean
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrandAwareRadioButtonView(
    context: Context,
    attrs: AttributeSet
) : AppCompatRadioButton(context, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * This initializer is declared above the init block, so it runs first and the flag is already
     * set before injection. It is read from the view's styled attributes and is only used in
     * onDraw.
     */
    private val usePrimaryColor = getStyledBoolean(this.context, attrs)

    init {
        // The layout editor cannot run the injector, so a fixed holo blue tint stands in and the
        // lateinit fields are left unset.
        if (isInEditMode) {
            setColor(
                resources.getColor(
                    android.R.color.holo_blue_light
                )
            )
        } else {
            // This fills accentColor and primaryColor. onDraw reads one of them, so reading it
            // before this call would throw an UninitializedPropertyAccessException.
            CommonInjector.getViewComponent(this).injectRadioButtonView(this)
        }
    }

    private fun setColor(color: Int) {
        // A single-color state list gives the same tint to the checked and unchecked states.
        val colorStateList = ColorStateList.valueOf(color)
        CompoundButtonCompat.setButtonTintList(this, colorStateList)
    }

    /**
     * The tint is reapplied on every draw, so the color follows whatever the injected branding
     * resolves to at draw time; in edit mode the uninitialized lateinit fields are not read
     * and the fallback color stays.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return
        val color = if (usePrimaryColor) {
            primaryColor.resolveColor()
        } else {
            accentColor.resolveColor()
        }
        setColor(color)
    }
}
