/*
 * Provides a ConstraintLayout settings row that inflates its binding into itself and exposes its
 * subtitle, navigation icon and error message. Callers fill the row through the setters and can
 * reach the icon view directly. Setting an error reveals the message and dims the other views in
 * one step. The binding is created during construction, so every setter works as soon as the view
 * exists.
 */
package velrato.android.virtuagym.presentation.widget.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.virtuagym.client.android.databinding.WidgetSettingsNavigationBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SettingsNavigationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    private val binding: WidgetSettingsNavigationBinding =
        WidgetSettingsNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSubtitle(string: String) {
        binding.subtitle.text = string
    }

    /**
     * Returns the live ImageView instead of a copy, so callers can change tint, clicks or
     * visibility beyond setNavigationIcon.
     */
    fun getNavigationIcon(): ImageView {
        return binding.navigationIcon
    }

    fun setNavigationIcon(drawable: Drawable) {
        binding.navigationIcon.setImageDrawable(drawable)
    }

    /**
     * Shows the message under the row and dims the row's own views, so the row reads as not
     * available.
     */
    fun setErrorMessage(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
        // No method here brings the alpha back to 1 or hides the message, so after this call the
        // row stays dimmed.
        setAlphaAllForViews(0.5f)
    }

    /**
     * The error message is left out of this list, so it keeps full alpha while the rest of the row
     * fades.
     */
    private fun setAlphaAllForViews(alpha: Float) {
        binding.title.alpha = alpha
        binding.subtitle.alpha = alpha
        binding.navigationIcon.alpha = alpha
    }

    companion object
}
