/*
 * Shows the coaching tab for a coach's selected client, built from an intake card and a medical
 * card inside one scroll view. Pull-to-refresh starts the selected-client sync worker. SyncBus
 * events, collected while the view exists, clear the refresh spinner, and a finished sync that the
 * CoachClientSyncFinishedAction matches reloads both cards. The same reload runs on every resume.
 * Injection in onCreate runs before the view is set up, and the refresh listener depends on the
 * injected worker manager.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.subscribe
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.tabtip.TipCard
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachClientInfoBinding
import javax.inject.Inject

class CoachClientCoachingFragment : Fragment() {

    companion object {
        /**
         * Preference key for whether the coaching tab tip is still shown; it reads as true until
         * the tip is dismissed.
         */
        const val PREFERENCE_TAB_TIP_COACH_COACHING_ENABLED = "coach.tab_tip_coach_coaching_enabled"
    }

    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Inflated once per fragment instance and returned again by onCreateView, so the same views,
     * with their padding and state, outlive a destroyed and recreated fragment view.
     */
    val binding: FragmentCoachClientInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCoachClientInfoBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the scroll view's bottom padding from the first setup, so the navigation bar height is
     * added to the layout value and not to an already padded one.
     */
    private var baseScrollPaddingBottom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getFragmentComponent(this).injectCoachClientCoachingFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateMedicalCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val action = object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                binding.refreshLayout.isRefreshing = false
                updateMedicalCard()
            }
        }
        // Subscriptions are tied to the view's lifecycleScope, so they stop when the view is
        // destroyed.
        SyncBus.syncFinishedEvents.subscribe(viewLifecycleOwner.lifecycleScope) { action.runIfMatching(it) }
        SyncBus.syncStartedEvents.subscribe(viewLifecycleOwner.lifecycleScope) { binding.refreshLayout.isRefreshing = false }
        SyncBus.syncErrorEvents.subscribe(viewLifecycleOwner.lifecycleScope) { binding.refreshLayout.isRefreshing = false }
        binding.refreshLayout.setOnRefreshListener { syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type) }

        // Extra bottom padding so the content is not hidden behind the navigation bar
        val basePaddingBottom = baseScrollPaddingBottom ?: binding.scrollView.paddingBottom.also { baseScrollPaddingBottom = it }
        // For example, layout padding 16 and bar height 48 give 64; without the cached base, a
        // recreated view would read 64 back from the reused binding and set 112.
        binding.scrollView.setPadding(
            binding.scrollView.paddingLeft,
            binding.scrollView.paddingTop,
            binding.scrollView.paddingRight,
            basePaddingBottom + getNavigationBarHeight(requireContext())
        )

        // Show tab tip if not yet seen
        if (VelratoAppBase.prefs.getBoolean(PREFERENCE_TAB_TIP_COACH_COACHING_ENABLED, true)) {
            binding.tipCard.show(resources.getString(R.string.coaching_tab_tip_title), resources.getString(R.string.coaching_tab_tip_explanation), object : TipCard.Listener {
                override fun onDismiss() {
                    // Only dismissal clears the flag, so the tip is shown again on each view
                    // creation until then.
                    VelratoAppBase.prefs.putBoolean(PREFERENCE_TAB_TIP_COACH_COACHING_ENABLED, false)
                }
            })
            binding.tipCard.setPointerWeights(4, 5)
        }
    }

    /**
     * Reloads the intake card and the medical info; the emergency-contact views are first put back
     * to visible with the no-contact message hidden, before the presenter loads again.
     */
    private fun updateMedicalCard() {
        binding.intakeCard.presenter.onViewResumed()
        with(binding.medicalCard) {
            // The ?. calls skip any of these views that the card does not contain.
            findViewById<View>(R.id.emergency_contact_name)?.setVisible()
            findViewById<View>(R.id.emergency_contact_phone)?.setVisible()
            findViewById<View>(R.id.no_emergency_contact_message)?.setGone()
            presenter.loadMedicalInfo()
        }
    }
}
