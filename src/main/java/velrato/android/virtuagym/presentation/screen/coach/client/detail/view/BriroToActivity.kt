/*
 * Coach-side screen for one selected client: a toolbar, a five-page tab pager (plan, performance,
 * notes, coaching, account), a navigation FAB and a contact menu, all driven by two injected
 * presenters that call back through the View interfaces. onCreate must inflate, inject, build the
 * pager and only then wire the presenter, which appends a selected-client sync and observes the
 * DEFAULT sync work. onResume reloads data and onPause clears both presenters' subscriptions, so
 * loading restarts on every return to the screen. Results from other screens are routed to the
 * image picker, to a re-sync after activation, or into stream items handed back on finish.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import androidx.work.WorkInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.extensions.WindowInsetsHandler
import velrato.android.common.extensions.observeLiveData
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.BriroToPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.BriroToPresenterOnActivityResultClosure
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.LoadingDialogAction
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewDialogListener
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityBriroToBinding
import javax.inject.Inject

/**
 * Implements both presenters' View interfaces, so either presenter can drive the FAB and the
 * loading dialog of this one screen.
 */
@Suppress("TooManyFunctions", "LargeClass")
@StabilityInferred(parameters = 0)
class BriroToActivity : BaseActivity(), BriroToPresenter.View, ActivateCoachClientPresenter.View {

    @Inject
    lateinit var presenter: BriroToPresenter

