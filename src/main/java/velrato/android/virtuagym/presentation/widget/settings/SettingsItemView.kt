package velrato.android.virtuagym.presentation.widget.settings

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.virtuagym.client.android.databinding.WidgetSettingsItemBinding

@StabilityInferred(parameters = 0)
class SettingsItemView protected constructor() : ConstraintLayout(null) {

    private val binding: WidgetSettingsItemBinding
        get() = TODO()

    fun setTitle(string: String) {
        TODO()
    }

    fun setSubtitle(string: String) {
        TODO()
    }
}
