/*
 * Runs the coach's plan screen for one client: one view-binding layout holding activation,
 * workouts, challenge, calendar and nutrition cards, driven by an injected presenter. Injection in
 * onCreate must come first, because onViewCreated then registers this fragment as the presenter's
 * view and subscribes to sync events. onResume refreshes the cards and shows the tab tip through
 * the presenter, and onPause clears the card subscriptions. Pull-to-refresh and calendar
 * confirmations both end in refreshCards.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.virtuagym.client.android.databinding.FragmentCoachClientPlanBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CoachClientPlanFragment : Fragment(), CoachClientPlanPresenter.View {

    @Inject
    lateinit var presenter: CoachClientPlanPresenter

    /**
     * The binding is built lazily, once per fragment instance, so a recreated view hierarchy
     * reuses the same inflated root that onCreateView returns.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCoachClientPlanBinding.inflate(layoutInflater)
    }

    /**
     * Holds the scroll view's original bottom padding, so a repeated onViewCreated doesn't add the
     * navigation bar height twice: with base 16 and bar 48 the padding stays 64, not 112.
     */
    private var scrollBasePaddingBottom: Int? = null

    fun markCalendarLoaded() {
        binding.calendarWidget.skipRefresh = true
    }

    fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Shared by pull-to-refresh, calendar confirmation and onResume; it leaves the refresh spinner
     * running, which only stopRefreshing turns off.
     */
    fun refreshCards() {
        with(binding) {
            activateClientCard.updateVisibility()
            workoutsCard.showWidget()
            challengeCard.showWidget()
            calendarWidget.showWidget()
            nutritionPlanCard.updateVisibility()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handed to the presenter unchanged, after the base class has seen them.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any use of presenter, because reading the lateinit property before
        // injection throws.
        Injector.getFragmentComponent(this).injectCoachClientPlanFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onPause() {
        // Card subscriptions are cleared before super.onPause, so cards stop reacting while the
        // screen is paused.
        binding.confirmationView.resetState()
        binding.challengeCard.presenter.subscriptions.clear()
        binding.workoutsCard.cardPresenter.subscriptions.clear()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Goes through presenter.view, which onViewCreated has already set to this fragment.
        presenter.view.refreshCards()
        presenter.showTabTip()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setOnRefreshListener { refreshCards() }

        binding.confirmationView.setBottomMargin(R.dimen.bottom_navigation_confirmation_bottom_padding)
        // Keep the scroll content clear of the navigation bar
        val scrollView = binding.scrollView
        // On the first call the current padding is read and cached; later calls reuse the cached
        // value.
        val paddingBottom = scrollBasePaddingBottom
            ?: binding.scrollView.paddingBottom.also { scrollBasePaddingBottom = it }
        val bottomPadding = getNavigationBarHeight(requireContext()) + paddingBottom
        scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, bottomPadding)

        binding.calendarWidget.listener = (object : CalendarDayPageFragment.Listener {
            override fun onConfirmed(confirmationText: String) {
                presenter.showConfirmation(confirmationText)
                presenter.view.refreshCards()
            }

            override fun onCancelled() {
                // The activity is null once the fragment is detached, in which case no tip is
                // shown; otherwise the plan tab tip is shown again.
                presenter.view.activity?.let {
                    presenter.showTabTip()
                }
            }
        })

        // The view must be set before subscribeToSyncEvents, so that sync events reaching the
        // presenter find this fragment.
        presenter.view = this
        presenter.subscribeToSyncEvents()
    }
}