    @Inject
    lateinit var activateClientCoachClientPresenter: ActivateCoachClientPresenter

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread reads it.
     */
    val binding: ActivityBriroToBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBriroToBinding.inflate(layoutInflater)
    }
    /**
     * Tab order is fixed in onCreate; onNewIntent casts item 0 to CoachClientPlanFragment and
     * depends on that order.
     */
    lateinit var tabAdapter: TabPagerAdapter
    /**
     * Assigned on the first invite prompt; showInviteDialogIfNeeded checks isInitialized before
     * reading it.
     */
    lateinit var invitationDialogFragment: CoachClientInvitationDialogFragment
    /**
     * Read by onPrepareOptionsMenu to set the contact item's visibility.
     */
    private var showContactMenu = true
    /**
     * Holds only the most recent dialog; dismissLoadingDialog acts on that one.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Injection comes before any presenter, color or dialog factory use below.
        Injector.getActivityComponent(this).injectBriroToActivity(this)

        setSupportActionBar(binding.toolbar)
        // tabTitles[0] is the plan title, matching the first page the pager opens on.
        supportActionBar?.setTitle(tabTitles[0])

        binding.toolbar.apply {
            setStatusBarPadding()
            displayBackArrow(binding.toolbar)
        }

        binding.toolbarIcon.setOnClick(BriroToCallback(this, 0))
        // Move the toolbar icon below the status bar
        val toolbarIconLayoutParams = binding.toolbarIcon.layoutParams as FrameLayout.LayoutParams
        // The icon sits in a FrameLayout, so its top margin grows by the status bar height; for
        // example a margin of 8 px plus a 24 px bar gives 32 px. Assigning the params back makes
        // the view lay itself out again.
        toolbarIconLayoutParams.topMargin += statusBarHeight
        binding.toolbarIcon.layoutParams = toolbarIconLayoutParams
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Tab order fixes the indexes used everywhere else: 0 plan, 1 performance, 2 notes, 3
        // coaching, 4 account, the same order as the icon list and tabTitles.
        tabAdapter = TabPagerAdapter(supportFragmentManager)
        tabAdapter.addTabs(arrayListOf<Tab>().apply {
            add(
                Tab(
                    CoachClientPlanFragment(),
                    ""
                )
            )
            add(
                Tab(
                    CoachClientPerformanceFragment(),
                    ""
                )
            )
            add(
                Tab(
                    NoteOverviewFragment(),
                    ""
                )
            )
            add(
                Tab(
                    CoachClientCoachingFragment(),
                    ""
                )
            )
            add(
                Tab(
                    CoachClientAccountFragment(),
                    ""
                )
            )
        })

        binding.pager.apply {
            // The pager does not save or restore its own state (such as the current page) when the
            // activity is recreated.
            isSaveEnabled = false
            adapter = tabAdapter
            // With five pages, a limit of 4 keeps every page alive whichever page is current.
            offscreenPageLimit = LAST_TAB_INDEX
            // keyline1 is converted to whole pixels for the gap between pages, which is painted
            // with the secondary screen background.
            pageMargin = resources.getDimension(R.dimen.keyline1).toInt()
            setPageMarginDrawable(R.color.bg_screen_secondary)
        }

        binding.tabLayout.apply {
            // setupWithViewPager creates one tab per adapter page, so the icon and tint steps
            // below must come after it.
            setupWithViewPager(binding.pager)
            setSelectedTabIndicatorColor(primaryColor.resolveColor())
        }

        // Set the correct icons to the tabs
        listOf(
            R.drawable.ic_plan,
            R.drawable.ic_level,
            R.drawable.ic_note,
            R.drawable.ic_stopwatch,
            R.drawable.ic_person
        ).forEachIndexed { index, iconRes ->
            binding.tabLayout.getTabAt(index)?.setIcon(iconRes)
        }

        // Color the first tab's icon as selected and the other icons grey
        for (i in 0..binding.tabLayout.tabCount) {
            // The range includes tabCount itself; getTabAt returns null for that index and the
            // safe calls skip it.
            if (i == 0) {
                binding.tabLayout.getTabAt(i)?.icon?.setTintColor(primaryColor.resolveColor())
            } else {
                binding.tabLayout.getTabAt(i)?.icon?.setTintColor(ContextCompat.getColor(this, R.color.medium_grey))
            }
        }

        // Tab selection and page changes are reported through two separate listeners.
        binding.tabLayout.addOnTabSelectedListener(BriroToActivityInitViewPagerClosure(this))
        binding.pager.addOnPageChangeListener(BriroToActivityInitViewPagerClosure2(this))

        // The index argument tells the shared listener class whether the picture (0) or the info
        // block (1) was tapped.
        binding.clientPicture.setOnClickListener(BriroToOnClickListener(this, 0))
        binding.clientInfo.setOnClickListener(BriroToOnClickListener(this, 1))
        binding.fabButton.isHapticFeedbackEnabled = true
        binding.fabButton.setOnClick(BriroToCallback(this, 1))
        // The main content's window insets are passed to a handler that is given the FAB.
        binding.mainContent.setOnApplyWindowInsetsListener(WindowInsetsHandler(binding.fabButton, 1))
        binding.syncingIndicator.setWindowInsetsPadding()

        val collapsingToolbarLayoutParams = binding.collapsingToolbar.layoutParams
        // The height is changed in place during onCreate, before the first layout pass, so the
        // params are not reassigned.
        collapsingToolbarLayoutParams.height += statusBarHeight

        presenter.apply {
            // The view is set first so that presenter callbacks triggered below already have a
            // target.
            view = this@BriroToActivity

            val items = navigationFabInteractor.getCoachClientNavigationItems()
            navigationItems = items

            // With no coaching client selected the FAB is hidden and the info block can't be
            // tapped; a successful result for request 10 in onActivityResult undoes both.
            if (!userDetails.isCoachingClientSelected) {
                this@BriroToActivity.hideFab()
                this@BriroToActivity.binding.clientInfo.isClickable = false
            }

            // Sync starts before observation, so the syncing pill shows while DEFAULT work runs;
            // when it finishes the pill goes, the client reloads and the loading dialog is dismissed.
            syncWorkerManager.appendSync(activity, FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            // Goes to the private overload below, bound to the presenter's activity lifecycle; the
            // finished callback is LoadingDialogAction(presenter, 1) and the running one is
            // LoadingDialogAction(presenter, 0).
            observeLiveData(
                syncWorkerManager.observeWorkInfos(SyncType.DEFAULT),
                activity,
                LoadingDialogAction(presenter, 1),
                LoadingDialogAction(presenter, 0),
                { workInfos -> presenter.observeSelectedClientSync(workInfos) }
            )
        }

        // The activation presenter is attached last, once the rest of the view is built.
        activateClientCoachClientPresenter.attachView(this)
    }

    /**
     * Follows the sync's work infos: every change is handed on, and the running callback fires
     * while any work is enqueued or running, the finished callback once none is.
     */
    private fun observeLiveData(
        liveData: LiveData<List<WorkInfo>>,
        owner: LifecycleOwner,
        onFinished: () -> Unit,
        onRunning: () -> Unit,
        onChanged: (List<WorkInfo>) -> Unit
    ) {
        // onChanged always runs first. Then, for example, [SUCCEEDED, RUNNING] counts as running,
        // while [SUCCEEDED, FAILED] or an empty list counts as finished, so an empty list also
        // fires onFinished.
        liveData.observe(owner) { workInfos ->
            onChanged(workInfos)
            val running = workInfos.any {
                it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
            }
            if (running) onRunning() else onFinished()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_coach_client)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // onResume calls invalidateOptionsMenu, which runs this again on every return to the
        // screen.
        menu.findItem(R.id.menu_coach_client_contact).isVisible = showContactMenu
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_coach_client_contact -> {
                // Names are resolved in messageOptions order, so the index the options dialog
                // reports maps straight back into presenter.messageOptions.
                if (presenter.messageOptions.size > 0) {
                    val listOfNotClickableItems: ArrayList<String> = ArrayList()

                    for (item in presenter.messageOptions) {
                        listOfNotClickableItems.add(this.resources.getString(item.nameResId))
                    }

                    dialogFactory
                        .getOptionsDialog(
                            listOfNotClickableItems,
                            NoteOverviewDialogListener(4, this, presenter.messageOptions),
                            null
                        ).show()
                }
                // The contact click is tracked even when there were no options and no dialog
                // opened.
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_CONTACT_BUTTON_CLICKED)
                return true
            }
            // There is no return here, so the call also falls through to
            // super.onOptionsItemSelected.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * An intent carrying the calendar widget day is routed to the plan tab (index 0); any other
     * new intent becomes this screen's intent, as the screen is already open on top.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // For example, with three activities added the plan tab opens the ACTIVITIES view with a
        // count of 3; with no count (default 0) it gets only the timestamp.
        if (intent.hasExtra("extra_open_on_calendar_widget_day")) {
            val timestamp = intent.getSerializableExtra("extra_open_on_calendar_widget_day") as Timestamp
            val amountOfAddedActivities = intent.getIntExtra("extra_amount_of_activities_added", 0)

            val redirectData = if (amountOfAddedActivities > 0) {
                DiaryModifiedActivitiesData(
                    timestamp,
                    DiaryViewType.ACTIVITIES,
                    amountOfAddedActivities
                )
            } else {
                DiaryModifiedActivitiesData(timestamp)
            }

            (tabAdapter.getItem(0) as CoachClientPlanFragment).presenter.showRedirect(
                CalendarWidget.RedirectData(redirectData, false)
            )
        } else {
            // Only non-redirect intents replace the stored intent, so after a calendar redirect
            // getIntent still returns the earlier one, which superFinish reuses as result data.
            setIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the client and restarts the work that onPause's subscription
        // clearing stopped.
        invalidateOptionsMenu()

        presenter.reloadData()
        presenter.trackScreen()
        activateClientCoachClientPresenter.loadSelectedClient()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the subscriptions stops pending results from reaching the paused view; onResume
        // starts them again.
        presenter.subscriptions.clear()

        activateClientCoachClientPresenter.subscriptions.clear()
        activateClientCoachClientPresenter.clickSubscriptions.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Image picker request codes go only to the picker, with a closure over the presenter to
        // receive the outcome.
        if (ImagePickerController.isPickerRequest(requestCode)) {
            presenter.imagePickerController.onActivityResult(
                requestCode, resultCode, data,
                BriroToPresenterOnActivityResultClosure(
                    presenter
                )
            )
        } else {
            // Request 10 returning OK turns the FAB and info block back on, then re-runs the
            // selected-client sync behind a non-cancelable loading dialog. The existing sync
            // observer from onCreate picks up its completion.
            if (resultCode == Activity.RESULT_OK && requestCode == 10) {
                showFab()
                binding.clientInfo.isClickable = true
                showLoadingDialog(R.string.loading)
                // Old subscriptions are dropped before the new sync is appended.
                presenter.subscriptions.clear()
                presenter.syncWorkerManager.appendSync(presenter.activity, FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }

            // The returned stream items replace the presenter's list; a missing extra leaves the
            // current list as it is.
            if (resultCode == Activity.RESULT_OK && requestCode == 41 && data != null) {
                (data.getSerializableExtra("extra_stream_items") as List<StreamItem>?)?.let { streamItems ->
                    presenter.streamItems = streamItems
                }
            }
        }

        // Pass onActivityResult to sub fragments.
        @Suppress("RedundantHigherOrderMapUsage")
        supportFragmentManager.fragments?.map {
            // Every fragment sees every result, including picker results and non-OK codes, and
            // each must filter by request code itself.
            it.onActivityResult(
                requestCode,
                resultCode, data
            )
        }
    }

    override fun finish() {
        // A back press first collapses the navigation fab
        if (presenter.navigationFabExpanded) {
            presenter.collapseNavigationFab()
        } else {
            // Only a collapsed FAB lets the screen actually close.
            superFinish()
        }
    }

    fun superFinish() {
        // Stream items are handed back only when there are some, copied into an ArrayList so they
        // can travel as a serializable extra on this screen's own intent.
        if (presenter.streamItems.isNotEmpty()) {
            intent.putExtra("extra_stream_items", ArrayList(presenter.streamItems))
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
        // The exit animation runs after super.finish so that it replaces the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    fun showNoMemberEmailError() {
        dialogFactory.getMessageDialogFromResource(R.string.error_no_member_email).show()
    }

    fun showNetworkError() {
        dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
    }

    /**
     * Opens the navigation FAB's item list over the screen; the item holder is attached on first
     * use, above the FAB.
     */
    fun showNavigationItems(items: List<NavigationItem>) {
        // Called on every show, with a keyline1 pixel offset from the main content.
        binding.fabButton.attachItemHolder(
            binding.mainContent,
            resources.getDimensionPixelSize(R.dimen.keyline1)
        )
        // The items are copied into an ArrayList before being handed to the FAB.
        binding.fabButton.showItems(ArrayList(items), BriroToActivityShowNavigationItemsListenerClosure(this))
    }

    /**
     * Closes the item list and turns the FAB's X back into a plus.
     */
    fun hideNavigationFab() {
        val fab = binding.fabButton
        fab.navigationFabItemHolder.animateNavigationListOut()
        // Any running animation is cleared first so the reverse rotation starts cleanly from 135
        // degrees.
        fab.clearAnimation()
        fab.animateRotation(135f, 0f)
    }

    override fun showFab() {
        binding.fabButton.visibility = View.VISIBLE
    }

    override fun hideFab() {
        binding.fabButton.visibility = View.GONE
    }

    override fun showLoadingDialog(messageResId: Int) {
        // Each call builds a new dialog and replaces the reference without dismissing an earlier
        // one.
        loadingDialog = LoadingDialog(this).apply {
            message = getString(messageResId)
        }
        loadingDialog?.color = accentColor.resolveColor()
        // Not cancelable, so a back press can't dismiss it while work is running.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun showPreparingActivation() {
        showLoadingDialog(R.string.dialog_coach_client_preparing_activation)
    }

    /** Without a phone number or e-mail address there is no way to contact the client. */
    fun hideContactMenu() {
        // Only the call and message buttons are hidden; the toolbar contact menu item is governed
        // separately by showContactMenu.
        binding.callButton.visibility = View.GONE
        binding.messageButton.visibility = View.GONE
    }

    /**
     * Asks whether to send the client an invitation, once: the dialog is added over this screen
     * and removed again when it closes (BriroToActivityShowInviteDialogIfNeededClosure).
     */
    fun showInviteDialogIfNeeded(clientName: String, clientEmail: String) {
        // The isInitialized check must come first, since reading an unassigned lateinit throws.
        if (::invitationDialogFragment.isInitialized && invitationDialogFragment.isAdded) {
            return
        }
        invitationDialogFragment = CoachClientInvitationDialogFragment().apply {
            arguments = Bundle().apply {
                putString("client_name", clientName)
                putString("client_email", clientEmail)
            }
        }
        invitationDialogFragment.listener = BriroToActivityShowInviteDialogIfNeededClosure(this)
        // The fragment is added over android.R.id.content instead of being shown as a dialog
        // window. commitAllowingStateLoss still commits after onSaveInstanceState, at the cost of
        // the fragment being lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, invitationDialogFragment)
            .commitAllowingStateLoss()
    }

    override fun dismissPreparingActivation() {
        dismissLoadingDialog()
    }

    /** The key the client activates the account with, for the coach to pass on. */
    override fun showInviteKey(inviteKey: String) {
        // The key is formatted into the message string resource.
        dialogFactory.getMessageDialog(getString(R.string.coach_client_invite_key, inviteKey)).show()
    }

    override fun showAutoActivationFailed() {
        dialogFactory.getMessageDialog(getString(R.string.coach_client_auto_activation_failed)).show()
    }

    companion object {
        /**
         * Highest tab index (five tabs, 0..4), also used as the pager's offscreen page limit.
         */
        private const val LAST_TAB_INDEX = 4

        /**
         * Ordered as the pager's tabs, index for index.
         */
        val tabTitles = listOf(
            R.string.plan,
            R.string.performance,
            R.string.coach_client_tab_notes,
            R.string.note_type_coaching,
            R.string.account
        )
    }
}
