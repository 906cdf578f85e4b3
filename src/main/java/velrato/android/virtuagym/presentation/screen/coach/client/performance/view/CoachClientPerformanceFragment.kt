/*
 * Hosts the coach's view of a selected client's performance cards and connects them to the
 * presenter. `onCreateView` injects dependencies and returns the binding, which is inflated on
 * first use and kept for the fragment's lifetime. `onViewCreated` wires pull-to-refresh to a
 * client sync and pads the scroll view above the navigation bar. It also hands itself to the
 * presenter, subscribes to sync events and hides cards for disabled club features. `onResume`
 * recomputes card visibility and the tip, and `onPause` clears the subscriptions of three card
 * presenters.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter.CoachClientPerformancePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachClientPerformanceBinding
import javax.inject.Inject

class CoachClientPerformanceFragment : Fragment(), CoachClientPerformancePresenter.View {

    @Inject
    lateinit var presenter: CoachClientPerformancePresenter

    /**
     * The lazy block is unsynchronized and inflates with no parent, so the root gets no layout
     * params from a container.
     */
    val binding: FragmentCoachClientPerformanceBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCoachClientPerformanceBinding.bind(layoutInflater.inflate(R.layout.fragment_coach_client_performance, null, false))
    }

    /**
     * Caches the first-seen bottom padding, so a repeated `onViewCreated` on the same binding does
     * not stack the inset. For example, 16 plus a 48 bar gives 64, and a second pass gives 16 + 48
     * again, not 64 + 48.
     */
    private var scrollViewBottomPadding: Int? = null

    fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 10 is handled; other results are ignored.
        when (requestCode) {
            // Client was activated: resubscribe and hide the activation card
            10 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.subscribeToSyncEvents()
                    (presenter.view as CoachClientPerformanceFragment).binding.activateClientCard.setGone()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection must precede `onViewCreated`, which reads the lateinit `presenter`.
        Injector.getFragmentComponent(this).injectCoachClientPerformanceFragment(this)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Only these three card presenters have their subscriptions cleared. `onResume` calls
        // `updateVisibility` on them again.
        binding.nutritionHistoryCard.presenter.subscriptions.clear()
        binding.historyCard.presenter.subscriptions.clear()
        binding.statisticsCard.presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // After `onViewCreated`, `presenter.view` is this same fragment. The nutrition history
        // card is refreshed here but not in the presenter's sync-finished handler.
        with(presenter.view as CoachClientPerformanceFragment) {
            binding.nutritionHistoryCard.updateVisibility()
            binding.activateClientCard.updateVisibility()
            binding.progressCard.updateVisibility()
            binding.historyCard.updateVisibility()
            binding.statisticsCard.updateVisibility()
            binding.bodyCompositionCard.updateVisibility()
            presenter.showTabTip()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setOnRefreshListener {
            // The spinner started by this refresh is stopped by the presenter when a sync error,
            // start or finish event arrives.
            presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
        }

        with(binding.scrollView) {
            // Uses the cached padding if present. Otherwise it reads the current `paddingBottom`
            // and stores it.
            val defaultBottomPadding = scrollViewBottomPadding ?: paddingBottom.also { scrollViewBottomPadding = it }
            val newBottomPadding =
                defaultBottomPadding + getNavigationBarHeight(requireContext())

            setPadding(paddingLeft, paddingTop, paddingRight, newBottomPadding)
        }

        binding.progressCard.setTargetDestination(ProgressCard.Destination.PROGRESS_OVERVIEW)

        // The view must be set before subscribing, since the sync handlers cast it.
        presenter.view = this
        presenter.subscribeToSyncEvents()

        with(presenter.clubFeatures) {
            // The history card depends on the activity calendar feature. The progress and body
            // composition cards both depend on the progress tracker.
            if (!isActivityCalendarEnabled()) {
                (presenter.view as CoachClientPerformanceFragment).binding.historyCard.setGone()
            }

            if (!isProgressTrackerEnabled()) {
                with(presenter.view as CoachClientPerformanceFragment) {
                    binding.progressCard.setGone()
                    binding.bodyCompositionCard.setGone()
                }
            }
        }
    }

}
