/*
 * Custom card view that shows a coach's picture, name, profession, bio and gender icon. On
 * construction it injects its dependencies, inflates and sets its layout binding, and then
 * subscribes its presenter to the coach bus. After that, the presenter pushes data in through the
 * View setters and also directly through binding. Each time the card becomes visible, it asks the
 * presenter to rebind.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter.WelriNexHeaderCardPresenter
import velrato.virtuagym.client.android.databinding.WidgetWelriNexHeaderCardBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class WelriNexHeaderCard(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs), WelriNexHeaderCardPresenter.View {

    @Inject
    lateinit var presenter: WelriNexHeaderCardPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Public because the presenter reads and changes the bio text, the full-bio link and the
     * checkmark through it.
     */
    lateinit var binding: WidgetWelriNexHeaderCardBinding

    init {
        // Injection comes first because presenter is used further down in this block.
        Injector.getViewComponent(this).injectWelriNexHeaderCard(this)

        val inflater = LayoutInflater.from(context)
        binding = WidgetWelriNexHeaderCardBinding.bind(
            inflater.inflate(R.layout.widget_welri_nex_header_card, null, false)
        )

        setContentView(binding.root)

        // Subscribing last means binding and content already exist when the first event's bind
        // touches them.
        presenter.subscribeToCoachDetailsEvents(this)
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectWelriNexHeaderCard(this)
    }

    override fun onVisible() {
        presenter.bindWelriNex()
    }

    /**
     * The card is always shown, even before any coach data has arrived.
     */
    override fun shouldShow(): Boolean {
        return true
    }

    override fun setCoachBio(bio: String?) {
        binding.run {
            coachBioText.text = bio
            // The bio view is made visible on every bind, including when bio is null.
            coachBioText.setVisible()
        }
    }

    override fun setCoachName(name: String) {
        binding.run {
            coachName.text = name
        }
    }

    override fun setCoachProfession(profession: String) {
        binding.run {
            coachProfession.text = profession
        }
    }

    override fun setWelriNexPicture(imageId: String) {
        // Loads a 220 by 220 coach thumb, center-cropped; if loading fails, the gender-neutral
        // drawable is shown instead.
        imageLoader.loadThumb(imageId, ImageQualityPath.COACH_HOME_THUMB_220_220)
            .run {
                centerCrop()
                setErrorResource(R.drawable.ic_gender_neutral)
                into(binding.profilePicture)
            }
    }

    fun setPictureTransitionName(transitionName: String) {
        // The transition name is set on the holder rather than on the image view inside it.
        binding.coachPictureHolder.transitionName = transitionName
    }

    override fun setGender(gender: Gender) {
        // A gender with no drawable leaves the icon unchanged; nothing here hides it again.
        gender.drawableResId?.let {
            ContextCompat.getDrawable(context, it).run {
                binding.genderIcon.setImageDrawable(this)
                binding.genderIcon.visibility = android.view.View.VISIBLE
            }
        }
    }

    companion object {
        const val VERSION = 0
    }
}
