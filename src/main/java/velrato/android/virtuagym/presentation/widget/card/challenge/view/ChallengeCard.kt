package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetChallengeCardBinding
import javax.inject.Inject

/**
 * The "challenges" card of the plan screens: the member's joined, running challenges, or a
 * promotion that leads to the challenge overview when there are none.
 */
class ChallengeCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), ChallengeCardPresenter.View {

    @Inject
    lateinit var presenter: ChallengeCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var binding: WidgetChallengeCardBinding

    override val shouldShow: Boolean
        get() = clubFeatures.isChallengesEnabled()

    override fun setupViews() {
        // Injection happens here, so the injected fields are unusable until setupViews has run.
        Injector.getViewComponent(this).injectChallengeCard(this)
    }

    override fun onShown() {
        binding = WidgetChallengeCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setTitle(R.string.challenges)
        // "Show all" opens the challenge overview, in history mode when the member may see it.
        setTopActionTitleRes(R.string.show_all, ChallengeCardClickListener(this, 2))
        presenter.view = this
    }

    override fun refreshContent() {
        showLoadingProgress()
        presenter.loadJoinedChallenges()
    }

    /** Reloads the joined challenges (the plan screen calls this when it comes back). */
    fun reload() {
        refresh()
    }

    override fun setCardTitle(cardTitle: String) {
        setTitle(cardTitle)
    }

    fun showLoadingProgress() {
        binding.rvItems.setGone()
        binding.loadingView.loader.setVisible()
    }

    /** The promotion's action: opens the challenge overview to join or create a challenge. */
    fun navigateToCreatingNewChallenge() {
        ChallengeCardClickListener(this, 0).onClick(this)
    }
}
