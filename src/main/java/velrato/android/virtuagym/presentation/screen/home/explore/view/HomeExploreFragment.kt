/*
 * Shows the explore tab of the bottom navigation: a toolbar, a search bar and content cards that
 * refresh on resume, on pull-to-refresh and when the member's club changes. Dependencies are
 * injected in onCreate, the binding is made in onCreateView, and the presenter gets this fragment
 * as its view in onViewCreated. The bottom navigation calls onSelected, onUnselected and
 * onReselected, which track analytics, reset scrolling and toggle the visible flag.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentHomeExploreBinding
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeExploreFragment : Fragment(), HomeExplorePresenter.View, BottomNavigationItem.BottomNavItemView {

    lateinit var binding: FragmentHomeExploreBinding

    @Inject
    lateinit var presenter: HomeExplorePresenter

    /**
     * Set true on selection and false on reselection; gates the screen-view event in onSelected.
     */
    var visible = false

    override fun onSelected() {
        setupToolbar()

        (activity as BaseActivity?)?.setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        visible = true
        // Skips tracking and refreshing when selection comes before onCreate has injected the
        // presenter.
        if (::presenter.isInitialized) {
            presenter.apply {
                if (view.visible) {
                    analyticsInteractor.trackScreenView(AnalyticsScreen.HOME_EXPLORE)
                }
                analyticsInteractor.trackAction(AnalyticsEvent.ACTION_EXPLORE_TAB_CLICK)

                val clubId = userDetails.clubId
                // A club id of zero or below leaves lastUserId unchanged. Example: lastUserId 7
                // and clubId 9 refreshes every widget and stores 9; lastUserId null and clubId 9
                // stores 9 and refreshes only the challenge card.
                if (clubId > 0) {
                    if (lastUserId != null && lastUserId != clubId) {
                        view.refreshExploreWidgets()
                        lastUserId = clubId
                        return
                    }
                    lastUserId = clubId
                }

                view.binding.challengeExploreCard.refresh()
            }
        }
    }

    private fun setupToolbar() {
        if (activity != null) {
            val baseActivity = activity as AppCompatActivity
            baseActivity.setSupportActionBar(binding.toolbar)
            baseActivity.supportActionBar?.setTitle(R.string.explore_tab_title)
            binding.toolbar.setStatusBarPadding()
        }
    }

    override fun onUnselected() {
        // Returns the list to its top so the tab reopens at its start.
        binding.nestedScrollView.scrollTo(0, 0)
        binding.nestedScrollView.fling(-5000)
    }

    override fun onReselected() {
        visible = false
    }

    override fun setTitle(title: String) {}

    fun refreshExploreWidgets() {
        // Each refresh runs in its own coroutine in lifecycleScope, so they are cancelled with the
        // fragment's lifecycle; the AI coach card is not among them.
        listOf<() -> Unit>(
            { binding.workoutsCard.refresh() },
            { binding.challengeExploreCard.refresh() },
            { binding.activitiesExploreCard.refresh() },
            { binding.videoWorkoutExploreWidget.refresh() },
            { binding.eventExploreCard.refresh() },
            { binding.vodExploreWidget.refresh() }
        ).forEach {
            lifecycleScope.launch { it() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads presenter and its injected services.
        Injector.getFragmentComponent(this).injectHomeExploreFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        val rootView = LayoutInflater
            .from(context)
            .inflate(R.layout.fragment_home_explore, container, false)
        binding = FragmentHomeExploreBinding.bind(rootView)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clears the workouts card presenter's subscriptions while the fragment is paused;
        // onResume refreshes the card again.
        binding.workoutsCard.cardPresenter.subscriptions.clear()
        binding.activitiesExploreCard.cardPresenter.apply {
        }
    }

    override fun onResume() {
        super.onResume()

        // Every card except the challenge card reloads on each resume; onSelected refreshes that
        // one.
        binding.aiCoachPromotionCard.refresh()
        binding.eventExploreCard.refresh()
        binding.workoutsCard.refresh()
        binding.activitiesExploreCard.refresh()
        binding.vodExploreWidget.refresh()
        binding.videoWorkoutExploreWidget.refresh()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.brandAwareSwipeRefreshLayout.setOnRefreshListener { presenter.onSwipeToRefresh() }

        binding.searchBarCard.setOnClick(ExploreClickListener(this, ExploreClickListener.CLICK_EXPLORATORY_SEARCH))

        binding.workoutsCard.apply {
            // Explore mode gives the card its "show all" action and counts item clicks.
            setInExploreMode(true)
            cardPresenter.isInExploreMode = true
        }

        binding.aiCoachPromotionCard.setOnClick(ExploreClickListener(this, ExploreClickListener.CLICK_AI_COACH))

        // Gives the presenter this fragment as its view, which onSwipeToRefresh and the club check
        // in onSelected read. A null or empty hint hides the search bar entirely.
        presenter.apply {
            this.view = this@HomeExploreFragment
            val searchHint = searchInteractor.getSearchHint()
            if (!searchHint.isNullOrEmpty()) {
                binding.searchBarCard.setHint(searchHint)
                binding.searchBarCard.setVisible()
            } else {
                binding.searchBarCard.setGone()
            }
        }
    }

    companion object
}
