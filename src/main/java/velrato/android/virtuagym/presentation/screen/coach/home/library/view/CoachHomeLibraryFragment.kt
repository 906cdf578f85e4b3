/*
 * Hosts the coach library bottom-navigation tab and acts as the view for
 * CoachHomeLibraryPresenter. onCreateView builds the binding, then onViewCreated injects the
 * presenter and registers this fragment as its view. Both onResume and onSelected ask the
 * presenter to lay out the screen, and they track a screen view only while visible is true.
 * onSelected can arrive before the binding or the presenter exists, so it checks isInitialized for
 * each. The presenter calls back into showTabTip and showActivitiesAssignedToast.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.view

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindScrollListener
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.home.library.presenter.CoachHomeLibraryPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.common.presentation.widget.tabtip.TipCard
import velrato.virtuagym.client.android.databinding.FragmentCoachHomeLibraryBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CoachHomeLibraryFragment :
    Fragment(),
    BottomNavigationItem.BottomNavItemView,
    CoachHomeLibraryPresenter.View {
    /**
     * Set true by onSelected and false by onUnselected and onReselected; it only gates screen-view
     * tracking.
     */
    private var visible = false

    @Inject
    lateinit var presenter: CoachHomeLibraryPresenter

    lateinit var binding: FragmentCoachHomeLibraryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into options menu callbacks from its host.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_coach_home_library, container, false)
        binding = FragmentCoachHomeLibraryBinding.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Drops the workouts library card presenter's subscriptions while paused; refresh in
        // onResume starts loading again.
        binding.workoutsLibraryCard.presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Relies on the presenter that onViewCreated injected and registered, since onResume comes
        // after onViewCreated.
        presenter.setScreenVisuals()
        if (visible) {
            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_HOME_LIBRARY)
        }
        binding.workoutsLibraryCard.refresh()
        binding.videoWorkoutExploreWidget.showWidget()
        binding.activityLibraryCard.updateVisibility()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        Injector.getFragmentComponent(this).injectCoachHomeLibraryFragment(this)

        presenter.view = this
    }

    override fun onSelected() {
        visible = true
        // Before the view exists there is no toolbar yet to set as the action bar.
        if (activity != null && ::binding.isInitialized) {
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.library)
            binding.nestedScrollView.bindScrollListener(binding.toolbar)
        }

        // Skips the presenter work when the tab is selected before onViewCreated has injected the
        // presenter.
        if (::presenter.isInitialized) {
            presenter.coachClientDataMapper
            // Clears the selected coach client
            VelratoAppBase.prefs.removePreferencesWithPrefix("selected_coach_client.")
            presenter.setScreenVisuals()

            if (visible) {
                presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_HOME_LIBRARY)
            }
        }
    }

    override fun onUnselected() {
        // The tab is hidden once unselected; onResume tracks a screen view only while visible is
        // true.
        visible = false
    }

    /**
     * A reselect also clears visible, so later resumes track nothing until onSelected runs again.
     */
    override fun onReselected() {
        visible = false
    }

    override fun setTitle(title: String) {
        // no op
    }

    fun showTabTip() {
        val listener =
            object : TipCard.Listener {
                override fun onDismiss() {
                    // Storing false makes the presenter's showTabTip skip the tip from then on.
                    ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "coach.tab_tip_coach_library_enabled", false)
                }
            }
        binding.tipCard.show(
            resources.getString(R.string.library_tooltip_title),
            resources.getString(R.string.library_tab_tip_explanation),
            listener,
        )
        // show(header, explanation, listener) sets the tip's texts and listener and shows the card.
    }

    fun showActivitiesAssignedToast(
        @PluralsRes generalTextRes: Int,
        count: Int,
    ) {
        // count serves both as the quantity that picks the plural form and as the format argument.
        val toastMessage = resources.getQuantityString(generalTextRes, count, count)
        Toast
            .makeText(activity, toastMessage, Toast.LENGTH_LONG)
            .show()
    }
}
