/*
 * Round client picture that shows the coach's selected client and opens client selection when
 * tapped. During init it inflates its layout, gets its presenter and image loader injected, and
 * registers itself on the presenter. It then reads the picture ID and pro flag from shared
 * preferences to load the thumbnail and show or hide the pro badge. If there is no local coach
 * client, the widget hides itself. In packages containing the food tracker marker, none of this
 * runs and binding stays uninitialised.
 */
package velrato.android.coaching.presentation.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import velrato.android.coaching.databinding.WidgetCoachClientFabBinding
import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.coaching.presentation.widget.fab.CoachSelectedClientImagePresenter
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.outline.CircleOutlineProvider
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class CoachSelectedClientImage(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), CoachSelectedClientImagePresenter.View {

    @Inject
    lateinit var presenter: CoachSelectedClientImagePresenter
    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var binding: WidgetCoachClientFabBinding

    init {
        // This widget isn't set up in the food tracker apps.
        val applicationPackageName = context.packageName
        if (!applicationPackageName.contains("velrato.virtuagym.foodtracker")) {
            LayoutInflater.from(context).inflate(R.layout.widget_coach_client_fab, this)
            binding = WidgetCoachClientFabBinding.bind(this)
            // Injection must come before any use of presenter or imageLoader, because both are
            // lateinit.
            val injector = CommonInjector.factory.resolveForView(CoachingViewComponent::class, this)
            injector.injectClientImage(this)

            val circleOutlineProvider = CircleOutlineProvider()
            binding.clientPicture.outlineProvider = circleOutlineProvider
            binding.proCircle.setWindowInsetsMargin()
            binding.clientPicture.setOnClickListener {
                presenter.navigator.openSelectCoachClient()
            }

            // This must precede the presenter.coachSelectedClientImage calls below, because view is lateinit.
            presenter.coachSelectedClientImage = this
            val userDetails = presenter.userDetails

            // These preference values are written elsewhere. A missing picture ID is passed to the
            // loader as an empty string, and a missing pro flag counts as false, so the badge is
            // hidden.
            if (userDetails.hasLocalCoachClient()) {
                presenter.coachSelectedClientImage.setProfileImage(VelratoAppBase.prefs.getString("selected_coach_client.picture", ""))
                if (VelratoAppBase.prefs.getBoolean("selected_coach_client.is_pro", false)) {
                    presenter.coachSelectedClientImage.setProBadgeVisible()
                } else {
                    presenter.coachSelectedClientImage.setProBadgeGone()
                }
            } else {
                this.setGone()
            }
        }
    }

    fun setProBadgeVisible() {
        binding.proCircle.setVisible()
        binding.proBadge.setVisible()
    }

    /**
     * The circle is made invisible but the badge is made gone, so the two views are hidden by
     * different helpers.
     */
    fun setProBadgeGone() {
        binding.proCircle.setInvisible()
        binding.proBadge.setGone()
    }

    /**
     * Requests the thumbnail for imageId at the COACH_SELECTED_CLIENT_THUMB_220_220 quality path
     * and delivers it straight into clientPicture. This needs imageLoader to be injected and
     * binding to be set first.
     */
    override fun setProfileImage(imageId: String) {
        val imageRequest = imageLoader.loadThumb(imageId, ImageQualityPath.COACH_SELECTED_CLIENT_THUMB_220_220)
        imageRequest.into(binding.clientPicture)
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
