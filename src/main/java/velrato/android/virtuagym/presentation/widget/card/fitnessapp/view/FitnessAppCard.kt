/*
 * Shows coaches a card for their club's app, filled by FitnessAppCardPresenter. When the card
 * becomes visible, it registers itself with the presenter and subscribes to the primary club, and
 * the presenter calls the View setters back with the result. In freemium coaching mode, the
 * setters replace the club name with the generic fitness-app string and the club icon with a fixed
 * thumbnail. The setters read `binding`, which is lateinit and set in onShown, so a callback that
 * arrives before onShown throws.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewAccountFitnessappCardBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FitnessAppCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), FitnessAppCardPresenter.View {

    /**
     * Each call replaces the previous primary-club subscription in the CompositeSubscription
     * before loading again.
     */
    override fun onVisible() {
        // Attaching the card here lets the presenter's callbacks reach it.
        presenter.card = this
        presenter.subscriptions.clear()
        presenter.subscriptions.add(presenter.clubRepository.findPrimaryClub()
            .applySchedulers()
            .subscribeWith { club -> presenter.onClubReceived(club) })
    }

    override fun onDetachedFromWindow() {
        // Clearing here stops club results from reaching a detached card.
        presenter.subscriptions.clear()
        super.onDetachedFromWindow()
    }

    @Inject lateinit var presenter: FitnessAppCardPresenter
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var imageLoader: ImageLoader

    private lateinit var binding: ViewAccountFitnessappCardBinding

    override fun initViews() {
        Injector.getViewComponent(this).injectFitnessAppCard(this)
    }

    override fun onShown() {
        binding = ViewAccountFitnessappCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A card tap opens the fitness app through the presenter's navigator.
        setCardClickListener { presenter.navigator.openFitnessApp() }
    }

    override fun shouldShow(): Boolean {
        // Only coaches see this card.
        return userDetails.isCurrentUserCoach
    }

    override fun setCardTitle(clubName: String) {
        if (clubFeatures.isFreemiumCoaching()) {
            // In freemium mode the club name is ignored; otherwise a club "Gym X" gives "Gym X" +
            // " " + the app string.
            setTitle(resources.getString(R.string.fitness_app) + " " + resources.getString(R.string.app))
        } else {
            setTitle(clubName + " " + resources.getString(R.string.app))
        }
    }

    override fun setDescriptionText(clubName: String) {
        if (clubFeatures.isFreemiumCoaching()) {
            val workoutAppText = resources.getString(R.string.fitness_app)
            // In freemium mode the generic fitness-app string takes the club name's place in the
            // description format.
            val workoutAppText2 = resources.getString(R.string.fitness_app_description, workoutAppText)
            binding.contentText.text = workoutAppText2
        } else {
            val workoutAppText = resources.getString(R.string.fitness_app_description, clubName)
            binding.contentText.text = workoutAppText
        }
    }

    override fun setIcon(iconUrl: String) {
        var url = iconUrl
        if (clubFeatures.isFreemiumCoaching()) {
            // In freemium mode a fixed thumbnail at 140×140 notification quality replaces the club
            // URL. The tinted background is hidden, so the primary colour set by
            // setIconBackgroundColor does not show.
            url = imageLoader.getThumbUrl("a9c07912d9a65855f4d69b1023dd639cdb22.png", ImageQualityPath.NOTIFICATION_THUMB_140_140)
            binding.clubIconBackground.visibility = View.GONE
        }
        // Loads whichever URL is left, which may be "" when the club had neither social URL.
        imageLoader.load(url).into(binding.contentImage)
    }

    override fun setIconBackgroundColor(primaryColorValue: Int) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        val icon = binding.clubIconBackground.background.mutate()
        icon.setTintColor(primaryColorValue)
    }
}
