/*
 * Shows an empty-state panel made of an optional image, an optional message and an optional button
 * with a label, all inflated from widget_no_content into this RelativeLayout. The view starts
 * hidden, and outside the layout editor it receives its PrimaryColor from CommonInjector. The
 * first access to binding inflates the layout and adds it as a child, so any setter that touches
 * binding also triggers that inflation. The public setters pass their values to setTextView and
 * setImageView, which show a child for a value and hide it for null.
 */
package velrato.android.common.presentation.widget.nocontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.R
import velrato.android.features.common.databinding.WidgetNoContentBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class NoContentView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Set by the injector in init, so reading it in the layout editor preview throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var primaryColor: PrimaryColor
    /**
     * The layout is inflated without attaching, then added inside apply, so its root becomes a
     * child exactly once; NONE adds no locking, so first access belongs on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WidgetNoContentBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_no_content, this, false).apply { addView(this) }) }

    init {
        // No method here makes this view visible again; the setters change only the children's
        // visibility.
        visibility = View.GONE

        // Injection is skipped in the layout editor preview.
        if (!isInEditMode) CommonInjector.getViewComponent(this).injectNoContentView(this)
    }

    /**
     * Null hides the text child, and a resource id shows it and sets it; setImageAndText(null,
     * someId) hides the image and shows the text.
     */
    private fun setTextView(noContentText: Int?) {
        noContentText?.let {
            binding.text.setVisible()
            binding.text.setText(it)
        } ?: binding.text.setGone()
    }

    /**
     * Replaces only the text and leaves its current visibility as it is, unlike the setters that
     * take a nullable value.
     */
    fun setText(resId: Int) {
        binding.text.setText(resId)
    }

    fun setText(newText: String) {
        binding.text.setText(newText)
    }

    private fun setTextView(noContentText: String?) {
        noContentText?.let {
            binding.text.setVisible()
            binding.text.text = it
        } ?: binding.text.setGone()
    }

    private fun setImageView(drawableResId: Int?) {
        drawableResId?.let {
            binding.image.setVisible()
            binding.image.setImageResource(it)
        } ?: binding.image.setGone()
    }

    /**
     * Tints the image with the injected colour, so injection must already have run.
     */
    fun applyPrimaryColor() {
        binding.image.setColorFilter(primaryColor.resolveColor())
    }

    fun setImageAndText(@DrawableRes drawableResId: Int?, @StringRes textResId: Int?) {
        setImageView(drawableResId)
        setTextView(textResId)
    }

    /**
     * The same as [setImageAndText], under the names some screens call it by.
     */
    fun setEmptyState(@DrawableRes drawableResId: Int?, @StringRes textResId: Int?) = setImageAndText(drawableResId, textResId)

    fun setIconAndText(@DrawableRes drawableResId: Int?, @StringRes textResId: Int?) = setImageAndText(drawableResId, textResId)

    fun setIconAndMessage(@DrawableRes drawableResId: Int?, @StringRes textResId: Int?) = setImageAndText(drawableResId, textResId)

    /**
     * Hides the button below the text together with its label.
     */
    fun hideButton() {
        binding.noContentButton.setGone()
        binding.noContentButtonText.setGone()
    }

    fun showIcon() = binding.image.setVisible()

    fun hide() = setGone()

    /**
     * Lays the view out again after its content changed.
     */
    fun refresh() = requestLayout()

    /**
     * Shows the button below the text only when a button text is given.
     */
    fun setContentWithButton(@DrawableRes drawableResId: Int?, noContentText: String?, buttonText: String?, onClick: () -> Unit) {
        setImageView(drawableResId)
        setTextView(noContentText)
        // A null or empty label hides both the button and its label; a listener set by an earlier
        // call stays on the hidden button.
        if (buttonText.isNullOrEmpty()) {
            binding.noContentButton.setGone()
            binding.noContentButtonText.setGone()
        } else {
            binding.noContentButton.setVisible()
            binding.noContentButtonText.setVisible()
            binding.noContentButtonText.text = buttonText
            // The listener ignores the clicked view and just runs onClick.
            binding.noContentButton.setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * Works like setImageAndText but takes a ready string for the text, and null still hides it.
     */
    fun setTextAndImage(noContentText: String?, @DrawableRes drawableResId: Int?) {
        setImageView(drawableResId)
        setTextView(noContentText)
    }

    /**
     * Calculates and applies the default image size via a dp conversion to make sure the size doesn't change when
     * the screen resolution differs.
     */
    fun setImageSizeToDefault() {
        // Width and height both take the converted 48 dp; reassigning layoutParams makes the image
        // lay out again.
        val imageSize = dipToPx(48, context)
        val layoutParams = binding.image.layoutParams
        layoutParams.height = imageSize
        layoutParams.width = imageSize
        binding.image.layoutParams = layoutParams
    }
}
