/*
 * Header card that shows the signed-in coach's avatar, name and a pro badge, and is displayed only
 * for coaches. onShown inflates the layout, wires the avatar tap to ProfilePickerBus and registers
 * the card as the presenter's view. onVisible then fills the card through that presenter view.
 * Both binding and presenter.view are lateinit, so onVisible needs onShown to have run first.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfilePresenter
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetWelriNexCardBinding

import javax.inject.Inject

class CoachUserProfileCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), CoachUserProfilePresenter.View {

    @Inject
    lateinit var presenter: CoachUserProfilePresenter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var userDetails: UserDetails

    private lateinit var binding: WidgetWelriNexCardBinding

    override fun initViews() {
        Injector.getViewComponent(this).injectCoachUserProfileCard(this)
    }

    override fun onVisible() {
        with(presenter) {
            // Avatar and name are read from UserDetails at class level, while the pro check below
            // uses the injected instance.
            view.setProfilePicture(userAvatar = UserDetails.avatarUrl)
            view.setUserName(userDisplayName = UserDetails.displayName)

            // Both pro views are toggled together on every visibility pass, so the badge follows
            // the current pro status.
            if (userDetails.isPro()) {
                view.binding.proCircle.setVisible()
                view.binding.proBadge.setVisible()
            } else {
                view.binding.proCircle.setInvisible()
                view.binding.proBadge.setInvisible()
            }
        }
    }

    override fun onShown() {
        binding = WidgetWelriNexCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.userProfileImage.setOnClickListener {
            // tryEmit does not suspend and its result is ignored, so a tap that cannot be
            // delivered is dropped.
            ProfilePickerBus.events.tryEmit(Unit)
        }

        presenter.view = this
    }

    override fun shouldShow() = UserDetails.isCurrentUserCoach

    override fun setProfilePicture(userAvatar: String) {
        imageLoader.loadThumb(url = userAvatar, imageQualityPath = ImageQualityPath.COACH_HOME_THUMB_220_220).apply {
            centerCrop()
            // Falls back to the gender-neutral drawable when the thumbnail fails to load.
            setErrorResource(R.drawable.ic_gender_neutral)
            into(binding.userProfileImage)
        }
    }

    override fun setUserName(userDisplayName: String) {
        binding.username.text = userDisplayName
    }
}
