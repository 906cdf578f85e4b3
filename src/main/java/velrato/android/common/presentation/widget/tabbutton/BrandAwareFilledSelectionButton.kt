/*
 * Frame-layout button that shows a text label and colors itself by selection state. When selected
 * it is filled with the primary color and has white text; otherwise it has no background and uses
 * the secondary text color. The binding inflates into the view on first use. Colors are reapplied
 * from onDraw by reading the selected field.
 */
package velrato.android.common.presentation.widget.tabbutton

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.brightcove.player.R

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetSelectionButtonBinding

import javax.inject.Inject

class BrandAwareFilledSelectionButton(context: Context) : FrameLayout(context) {

    @Inject lateinit var primaryColor: PrimaryColor

    /**
     * A plain field with no setter, so changing it does not update colors by itself.
     */
    @JvmField
    var selected: Boolean = false

    /**
     * Unsynchronized lazy, so it must be first touched on the UI thread; that access inflates the
     * layout and attaches it to this view.
     */
    private val binding: WidgetSelectionButtonBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetSelectionButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // In the layout editor injection is skipped, so primaryColor stays uninitialized there and
        // a selected updateColors would throw.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectFilledSelectionButton(this)
        }
    }

    fun setText(text: String) {
        binding.selectionText.text = text
    }

    fun setText(textResId: Int) {
        binding.selectionText.text = resources.getString(textResId)
    }

    fun updateColors() {
        // Holds a resolved color value, not a resource id; white is kept only in the selected
        // branch.
        var colorResId = resources.getColor(R.color.white)
        if (selected) {
            binding.selectionLayout.setBackgroundColor(primaryColor.resolveColor())
        } else {
            // Clearing the background leaves the unselected state with no fill; a later selected
            // update sets the fill again.
            binding.selectionLayout.background = null
            colorResId = ContextCompat.getColor(
                context,
                velrato.android.virtuagym.pro.huxsport.R.color.fg_text_secondary
            )
        }

        binding.selectionText.setTextColor(colorResId)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateColors()
    }
}
