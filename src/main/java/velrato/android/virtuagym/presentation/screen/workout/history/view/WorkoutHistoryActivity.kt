/*
 * Shows the workout history screen as a list of past, current and future plans, backed by the
 * injected WorkoutHistoryPresenter. onCreate inflates the binding, injects the fields, sets up the
 * toolbar, the empty-state view and the recycler, and registers itself as the presenter's view.
 * The adapter gets a DeleteItemListener that wraps this activity, which rows use to reach the
 * presenter and the dialog factory. The presenter's subscriptions are cleared on every pause, and
 * onViewResumed is called on every resume, so presenter work is tied to the visible period.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import velrato.android.common.data.unit.Timestamp
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter
import velrato.virtuagym.client.android.databinding.ActivityWorkoutHistoryBinding

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import velrato.android.virtuagym.pro.huxsport.R

class WorkoutHistoryActivity : BaseActivity(), WorkoutHistoryPresenter.WorkoutHistoryView {

    companion object

    @Inject
    lateinit var adapter: WorkoutHistoryAdapter
    @Inject
    lateinit var presenter: WorkoutHistoryPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the unsynchronized
     * lazy mode assumes access only from the main thread.
     */
    val binding: ActivityWorkoutHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWorkoutHistoryBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // The slide-out animation is set right after finishing so it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection follows setContentView, so the injected fields such as adapter and presenter
        // must not be touched before this line.
        Injector.getActivityComponent(this).injectWorkoutHistoryActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.activity_workout_history_title)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setStatusBarPadding()
        binding.recyclerView.bindElevationOnScroll(binding.toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        binding.noContentView.setImageAndText(R.drawable.ic_kettlebell_toned, R.string.no_workouts_in_history)
        binding.noContentView.setImageSizeToDefault()
        binding.noContentView.applyPrimaryColor()

        // The listener is set before the adapter is attached, because binding a row requires a
        // non-null listener.
        adapter.listener = DeleteItemListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The keyline1 dimension, truncated to whole pixels, sets the vertical gap between rows.
        val spaceDecoration = VerticalSpaceItemDecoration(resources.getDimension(R.dimen.keyline1).toInt(), true)
        binding.recyclerView.addItemDecoration(spaceDecoration)
        binding.recyclerView.adapter = adapter
        // The action button opens the workout overview to plan a workout from today.
        binding.actionButton.setOnClickListener {
            presenter.navigator.openWorkoutOverviewForDate(null, Timestamp.Factory.now())
        }
        // The inset padding on the action button is applied only when the user has no local coach
        // client.
        if (!userDetails.hasLocalCoachClient()) {
            binding.actionButton.setWindowInsetsPadding()
        }

        // The view is handed to the presenter last, once every widget and the adapter are ready.
        presenter.view = this
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause stops pending presenter work while the screen is hidden; onResume
        // starts it again.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }
}
