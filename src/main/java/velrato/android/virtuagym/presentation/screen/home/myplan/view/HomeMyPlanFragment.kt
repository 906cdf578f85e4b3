/*
 * Runs the calendar tab of the home screen: a calendar widget, a habits week widget, a challenge
 * card, a toolbar greeting and an optional my-plan menu entry. An injected presenter holds the
 * logic; the fragment calls it at lifecycle points and exposes refresh and display methods for it
 * to call back. Calls must follow this order: onCreate injects, onCreateView creates the binding,
 * and onViewCreated wires the listeners and then attaches the presenter. The habitsVisible flag is
 * set while the tab is selected, and onResume uses it to limit screen tracking and view reloads to
 * the active tab.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.work.ExistingWorkPolicy
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.WindowInsetsApplier
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentHomeMyPlanBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class HomeMyPlanFragment : Fragment(), BottomNavigationItem.BottomNavItemView, HomeMyPlanPresenter.View {
    companion object {
        /**
         * Tag for log lines that record reloads reaching the challenge card.
         */
        private const val CHALLENGE_CALL_ISSUE_LOG_TAG = "Challenge call issue"
    }

    @Inject lateinit var presenter: HomeMyPlanPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var permissionRequester: PermissionRequester

    /**
     * Set in onCreateView; every method that touches views needs it, which is why onUnselected
     * checks it first.
     */
    lateinit var binding: FragmentHomeMyPlanBinding

    private val subscriptions = CompositeSubscription()
    /**
     * Read when the options menu is built; onResume sets it and then invalidates the menu so the
     * new value takes effect.
     */
    var showMyPlanMenuItem = false
    var habitsVisible = false
    /**
     * First set to the calendar string by updateToolbar, or by setGreeting; kept so that later
     * toolbar updates reuse the last title.
     */
    private lateinit var actionBarTitle: String
    /**
     * Stored until the next onResume, which hands it to the presenter once and clears it so it is
     * not replayed on later resumes.
     */
    var pendingRedirect: CalendarWidget.RedirectData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // Injection happens here, before the view exists, because onViewCreated and onResume use
        // the presenter.
        Injector.getFragmentComponent(this).injectHomeMyPlanFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        binding.toolbar.inflateMenu(R.menu.menu_my_plan)
        // The item's visibility follows showMyPlanMenuItem; if the item is not found, the safe
        // call skips it.
        val myPlanMenuItem = menu.findItem(R.id.my_plan)
        myPlanMenuItem?.isVisible = showMyPlanMenuItem

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment manager adds the returned view.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_home_my_plan, container, false)
        binding = FragmentHomeMyPlanBinding.bind(view)

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.my_plan) {
            // The click is tracked first, then MyPlanActivity opens with a push-in-from-right
            // transition, and returning true consumes the event.
            presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_MY_PLAN_CLICK)
            val navigator = presenter.navigator
            navigator.startActivityWithTransition(
                Intent(navigator.activity, MyPlanActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the subscriptions here, including those of the challenge card's presenter,
        // stops results from reaching the views while paused.
        subscriptions.clear()
        binding.confirmationView.resetState()
        binding.challengeCard.presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        pendingRedirect?.let { redirectData ->
            presenter.handleRedirect(redirectData)
            pendingRedirect = null
        }

        // The entry shows when any club has habits enabled or any plan feature. For example,
        // habits disabled everywhere but a plan feature present still shows it. Invalidating makes
        // onCreateOptionsMenu run again.
        if (presenter.clubFeatures.isEnabledByAnyClub(ClubFeatureOption.HABITS) ||
            presenter.clubFeatures.hasAnyPlanFeature()) {
            presenter.view.showMyPlanMenuItem = true
            presenter.view.activity?.invalidateOptionsMenu()
        } else {
            presenter.view.showMyPlanMenuItem = false
            presenter.view.activity?.invalidateOptionsMenu()
        }

        // Habits load on every resume, whether or not this tab is selected.
        presenter.loadHabits()

        // habitsVisible is set by onSelected and cleared by onUnselected, so the screen is tracked
        // and the views are reloaded only while this tab is active.
        if (presenter.view.habitsVisible) {
            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.HOME_CALENDAR)
        }

        if (presenter.view.habitsVisible) {
            Logger.logWithTag("Calling view.reloadViews from onViewResumed", CHALLENGE_CALL_ISSUE_LOG_TAG)
            presenter.view.reloadViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateToolbar()

        // Both spinner offsets move down by input_spacing, so the spinner keeps its travel
        // distance but starts lower.
        val topMargin = resources.getDimension(R.dimen.input_spacing).toInt()
        binding.swipeRefresh.setProgressViewOffset(
            false,
            binding.swipeRefresh.progressViewStartOffset + topMargin,
            binding.swipeRefresh.progressViewEndOffset + topMargin
        )
        // Pulling down starts a full sync; the syncing indicator shows its progress instead of the
        // refresh spinner, and the views reload when the sync finishes (observeSync).
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            // KEEP ignores the request if a full sync with this name is already pending or
            // running, so repeated pulls do not stack syncs.
            presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.FULL_SYNC.type, ExistingWorkPolicy.KEEP)
            presenter.observeSync()
        }

        binding.confirmationView.setBottomMargin(R.dimen.bottom_navigation_confirmation_bottom_padding)

        binding.calendarWidget.listener = object : CalendarDayPageFragment.Listener {
            // After a confirmation, habits reload, the text is shown, and the calendar and habits
            // widget are refreshed so they reflect the confirmed entry.
            override fun onConfirmed(confirmationText: String) {
                presenter.loadHabits()
                presenter.showConfirmation(confirmationText)
                presenter.view.refreshCalendar()
                presenter.view.refreshHabitsOverview()
            }

            override fun onCancelled() {
                // The empty-state cancel is tracked as a FAB menu click with method
                // "empty_state_button", then the home activity's navigation FAB menu is toggled;
                // the cast assumes the host is HomeActivity.
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.METHOD, "empty_state_button")
                presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_FAB_MENU_CLICKED, builder)
                presenter.view.activity?.let { activity ->
                    (activity as HomeActivity).presenter.toggleNavigationFab()
                }
            }
        }

        binding.syncingIndicator.setOnApplyWindowInsetsListener(
            WindowInsetsApplier(binding.syncingIndicator, 1)
        )

        // This comes last so that any callback from the presenter finds the toolbar, listeners and
        // binding ready.
        presenter.onViewAttached(this)
    }

    /**
     * Left empty on purpose; the title comes from updateToolbar and setGreeting.
     */
    override fun setTitle(title: String) {}

    override fun onSelected() {
        // The toolbar is installed again as the support action bar, since another tab may have
        // installed its own.
        updateToolbar()
        (activity as BaseActivity?)?.setSystemUI(
            BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
        )
        habitsVisible = true
        activity?.let { activity ->
            (activity as HomeActivity).binding.navigationFab.run {
                clearAnimation()
                show()
            }
        }
        // Selection can arrive before onCreate has injected the presenter, so the call is skipped
        // until then.
        if (this::presenter.isInitialized) presenter.onViewBecomesActive()
    }

    override fun onUnselected() {
        habitsVisible = false
        // Scrolling back to the top means a later return shows the start of the page; the check
        // covers calls made before the view exists.
        if (this::binding.isInitialized) binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Re-tapping the tab only brings the navigation FAB back into view.
     */
    override fun onReselected() {
        activity?.let { activity ->
            (activity as HomeActivity).binding.navigationFab.run {
                clearAnimation()
                show()
            }
        }
    }

    fun showSyncingIndicator() = binding.syncingIndicator.showSyncing()

    fun hideHabitsSubtitle() {
        binding.habitsSubtitle.setGone()
    }

    fun updateToolbar() {
        // Nothing happens while the fragment is detached; the title defaults to the calendar
        // string only on the first call.
        activity?.let { activity ->
            if (!this::actionBarTitle.isInitialized) {
                actionBarTitle = resources.getString(R.string.calendar)
            }

            (activity as BaseActivity).run {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.title = actionBarTitle
            }
            // Padding keeps the toolbar content below the status bar.
            binding.toolbar.setStatusBarPadding()
        }
    }

    fun setGreeting(name: String, isHabitsEnabled: Boolean) {
        try {
            // A trailing comma is added when habits are on. For example, greeting "Hi" and name
            // "X" give "Hi X," with habits and "Hi X" without.
            actionBarTitle = if (isHabitsEnabled) {
                "${resources.getString(R.string.greeting)} $name,"
            } else {
                "${resources.getString(R.string.greeting)} $name"
            }

            (activity as BaseActivity).supportActionBar?.title = actionBarTitle
        } catch (e: IllegalStateException) {
            // Ignored when the fragment is not attached
        }
    }

    /**
     * Used on its own after a confirmation and, through reloadViews, on resume.
     */
    fun refreshCalendar() {
        binding.calendarWidget.refreshContent()
    }

    fun refreshHabitsOverview() {
        // The habits week widget loads its habits itself (or hides when the club has no habits).
        binding.cyvoNix.presenter.updateWidgetVisibility()
    }

    /**
     * Reloads the three content areas; onResume calls it only while the tab is selected.
     */
    fun reloadViews() {
        refreshCalendar()
        refreshHabitsOverview()
        binding.challengeCard.reload()
    }
}
