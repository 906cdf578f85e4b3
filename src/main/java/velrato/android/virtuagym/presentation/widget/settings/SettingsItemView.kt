/*
 * Provides a ConstraintLayout settings row that inflates its layout into itself and lets callers
 * set its title and subtitle text.
 */
package velrato.android.virtuagym.presentation.widget.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.virtuagym.client.android.databinding.WidgetSettingsItemBinding

@StabilityInferred(parameters = 0)
class SettingsItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the row's views become children of this layout during
     * construction, before any setter can run.
     */
    private val binding: WidgetSettingsItemBinding =
        WidgetSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(string: String) {
        binding.title.text = string
    }

    fun setSubtitle(string: String) {
        binding.subtitle.text = string
    }
}
