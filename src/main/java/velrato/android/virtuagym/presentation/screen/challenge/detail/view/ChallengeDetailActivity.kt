/*
 * Shows one challenge's details: a collapsing header with a join button over a ViewPager whose
 * pages depend on whether the user joined and whether the challenge counts as finished, with a tab
 * slider kept in step with the pager. onCreate wires the views, reads a challenge id or an
 * optional serialized challenge from the intent and registers itself as the presenter's view. It
 * then either hands the preloaded challenge to the presenter or asks the presenter to load it. The
 * activity's challenge, leaderboardPreload and trackingType fields feed the pager adapter, while
 * menu, resume and leave handling also read presenter.challenge. setupViewPager rebuilds the
 * adapter on every call, so joining or leaving changes the page count.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionSet
import androidx.viewpager.widget.ViewPager

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment
import velrato.virtuagym.client.android.R
import velrato.virtuagym.client.android.databinding.ActivityChallengeDetailBinding

import javax.inject.Inject

import kotlin.math.min

class ChallengeDetailActivity : BaseActivity(), ChallengeDetailPresenter.View {

    companion object {
        /**
         * Order matches the three-page pager (leaderboard, updates, info); indices 1 and 2 are
         * reused on their own for the two-page finished layout.
         */
        private val tabTitles = arrayOf(R.string.challenge_tab_leaderboard, R.string.challenge_tab_activity, R.string.info)

        /** Intent flag: open the challenge as a preview for the become-PRO upsell (no joining, no time labels). */
        const val BECOME_PRO_EXTRA_PREVIEW_MODE_ENABLED = "become_pro_extra_preview_mode_enabled"

        /** Opens a challenge by its id; the screen loads it. */
        @JvmStatic
        fun createIntent(context: Context, challengeId: Long): Intent =
            Intent(context, ChallengeDetailActivity::class.java).putExtra("extra_challenge_id", challengeId)

        /**
         * Personal challenges always count as finished; others need both the finished flag and an
         * end timestamp, so a finished challenge without an end timestamp still gets all three
         * pages. This single rule drives page count, page order and tab titles.
         */
        @JvmStatic
        fun isChallengeFinished(challenge: Challenge): Boolean {
            return challenge.isPersonal || (challenge.isFinished && challenge.hasEndTimestamp())
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: ChallengeDetailPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var becomeProController: BecomeProController

    /**
     * Inflated on first access, which happens at setContentView in onCreate; with no locking it
     * must only be touched on the main thread.
     */
    val binding: ActivityChallengeDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChallengeDetailBinding.inflate(layoutInflater)
    }

    /**
     * These three are reassigned on every ChallengePagerAdapter.getItem call, so they hold the
     * latest created instances, and reading them before the first getItem throws
     * UninitializedPropertyAccessException.
     */
    lateinit var challengeInformationFragment: ChallengeInformationFragment
    lateinit var challengeUpdatesFragment: ChallengeUpdatesFragment
    lateinit var challengeLeaderboardFragment: ChallengeLeaderboardFragment

    /**
     * Stays 0 when the intent carries no id extra.
     */
    var challengeId: Long = 0
    /**
     * Many members dereference this with !!, so they may only run once it is non-null.
     */
    var challenge: Challenge? = null
    var leaderboardPreload: List<ChallengeLeaderboardUserItem>? = null
    var trackingType: ChallengeDetailPresenter.TrackingType? = null

    /**
     * Page and slider option selected the next time setupViewPager or setupTabLayout runs; the
     * leave dialog overwrites it.
     */
    var initialTabIndex: Int = 0

    /**
     * True only when the intent flag is set and the upsell screen is available for the CHALLENGE
     * origin. Boolean.and evaluates both sides, so becomeProController is queried even when the
     * flag is false, and it must already be injected on first access.
     */
    private val previewMode: Boolean by lazy {
        intent.getBooleanExtra(BECOME_PRO_EXTRA_PREVIEW_MODE_ENABLED, false)
                .and(becomeProController.isUpsellScreenAvailable(BecomeProController.BecomeProOrigin.CHALLENGE))
    }

    val filterOptionFragment: BottomSheetFilterOptionFragment = BottomSheetFilterOptionFragment()

    private var pagerAdapter: ChallengePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of the injected fields, including the lazy
        // previewMode and the presenter.
        Injector.getActivityComponent(this).injectChallengeDetailActivity(this)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar, true)

        // Set marginTop
        val toolbarParams = binding.toolbar.layoutParams as FrameLayout.LayoutParams
        toolbarParams.topMargin = getStatusBarHeight(this, resources)
        binding.toolbar.layoutParams = toolbarParams

        setSystemUI(SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV);

        // Pull-to-refresh reloads the challenge; hideLoader later stops the refresh spinner.
        binding.swipeRefresh.setOnRefreshListener { presenter.getChallengeDetails(true) }

        // With at most three pages, a limit of 2 keeps every page alive from any position.
        binding.pager.offscreenPageLimit = 2
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the slider in step when the user swipes the pager.
            override fun onPageSelected(position: Int) {
                binding.tabSlider.selectOption(position)
            }

        })
        binding.tabSlider.setListener(ChallengeDetailSliderListener(this))
        binding.joinChallengeButton.setOnClickListener {
            // Taps are ignored until the presenter holds a challenge.
            if (presenter.challenge != null) {
                presenter.joinChallenge()
            }
        }
        // Raises the join button by the navigation bar height so it is not covered by the
        // transparent navigation bar, except for local coach clients.
        if (!userDetails.hasLocalCoachClient()) {
            val params = binding.joinChallengeButton.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin += getNavigationBarHeight(this)
            binding.joinChallengeButton.layoutParams = params
        }

        binding.collapsingToolbar.title = " "
        challengeId = intent.getLongExtra("extra_challenge_id", 0)
        // The serialized challenge is optional; a wrong type leaves challenge null, which falls
        // back to loading by id below.
        try {
            challenge = intent.getSerializableExtra("extra_challenge") as Challenge?
        } catch (e: ClassCastException) {
            challenge = null
        }

        presenter.view = this

        // The loader is shown on both paths; hideLoader removes it.
        showProgressLoader()
        if (challenge != null) {
            presenter.onChallengeDetailsLoaded(challenge!!, true)
        } else {
            presenter.getChallengeDetails(true)
        }

        binding.collapsingToolbar.setStatusBarScrimColor(Color.TRANSPARENT)
        binding.collapsingToolbar.setContentScrimColor(Color.TRANSPARENT)
        binding.appbar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        // Posting defers the listener until after the first layout pass; the listener removes
        // itself after one change.
        binding.headerSheetTop.post { binding.headerSheetTop.addOnLayoutChangeListener(recalculateStickyHeaderHeightWhenLayoutChanges()) }
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions and stops the countdown; onResume restarts the time
        // labels via updateTimeLabels.
        presenter.subscriptions.clear()
        presenter.challengeTimeFormatter.stopCountdown()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Preview mode shows no options menu at all.
        if (isPreviewMode()) {
            return false
        }
        menuInflater.inflate(R.menu.menu_challenge, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return if (isPreviewMode()) {
            false
        } else {
            val item = menu.findItem(R.id.menu_leave_challenge)
            // The leave item is visible only for a joined challenge.
            val v = challenge != null && challenge?.joined ?: false
            item.isVisible = v
            super.onPrepareOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_leave_challenge) {
            // Personal challenges get their own confirmation text.
            if (presenter.challenge!!.isPersonal) {
                presenter.view.showLeaveDialog(R.string.leave_personal_challenge_confirm)
            } else {
                presenter.view.showLeaveDialog(R.string.leave_challenge_confirm)
            }
            return true
        }
        // After onBackPressed the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Runs after every finish so the screen always leaves with the slide-to-right animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onResume() {
        super.onResume()
        // Forces onPrepareOptionsMenu to run again so the leave item reflects the current joined
        // state.
        invalidateOptionsMenu()
        // Checks the activity's challenge but reads presenter.challenge!!, so both must be set
        // together.
        if (challenge != null) {
            presenter.analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.CHALLENGE_DETAIL, ChallengeDetailPresenter.buildAnalyticsParameters(presenter.challenge!!))
            presenter.updateTimeLabels()
            // Local changes are not synced in preview mode.
            if (!presenter.view.isPreviewMode()) {
                presenter.syncLocalChangesIfExists()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 31 reaches the presenter's browser-result handler; every result still
        // goes to super.
        if (requestCode == 31) {
            presenter.onActivityBrowserResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A 200 ms ChangeBounds transition for header resizing. At start it expands the app bar
     * without animation; at end it re-adds the one-shot sticky-height listener and a
     * ChallengeDetailLayoutChangeListener, adding a new instance of each per run.
     */
    fun createHeaderTransition(): TransitionSet {
        // Simple animation for resizing the header containers
        return TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 200
            addTransition(ChangeBounds())
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    binding.headerSheetTop.addOnLayoutChangeListener(recalculateStickyHeaderHeightWhenLayoutChanges())
                    binding.headerSheetTop.addOnLayoutChangeListener(ChallengeDetailLayoutChangeListener(this@ChallengeDetailActivity))
                }

                override fun onTransitionResume(transition: Transition) { /* Do nothing */
                }

                override fun onTransitionPause(transition: Transition) { /* Do nothing */
                }

                override fun onTransitionCancel(transition: Transition) { /* Do nothing */
                }

                override fun onTransitionStart(transition: Transition) {
                    binding.appbar.setExpanded(true, false)
                }
            })
        }
    }

    /**
     * Returns a one-shot listener that detaches on its first layout change, so it must be re-added
     * after every header resize.
     */
    private fun recalculateStickyHeaderHeightWhenLayoutChanges(): View.OnLayoutChangeListener {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Keep the sticky header visible below the collapsed toolbar
                view.removeOnLayoutChangeListener(this)
                // Collapsing stops with the header still showing: for a 168 px toolbar and a 120
                // px header, the minimum height is 288 px.
                binding.collapsingToolbar.minimumHeight = binding.toolbar.height + view.height
            }
        }
    }

    fun showProgressLoader() {
        binding.progressLoader.setVisible()
    }

    /**
     * One slider option per page of the joined challenge's pager, in its order: updates and info
     * once the challenge is finished, else leaderboard, updates and info. Set up on the first load
     * only; the slider shows while the user joined, when the pager holds these pages.
     */
    fun setupTabLayout() {
        // Requires challenge to be set; titles must match ChallengePagerAdapter's page order.
        val ch = challenge!!
        val titles = when {
            isChallengeFinished(ch) -> listOf(tabTitles[1], tabTitles[2])
            else -> tabTitles.toList()
        }
        binding.tabSlider.populateOptions(initialTabIndex, titles)
    }

    fun setupViewPager() {
        val currentPosition = initialTabIndex

        // manually set the adapter again, because the number of items may have changed
        pagerAdapter = ChallengePagerAdapter(supportFragmentManager)
        binding.pager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()
        // Clamps to count rather than count - 1: initialTabIndex 1 with one page gives 1, which
        // ViewPager itself clamps to page 0.
        binding.pager.currentItem = min(currentPosition, pagerAdapter!!.count)
        // Selects the pager's actual page so the slider matches after clamping.
        binding.tabSlider.selectOption(binding.pager.currentItem)
    }

    fun hideLoader() {
        binding.progressLoader.setGone()
        binding.swipeRefresh.isRefreshing = false
    }

    fun hideJoinButton() {
        binding.joinChallengeButton.setGone()
    }

    fun hideSyncLoader() {
        binding.challengeSyncLoader.setGone()
    }

    fun showStatusMessage(statusMessage: String) {
        dialogFactory.getMessageDialog(statusMessage).show()
    }

    fun showLeaveDialog(message: Int) {
        val dialog = dialogFactory.getPromptDialogWithMessage(resources.getString(message))
        dialog.listener = (object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                presenter.leaveChallenge()
                // Runs after presenter.leaveChallenge and picks 1 for finished challenges, else 0,
                // for the next pager rebuild; challenge must still be non-null here.
                this@ChallengeDetailActivity.initialTabIndex = if (isChallengeFinished(challenge!!)) 1 else 0
                dialog?.cancel()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

        })
        dialog.show()
    }

    /**
     * Exposes the lazily computed flag; the first call fixes its value for the activity's
     * lifetime.
     */
    fun isPreviewMode(): Boolean {
        return previewMode
    }

    /**
     * Reads the activity's challenge on every call, so it must never be null while the adapter is
     * attached.
     */
    inner class ChallengePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Not joined gives 1 page (info); joined and finished gives 2 (updates, info); joined and
         * running gives 3 (leaderboard, updates, info).
         */
        override fun getCount(): Int {
            return if (!challenge!!.joined) {
                // if user has not joined this competition only show the info tab
                1
            } else if (isChallengeFinished(challenge!!)) {
                // if challenge joined and finished show the updates and info tabs
                2
            } else {
                // else show everything
                3
            }
        }

        /**
         * Each call creates all three fragments, stores them in the activity fields and returns
         * one; the other two are only kept through those fields.
         */
        override fun getItem(position: Int): Fragment {
            val leaderboard = leaderboardPreload

            val trackingType = trackingType
            val ch = challenge!!

            // A null preload becomes an empty list for the info tab but is passed as null to the
            // leaderboard.
            challengeInformationFragment = ChallengeInformationFragment.newInstance(ch, leaderboard ?: emptyList(), trackingType)
            challengeUpdatesFragment = ChallengeUpdatesFragment.newInstance(ch)
            challengeLeaderboardFragment = ChallengeLeaderboardFragment.newInstance(ch, leaderboard).apply {
                this.listener = object : ChallengeLeaderboardFragment.ChallengeLeaderboardFragmentListener {
                    override fun onUserItemClicked(context: Context?, userItem: ChallengeLeaderboardUserItem?) {
                        // The member's profile opens on the user profile screen.
                        this@ChallengeDetailActivity.presenter.navigator.openUserProfile(userItem!!.userId.toInt())
                    }

                }
            }

            // Example: for a joined, running challenge, position 0 gives the leaderboard, 1 the
            // updates and 2 the info page; for a joined, finished challenge, 0 gives updates and 1
            // gives info.
            return when (position) {
                0 -> when {
                    !challenge!!.joined -> challengeInformationFragment
                    isChallengeFinished(challenge!!) -> challengeUpdatesFragment
                    else -> challengeLeaderboardFragment
                }
                1 -> if (isChallengeFinished(challenge!!)) challengeInformationFragment else challengeUpdatesFragment
                else -> challengeInformationFragment
            }
        }

        /**
         * POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so a
         * changed joined state redraws all pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }

        /**
         * With no saved state, pages are always rebuilt through getItem instead of being restored.
         */
        override fun saveState(): Parcelable? {
            /* Don't save state */
            return null
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            /* Don't restore state */
        }

    }

}
