/*
 * Shows the user's primary club on a home card: its name, logo, a logo background in the primary
 * brand colour, and an optional switch action. onShown inflates the layout and wires the tap to
 * club details. onVisible points the presenter's view back at this card, loads the club and pushes
 * it through the setters. The presenter owns the subscriptions, which are reset on each onVisible
 * and cleared on detach.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club

import android.content.Context
import velrato.android.common.extensions.subscribeWith
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.parseIdList
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetHomeMeClubBinding
import javax.inject.Inject

class AccountClubView : BaseCardView, AccountClubViewPresenter.AccountClubView {

    @Inject
    lateinit var presenter: AccountClubViewPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    lateinit var binding: WidgetHomeMeClubBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun initViews() {
        Injector.getViewComponent(this).injectAccountClubView(this)
    }

    override fun onVisible() {
        with(presenter) {
            // This must be set first, because both the subscription and the top-action code below
            // reach the card through presenter.view.
            view = this@AccountClubView
            // Clearing first keeps repeated onVisible calls from stacking club lookups.
            subscriptions.clear()
            subscriptions.add(
                clubRepository
                    .findPrimaryClub()
                    .applySchedulers()
                    .subscribeWith { club ->
                        view.setName(club.name)
                        // A club without a logo URL hands the image loader an empty string instead
                        // of null.
                        view.setIcon(club.logoUrl ?: "")
                        view.setIconBackgroundColor(primaryColor.resolveColor())
                    }
            )
            // This reads binding from onShown, so onShown must run before onVisible or the
            // lateinit access throws; freemium coaching makes the club row unclickable, and every
            // other case makes it clickable again.
            if (clubFeatures.isFreemiumCoaching()) {
                view.binding.clubDetailsContainer.isClickable = false
            } else {
                view.binding.clubDetailsContainer.isClickable = true
            }
        }
        // Users without coaching features never get a top action.
        if (!presenter.userDetails.hasCoachingFeatures()) {
            presenter.view.hideTopAction()
        } else {
            // Only employees linked to more than one club get the switch action.
            if (VelratoAppBase.getPrefs().getString("profile.employee_clubs", "").parseIdList().size > 1) {
                presenter.view.setTopAction(resources.getString(R.string.switch_word)) {
                    // The card does no switching itself; it only emits Unit on
                    // ProfilePickerBus.events.
                    ProfilePickerBus.events.tryEmit(Unit)
                }
            } else {
                presenter.view.hideTopAction()
            }
        }
    }

    override fun onShown() {
        setTitle(resources.getString(R.string.club))
        // Each call inflates a fresh binding and replaces the previous one, so the setters write
        // into the latest content view.
        binding = WidgetHomeMeClubBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.clubDetailsContainer.setOnClick { presenter.navigator.openClubDetail() }
    }

    override fun shouldShow() = userDetails.hasPrimaryClub()

    override fun onDetachedFromWindow() {
        // This stops the club lookup from calling setters on a card that has left the window.
        presenter.subscriptions.clear()
        super.onDetachedFromWindow()
    }

    override fun setIcon(url: String) {
        imageLoader.load(url)
            .centerInside()
            .into(binding.clubIcon)
    }

    override fun setIconBackgroundColor(color: Int) {
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // users of the same background resource.
        binding.clubIconBackground.background.mutate().setTintColor(color)
    }

    override fun setName(name: String) {
        binding.clubName.setText(name)
    }

    /** Today's opening hours under the club's name; an empty text hides the line. */
    override fun setSubtitle(subtitle: String) {
        val subtitleView = binding.root.findViewById<TextView>(R.id.club_subtitle)
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
    }
}
