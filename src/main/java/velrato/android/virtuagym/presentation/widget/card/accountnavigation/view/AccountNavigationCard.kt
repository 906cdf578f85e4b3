/*
 * Builds an account card whose rows are navigation items, chosen from club features, a stored
 * preference flag and the user's coach membership. initViews injects the dependencies. onShown
 * inflates the layout, sets up the RecyclerView and its adapter, and attaches the card to the
 * presenter. onVisible then rebuilds every row and pushes the list into the adapter. Row taps go
 * from the adapter to presenter.onItemClick, and the loading and network-error helpers show
 * dialogs built by the injected factory.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter.AccountNavigationCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewAccountNavigationCardBinding
import javax.inject.Inject

class AccountNavigationCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), AccountNavigationCardPresenter.View {

    @Inject
    lateinit var presenter: AccountNavigationCardPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var feedbackDialogPresenter: FeedbackOptionsPresenter

    /**
     * Set only in onShown, so reading it earlier throws, as with any unset lateinit property.
     */
    lateinit var binding: ViewAccountNavigationCardBinding
    /**
     * Kept so showLoading can dismiss a dialog it opened earlier before opening another one.
     */
    private var loadingDialog: LoadingDialog? = null
    interface Listener {
        fun onObvadorClick()
    }

    /**
     * Must be set through setOnObvadorClickListener before anything reads it, or the lateinit
     * access throws.
     */
    lateinit var obvadorClickListener: Listener

    fun setOnObvadorClickListener(listener: Listener) {
        obvadorClickListener = listener
    }

    override fun initViews() {
        // Fills presenter, dialogFactory and feedbackDialogPresenter, which every later call on
        // this card needs.
        Injector.getViewComponent(this).injectAccountNavigationCard(this)
    }

    /**
     * Created in onShown. onVisible reaches it through presenter.view, so onShown has to run
     * before onVisible.
     */
    private lateinit var adapter: NavigationCardAdapter

    override fun onShown() {
        binding = ViewAccountNavigationCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // getDimension gives pixels as a float, and toInt drops the fraction.
        val dimension = resources.getDimension(R.dimen.navigation_item_spacing).toInt()
        val decoration = VerticalSpaceItemDecoration(dimension, false)
        binding.recyclerView.addItemDecoration(decoration)

        // The adapter only forwards taps, and the presenter decides what each item does.
        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClick(navigationCardItem: NavigationCardItem) {
                presenter.onItemClick(navigationCardItem)
            }
        })
        binding.recyclerView.adapter = adapter

        // Set last, so that when the presenter gets this card the adapter and binding already
        // exist.
        presenter.view = this
    }

    override fun onVisible() {
        // The items go to the adapter of the card the presenter is attached to
        val card = presenter.view
        val navigationCardItemList = mutableListOf<NavigationCardItem>()
        val clubFeatures = presenter.clubFeatures
        // The profile row needs both the preference flag, which is false when unset, and a coach
        // user.
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "feature.enable_coach_finder", false)) {
            if (presenter.userDetails.isCurrentUserCoach()) {
                NavigationCardItem(
                    iconResId = R.drawable.ic_suitcase,
                    titleResId = R.string.professional_profile,
                    subtitleResId = R.string.professional_profile_subtitle,
                    type = "profile_type"
                ).also {
                    navigationCardItemList.add(it)
                }
            }
        }
            if (clubFeatures.isFreemiumCoaching()) {
               val membershipType = presenter.coachMembershipInteractor.getCoachMembershipType()
                // A when used as an expression must cover every enum value, so adding a membership
                // type will not compile until it gets a title here. For example, GOLD gives the
                // tier_gold title.
                val membershipTypeResId = when(membershipType){
                    CoachMembership.Type.FREE -> {
                        R.string.upgrade_to_premium
                    }
                    CoachMembership.Type.SILVER -> {
                        R.string.tier_silver
                    }
                    CoachMembership.Type.GOLD -> {
                        R.string.tier_gold
                    }
                    CoachMembership.Type.DIAMOND -> {
                        R.string.tier_diamond
                    }
                }
                NavigationCardItem(
                    iconResId = R.drawable.ic_spaceship_icon,
                    titleResId = membershipTypeResId,
                    subtitleResId = R.string.manage_membership,
                    type = "membership_type",
                )
                    .also {
                        navigationCardItemList.add(it)
                    }
            }
        // The order of the checks is the order of the rows: profile, membership, obvador, then FAQ
        // or feedback.
        if (clubFeatures.isObvadorEnabled()) {
            // Example: a freemium club with the flag off, a SILVER member and this feature on gets
            // the rows membership (tier_silver), obvador, then FAQ.
            NavigationCardItem(
                iconResId = R.drawable.ic_share_heart_rate,
                titleResId = R.string.obvador,
                subtitleResId = R.string.obvador_explentation_short,
                type = "obvador_type"
            ).also {
                navigationCardItemList.add(it)
            }
        }

            // Exactly one of FAQ or feedback is always added, so the list has at least one row and
            // at most four.
            if (clubFeatures.isFreemiumCoaching()) {
                NavigationCardItem(
                    iconResId = R.drawable.ic_chat,
                    titleResId = R.string.faq,
                    subtitleResId = R.string.faq_subtitle,
                    type = "faq_type"
                )
                    .also {
                        navigationCardItemList.add(it)
                    }
            }else{
                NavigationCardItem(
                    iconResId = R.drawable.ic_send,
                    titleResId = R.string.menu_give_feedback,
                    subtitleResId = R.string.give_feedback_subtitle,
                    type = "feedback_type"
                )
                    .also {
                        navigationCardItemList.add(it)
                    }
            }

        // The whole list is replaced on each call, and notifyDataSetChanged redraws every row
        // because the adapter does not refresh on assignment.
        card.adapter.items = navigationCardItemList
        card.adapter.notifyDataSetChanged()
    }

    /**
     * Returns true unconditionally and checks no feature.
     */
    override fun shouldShow() = true

    fun showLoading() {
        // Dismisses any dialog this card opened earlier, so repeated calls do not stack loading
        // dialogs.
        loadingDialog?.dismiss()
        loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.loading)).also { it.show() }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }


    /**
     * Builds and shows a new message dialog on each call, without keeping a reference to it.
     */
    fun showNetworkError() {
        val networkErrorMessage = resources.getString(R.string.error_action_requires_network)
        dialogFactory.getMessageDialog(networkErrorMessage).show()
    }
}
