/*
 * Lists workouts for the user to browse, search and filter, while the presenter loads the data and
 * calls back into this view. Search text and collection choices go into the presenter's filter,
 * and then the presenter's reloadData runs. Tapping a list item either opens the workout detail or
 * shows the become-pro dialog. Results from child screens can trigger a reload, pass the result up
 * the stack or open a new workout. In onCreate, views are set up and injection done before the
 * presenter is attached, and the launch intent must carry a Config.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.presentation.screen.workout.browser.searchresult.view.WorkoutBigThumbListAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelConstructionParameters
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityWorkoutOverviewBinding
import java.io.Serializable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class WorkoutOverviewActivity : BaseActivity(), WorkoutOverviewPresenter.View {

    companion object

    @StabilityInferred(parameters = 0)
    class Config(val timestamp: Timestamp, val searchTerm: String?, val goals: List<Goal>?) : Serializable

    @Inject lateinit var presenter: WorkoutOverviewPresenter
    @Inject lateinit var becomeProController: BecomeProController

    lateinit var adapter: WorkoutBigThumbListAdapter

    /**
     * Decides whether the add action shows; it takes effect only when the menu is next prepared.
     */
    var addItemVisible = false

    val selmeRoSheet = FilterEquipmentBottomSheetFragment()
    /**
     * Created once with the activity and reused; each showOptionsFilter call sets it up again with
     * new content.
     */
    val optionsFilterSheet = BottomSheetFilterOptionFragment()

    /**
     * Read on first access and cast without a check, so the launching intent must carry a Config
     * under "extra_flow_data" (as the navigator puts it) or the first use throws.
     */
    val config by lazy { intent.getSerializableExtra("extra_flow_data") as Config }

    /**
     * Inflated on first use, which is setContentView in onCreate; access is on the main thread
     * only, so no locking is used.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWorkoutOverviewBinding.inflate(layoutInflater) }

    @Inject lateinit var navigator: Navigator

    /**
     * Reading this triggers the config lazy, so it throws if the launch intent lacks the Config
     * extra.
     */
    val timestampMillis get() = config.timestamp.timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before anything touches presenter, navigator or becomeProController, including
        // the listeners and attachView below.
        Injector.getActivityComponent(this).injectWorkoutOverviewActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)

        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.searchBar.applyTheme()
        binding.searchBar.setHint(R.string.search_workouts)
        binding.searchBar.setListener(object: FixedSearchBar.Listener {
            override fun onTextChanged(searchQuery: String?) {
                // Every text change, including a null query, replaces the filter's query and
                // reloads at once.
                presenter.filter.searchQuery = searchQuery
                presenter.reloadData()
            }
        })

        binding.collectionView.setWindowInsetsListener()

        binding.filteredList.layoutManager = LinearLayoutManager(this).apply {
            orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
        }
        // The dimension is truncated to whole pixels, e.g. 12.5 becomes 12.
        val verticalSpaceInPixels = resources.getDimension(R.dimen.workout_big_thumb_vertical_spacing).toInt()
        binding.filteredList.addItemDecoration(VerticalSpaceItemDecoration(verticalSpaceInPixels, false))
        // Both the toolbar and the filter bar take their elevation from this list's scroll
        // position.
        binding.filteredList.bindElevationOnScroll(binding.toolbar)
        binding.filteredList.bindElevationOnScroll(binding.filterBar)

        binding.filteredList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                // Collapses the search bar as soon as a drag starts, going through presenter.view,
                // which is this activity once attached.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (presenter.view as WorkoutOverviewActivity).binding.searchBar.collapse()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // The listener is a property initialised at construction, so it already exists here.
        adapter = WorkoutBigThumbListAdapter(workoutCompactListener)
        binding.filteredList.adapter = adapter
        binding.filteredList.setWindowInsetsListener()

        // Attached last so the presenter only sees a fully built view.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_add)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The presenter decides what creating a workout leads to, e.g. the become-pro dialog.
        if (id == R.id.add) {
            presenter.onCreateWorkoutClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Running subscriptions are dropped on every pause; the presenter can add new ones after a
        // resume.
        presenter.subscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A null menu makes this a no-op.
        val item = menu?.findItem(R.id.add)
        item?.isVisible = this.addItemVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, also when coming back from a child screen.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.WORKOUT_OVERVIEW)
    }

    fun hideLoader() {
        binding.loader.setGone()
    }

    fun hideCollectionView() {
        binding.collectionView.setGone()
    }

    fun hideFilteredList() {
        binding.filteredList.setGone()
    }

    fun hideNoContent() {
        binding.noContentView.setGone()
    }

    /**
     * Scrolling the collections closes the search bar, as dragging the filtered list does.
     */
    fun onCollectionsScrolled() {
        binding.searchBar.collapse()
    }

    /**
     * Shows all workouts of a collection: the filter is set to the collection's goals, creator and
     * previously planned choice, and the list reloads.
     */
    fun openCollection(collection: WorkoutCollectionViewModel) {
        // Overwrites goals, creator and previously-planned fields; the current search query is
        // kept.
        presenter.filter.goals = collection.goals
        presenter.filter.showOnlyCreatedByMe = collection.isCreatedByMe
        presenter.filter.showPreviouslyPlanned = collection.showPreviouslyPlanned
        presenter.reloadData()
    }

    fun showBecomeProToCreateWorkout() {
        becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_CREATE, WorkoutOverviewActivityShowBecomeProToCreateWorkoutListenerClosure(this))
    }

    fun showOptionsFilter(@StringRes title: Int, selectionType: BottomSheetFilterOptionAdapter.SelectionType, items: List<BottomSheetFilterOptionItem>, callback: (List<BottomSheetFilterOptionItem>) -> Unit) {
        // Wraps the callback so the sheet's chosen items reach the caller.
        val optionsResultListener = WorkoutOverviewActivityShowOptionsFilterListenerClosure(this, callback)
        optionsFilterSheet.setup(resources.getString(title), selectionType, items, optionsResultListener, null)
        optionsFilterSheet.showBottomSheetFragment(binding.screenContainer)
    }

    override fun finish() {
        super.finish()
        // Sets the exit animation for normal closes; onActivityResult calls super.finish to bypass
        // this and use no animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 22 with OK: a deleted-flag extra reloads the list only when true; no data or no
        // flag passes the result up and closes this screen, e.g. data null gives setResult(OK,
        // null).
        if (requestCode == 22 && Activity.RESULT_OK == resultCode) {
            if (data != null && data.hasExtra("extra_workout_deleted")) {
                if (data.getBooleanExtra("extra_workout_deleted", false)) {
                    presenter.reloadData()
                }
            } else {
                setResult(resultCode, data)
                super.finish()

                overridePendingTransition(0, 0)
            }
        } else if (requestCode == 16) {
            // Request 16 with OK and data lacking the deleted flag: the new workout's construction
            // parameters are read and its detail opened on its start day; the cast throws if that
            // extra is missing.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.hasExtra("extra_workout_deleted")) {
                    val params = data.getSerializableExtra("extra_construction_parameters")
                            as JalsaRelConstructionParameters
                    val navigator = presenter.navigator
                    navigator.openWorkoutDetail(params.elraLorLocalId, Timestamp.Factory.fromMillis(params.startDayMillis), null)
                }
            }
        }
    }

    /**
     * Sends the user to the become-pro screen with the translation of the dialog's message type.
     */
    class ViewWorkoutBecomeProListener(val activity: WorkoutOverviewActivity) : BecomeProController.Listener {
        override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
            activity.navigator.openBecomePro(messageType.translation)
        }
    }

    // Opens the clicked workout, unless it needs a pro account the user does not have
    val workoutCompactListener = object : CompactWorkoutAdapter.Listener {
        override fun onItemClick(viewModel: WorkoutPreviewListItem) {
            // A favorite item for a non-pro user shows the dialog and stops; in every other case
            // the detail opens.
            if (viewModel.isFavorite && !presenter.userDetails.isPro()) {
                val activity = presenter.view as WorkoutOverviewActivity
                activity.becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_VIEW, ViewWorkoutBecomeProListener(activity))
                return
            }
            val navigator = presenter.navigator
            // The detail is dated by the Config's timestamp, rebuilt from its milliseconds.
            val timestamp = Timestamp.Factory.fromMillis((presenter.view as WorkoutOverviewActivity).timestampMillis)
            navigator.openWorkoutDetail(viewModel.uniqueId, timestamp, null)
        }
    }
}
