package velrato.android.virtuagym.presentation.widget.settings

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.virtuagym.client.android.databinding.WidgetSettingsNavigationBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SettingsNavigationView protected constructor() : ConstraintLayout(null) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    private val binding: WidgetSettingsNavigationBinding
        get() = TODO()

    fun setSubtitle(string: String) {
        TODO()
    }

    fun getNavigationIcon(): ImageView {
        TODO()
    }

    fun setNavigationIcon(drawable: Drawable) {
        TODO()
    }

    fun setErrorMessage(message: String) {
        TODO()
    }

    private fun setAlphaAllForViews(alpha: Float) {
        TODO()
    }

    companion object
}
