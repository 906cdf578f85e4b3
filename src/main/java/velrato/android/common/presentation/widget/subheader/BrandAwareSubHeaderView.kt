/*
 * A single-line sub-header text view whose height, padding, vertical centring and text style are
 * fixed in code. Its text takes the injected PrimaryColor. A built-in fallback colour is set
 * first, so layout previews, which skip injection, still show coloured text.
 */
package velrato.android.common.presentation.widget.subheader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class BrandAwareSubHeaderView : AppCompatTextView {

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * The context is asserted non-null, so a null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.list_item_height_single_line))
        setBackgroundColor(Color.TRANSPARENT)
        gravity = Gravity.CENTER_VERTICAL
        minLines = 1
        maxLines = 1
        setPadding(
            resources.getDimensionPixelSize(R.dimen.keyline1), paddingTop,
            resources.getDimensionPixelSize(R.dimen.keyline1), paddingBottom)
        setTextAppearance(this.context, R.style.TextSubtitle_SemiBold)
        setTextColor(ResourcesCompat.getColor(resources, android.R.color.holo_blue_light, null))

        // primaryColor is only assigned by injectSubHeaderView, so it must be read afterwards;
        // reading it in edit mode would throw because the lateinit field is unset.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectSubHeaderView(this)
            setTextColor(primaryColor.resolveColor())
        }
    }
}
