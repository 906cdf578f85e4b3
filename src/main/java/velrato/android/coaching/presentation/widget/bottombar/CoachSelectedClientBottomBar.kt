/*
 * Bottom bar that shows the coach's selected client and opens client selection when tapped. During
 * init it inflates its layout, gets its presenter injected, and registers itself as the
 * presenter's view. It then either shows the client name stored in shared preferences or hides
 * itself. All of this is skipped when the package name contains the food tracker marker.
 */
package velrato.android.coaching.presentation.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import velrato.android.coaching.databinding.WidgetCoachClientBottomBarBinding
import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

/**
 * Bottom bar that shows the name of the coach's selected client.
 */
class CoachSelectedClientBottomBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), CoachSelectedClientBottomBarPresenter.View {

    @Inject
    lateinit var presenter: CoachSelectedClientBottomBarPresenter

    lateinit var binding: WidgetCoachClientBottomBarBinding

    init {
        // This widget isn't set up in the food tracker apps.
        val applicationPackageName = context.packageName
        // When this check fails, nothing is inflated and binding stays uninitialised, so
        // setLabelText must not be called in that case.
        if (!applicationPackageName.contains("velrato.virtuagym.foodtracker")) {
            LayoutInflater.from(context).inflate(R.layout.widget_coach_client_bottom_bar, this)
            binding = WidgetCoachClientBottomBarBinding.bind(this)
            // Injection has to happen before the presenter is used below, because presenter is
            // lateinit and would throw if read earlier.
            val injector = CommonInjector.factory.resolveForView(CoachingViewComponent::class, this)
            injector.injectBottomBar(this)

            binding.labelHolder.setWindowInsetsListener()
            binding.labelHolder.setOnClickListener {
                presenter.navigator.openSelectCoachClient()
            }
            // This must come before presenter.view.setLabelText, since view is lateinit on the
            // presenter.
            presenter.view = this
            val userDetails = presenter.userDetails
            if (userDetails.hasLocalCoachClient()) {
                // If no name is stored under this key, the label shows an empty string.
                presenter.view.setLabelText(VelratoAppBase.prefs.getString("selected_coach_client.name", ""))
            } else {
                this.setGone()
            }
        }
    }

    override fun setLabelText(name: String) {
        binding.label.text = name
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
