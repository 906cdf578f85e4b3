/*
 * Shows the coaches in a two-column grid and opens a coach's profile with a shared-element
 * transition when a cell is tapped. Loading is left to the injected presenter, which gets this
 * activity as its activity field before loadCoachProfiles runs. The grid is filled through
 * updateCoaches, which swaps the adapter's list and redraws every cell. When a profile screen
 * returns RESULT_OK, onActivityReenter rewrites each item's connected flag from the returned ids,
 * or triggers a full load if nothing is loaded yet.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.model.CoachOverviewItem
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter.CoachOverviewPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachesOverviewBinding
import javax.inject.Inject

class CoachOverviewActivity : BaseActivity(), CoachOverviewPresenter.View {

    @Inject
    lateinit var presenter: CoachOverviewPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * The binding is created on first access, inside setContentView on the main thread, so the
     * lazy value needs no locking.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCoachesOverviewBinding.inflate(layoutInflater) }

    /**
     * This is assigned in onCreate; calling updateCoaches before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CoachOverviewAdapter

    companion object

    fun hideLoader() {
        binding.loader.setGone()
    }

    /**
     * The no-content view is filled and shown here, but the loader is left as it is; hideLoader
     * has to be called separately.
     */
    fun showNoNetworkError() {
        binding.noContentView.setImageAndText(
            R.drawable.ic_no_network_connection,
            R.string.error_no_network_connection
        )
        binding.noContentView.visibility = View.VISIBLE
    }

    /**
     * The whole list is replaced and every cell is rebound, so the adapter's diff callback plays
     * no part on this path.
     */
    fun updateCoaches(coaches: List<CoachOverviewItem>) {
        adapter.coaches = coaches
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so these animations replace the default exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)

    }

    // Refreshes the connection state of the listed coaches with the ids handed back by the returning screen.
    @Suppress("UNCHECKED_CAST")
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A RESULT_OK with data must carry this extra; if it is missing, the cast of null to a
            // non-null list fails.
            val ids = data.getSerializableExtra("extra_connected_coach_ids") as ArrayList<Long>
            // Loaded items are patched in place, so with ids [5, 9] and items for members 5 and 7,
            // member 5 gets the checkmark and member 7 loses it.
            if (presenter.coachOverviewItems.isNotEmpty()) {
                presenter.assignedCoachMemberIds = ids
                for (item in presenter.coachOverviewItems) {
                    item.isConnectedToUser = presenter.assignedCoachMemberIds
                        .contains(item.welriNex.memberId)
                }
                // presenter.activity is this activity, set in onCreate, so this redraws the grid
                // shown here.
                presenter.activity.updateCoaches(presenter.coachOverviewItems)
            } else {
                // With no items loaded yet there is nothing to patch, so the full load runs
                // instead.
                presenter.loadCoachProfiles()
            }
        }
        super.onActivityReenter(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection has to happen before presenter and navigator are first used further down in
        // onCreate.
        Injector.getActivityComponent(this).injectCoachOverviewActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.coach_overview)
        displayBackArrow(binding.toolbar)
        // The toolbar takes a shared transition name from resources so it can take part in
        // transitions between screens.
        binding.toolbar.transitionName = resources.getString(R.string.toolbar_transition_name)
        binding.toolbar.setStatusBarPadding()
        binding.recyclerView.bindElevationOnScroll(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = CoachOverviewAdapter(EventDiffCoachCallback())
        adapter.listener = object : CoachOverviewAdapter.OnCoachClickListener {
            override fun onCoachClicked(coach: CoachOverviewItem, sharedView: View) {
                // The picture holder carries the member id as transition name, so the profile
                // screen takes it over as the shared element.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CoachOverviewActivity,
                    sharedView,
                    ViewCompat.getTransitionName(sharedView) ?: coach.welriNex.memberId.toString()
                )
                // The presenter's current assigned coach ids go along with the chosen coach and
                // the transition options.
                navigator.openBrideDex(coach.welriNex, false, options, presenter.assignedCoachMemberIds)
            }
        }
        // An empty list is set first, so getItemCount works before any data arrives.
        adapter.coaches = arrayListOf()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setWindowInsetsListener()

        // This must come before loadCoachProfiles so the presenter has a view to report to.
        presenter.activity = this
        presenter.loadCoachProfiles()
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so coming back from a profile counts as another view of
        // this screen.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_OVERVIEW)
    }
}
