/*
 * Shows a paginated, searchable list of challenges, or a history-only list without search when the
 * intent asks for it or the club has neither community nor coaching features. onCreate inflates
 * the layout, injects dependencies, then wires the search bar, scroll listeners, pagination and
 * swipe refresh to presenter calls, and sets presenter.view last. Every onResume reloads initial
 * data and tracks the screen, while onPause clears the presenter's subscriptions. Public methods
 * let callers toggle the loader, the empty state and pagination, or put a query in the search bar.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeOverviewItemDecoration
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeOverviewListAdapter
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter
import velrato.virtuagym.client.android.databinding.ActivityChallengeOverviewBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ChallengeOverviewActivity : BaseActivity(), ChallengeOverviewPresenter.View {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var presenter: ChallengeOverviewPresenter

    lateinit var recyclerViewPaginationHandler: RecyclerViewPaginationHandler

    lateinit var adapter: ChallengeOverviewListAdapter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var navigator: Navigator

    /**
     * Null when the intent carries no "extra_prefilled_query" extra, for example when the history
     * menu item starts this screen.
     */
    val prefilledQuery: String? by lazy {
        intent.getStringExtra("extra_prefilled_query")
    }

    /**
     * True if the intent flag is set, or if the club has community disabled and the user lacks
     * coaching features; with the flag false and community enabled it is false. It reads injected
     * fields, so first access must come after injection in onCreate.
     */
    private val historyMode: Boolean by lazy {
        intent.getBooleanExtra("ENABLE_HISTORY_MODE", false) ||
            (!clubFeatures.isCommunityEnabled && !userDetails.hasCoachingFeatures())
    }
    /**
     * Inflated on first access, with no synchronization; setContentView in onCreate is that first
     * access.
     */
    val binding: ActivityChallengeOverviewBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityChallengeOverviewBinding.inflate(layoutInflater)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection runs before any injected field or historyMode is read below; reading them
        // earlier would throw on the uninitialized lateinit fields.
        Injector.getActivityComponent(
            this,
        ).injectChallengeOverviewActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setStatusBarPadding()

        // Both the first branch and else hide search and show the history title; the first branch
        // covers the feature case directly, so only a screen that is not in history mode gets a
        // live search bar that forwards text changes to the presenter.
        when {
            !clubFeatures.isCommunityEnabled && !userDetails.hasCoachingFeatures() -> {
                binding.searchBar.setGone()
                binding.toolbar.setTitle(R.string.challenge_history)
            }
            !historyMode -> {
                binding.searchBar.applyTheme();
                binding.searchBar.setHint(R.string.search_challenges)
                binding.searchBar.listener = object : FixedSearchBar.Listener {
                    override fun onTextChanged(query: String?) {
                        presenter.updateSearchQuery(query)
                    }
                }
            }
            else -> {
                binding.searchBar.setGone()
                binding.toolbar.setTitle(R.string.challenge_history)
            }
        }
        binding.recyclerView.bindElevationOnScroll(binding.toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            ChallengeOverviewItemDecoration(
                resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp),
            ),
        )
        // Dragging the list hides the soft keyboard so it does not cover the results while
        // scrolling.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.searchBar.hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // A single delegate is registered under key 2 and forwards item clicks to the presenter;
        // stable ids let the RecyclerView keep item identity across updates.
        adapter = ChallengeOverviewListAdapter().apply {
            delegateAdapters = SparseArray()
            delegateAdapters.put(
                2,
                ChallengeItemDelegateAdapter(null) { challenge ->
                    presenter.onChallengeClicked(challenge)
                },
            )
            setHasStableIds(true)
        }
        binding.recyclerView.setAdapter(adapter)

        // When the handler reports a next page, the presenter searches that page with its current
        // query, so paging follows the active search text.
        recyclerViewPaginationHandler =
            RecyclerViewPaginationHandler(binding.recyclerView, layoutManager, 5).also {
                it.attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
                    override fun onNextPage(currentPage: Int) {
                        presenter.apply {
                            searchChallenges(currentPage, searchQuery)
                        }
                    }
                })
            }
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }

        // Assigned after all wiring and before onResume triggers loadInitialData.
        presenter.view = this
    }

    /**
     * The menu resource is inflated onto the toolbar, which setSupportActionBar made the action
     * bar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_challenge_history)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The history entry is hidden while already in history mode, so the history screen cannot
        // push another history screen.
        menu.findItem(R.id.menu_challenge_history).isVisible = !historyMode
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_challenge_history -> {
                // Starts a new instance of this screen with no prefilled query and the history
                // flag set, pushed in from the right.
                val activityIntent =
                    Intent(navigator.activity, ChallengeOverviewActivity::class.java).apply {
                        putExtra("extra_prefilled_query", null as String?)
                        putExtra("ENABLE_HISTORY_MODE", true)
                    }
                navigator.startActivityWithTransition(
                    intent = activityIntent,
                    transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing here pairs with the reload in onResume, so each resume starts a fresh load.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadInitialData()
        presenter.trackScreenView()
    }

    /**
     * The transition is overridden after super.finish so closing animates out to the right.
     */
    override fun finish() {
        super.finish()
        // Push-out animation when the screen closes.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    fun isHistoryMode(): Boolean = historyMode

    /** Shows a prefilled query in the search bar (the presenter has already searched it). */
    fun startSearch(query: String) {
        binding.searchBar.setText(query)
    }

    fun resetPagination() {
        recyclerViewPaginationHandler.reset()
    }

    fun showLoader() {
        binding.loader.setVisible()
    }

    /**
     * Picks the message: offline always shows the no-network text; online shows "no history yet"
     * in history mode and "no results" otherwise. It also hides the loader and stops the
     * swipe-refresh spinner.
     */
    fun showNoContent() {
        val emptyText =
            if (historyMode) R.string.no_history_yet else R.string.no_results
        val text = if (networkDetector.isConnected()) emptyText else R.string.error_no_network_connection
        binding.noContentView.setImageAndText(R.drawable.ic_search_toned, text)
        binding.noContentView.isVisible = true
        binding.loader.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun hideLoader() {
        binding.loader.setGone()
    }

    /**
     * The extra keys match the ones read by prefilledQuery and historyMode.
     */
    companion object {
        /** Opens the overview, searching prefilledQuery when given, or the history list. */
        @JvmStatic
        fun createIntent(context: Context, prefilledQuery: String?, historyMode: Boolean): Intent =
            Intent(context, ChallengeOverviewActivity::class.java)
                .putExtra("extra_prefilled_query", prefilledQuery)
                .putExtra("ENABLE_HISTORY_MODE", historyMode)
    }
}
