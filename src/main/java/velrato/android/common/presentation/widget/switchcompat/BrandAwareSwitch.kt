package velrato.android.common.presentation.widget.switchcompat

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.color.ColorConverter

import java.util.ArrayList

import javax.inject.Inject

class BrandAwareSwitch(context: Context?, attrs: AttributeSet?) : SwitchCompat(context!!, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Index 0 holds the colour listener added in init. Index 1 holds at most one external
     * listener.
     */
    private val listeners = ArrayList<CompoundButton.OnCheckedChangeListener>()

    init {
        // Must run before setColor, which reads accentColor.
        CommonInjector.getViewComponent(this).injectSwitch(this)
        setColor(isChecked)
        // Forwards every change to the registered listeners
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            for (listener in listeners) {
                listener.onCheckedChanged(buttonView, isChecked)
            }
        }
        // Registered first, so it stays at index 0 and callers can never replace it.
        setOnCheckedChangeListener { _, isChecked -> setColor(isChecked) }
    }

    internal fun setColor(isChecked: Boolean) {
        val defaultOffColor = ResourcesCompat.getColor(resources, R.color.primary_dark_material_light, null)

        val color = if (isChecked) accentColor.resolveColor() else defaultOffColor
        // The track uses the thumb colour at 50% alpha.
        val trackColor = ColorConverter.withAlphaPercent(color, 50)

        setThumbColor(color)
        setTrackColor(trackColor)
    }

    private fun setThumbColor(thumbColor: Int) {
        // mutate() keeps the tint from reaching other views that share this drawable.
        thumbDrawable?.mutate()?.setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY)
    }

    private fun setTrackColor(trackColor: Int) {
        trackDrawable?.mutate()?.setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Adhere to brand color scheme
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Sets the colour directly as well, so it matches the new state even without any listener.
        // Before injection (parent constructor) init applies the colour instead.
        if (::accentColor.isInitialized) {
            setColor(checked)
        }
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // A null listener removes only the external listener at index 1. The colour listener
        // stays.
        if (listener == null) {
            try {
                // Just remove the second listener
                listeners.removeAt(1)
            } catch (exception: IndexOutOfBoundsException) {
                // Either one of the default listeners should always be there
                // Ignore if they're not there anymore
            }

        } else {
            if (listeners.size < 2) {
                listeners.add(listener)
            } else {
                // A new external listener replaces the previous one, so at most one is ever kept.
                listeners[1] = listener
            }
        }
    }
}
