/*
 * Shows video workouts as a scroll view of per-category collection widgets and a paged, searchable
 * list, with a presenter deciding what appears. In onCreate the screen is inflated, the presenter
 * is injected and the search bar, sort button and list are wired before the presenter is attached.
 * After that, user input goes to the presenter (search text, next-page requests, item clicks), and
 * the presenter answers through view methods such as showVideos, setCollectionList,
 * showFilterBottomSheet, showSelmeRo and scrollToVideoId. Flow data arrives as a serialized Config
 * in the launching intent.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.video_on_demand.databinding.ActivityVideoWorkoutOverviewBinding
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.hideKeyboard
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter
import velrato.android.virtuagym.pro.huxsport.R
import androidx.core.widget.NestedScrollView
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import java.io.Serializable
import javax.inject.Inject

class VideoWorkoutOverviewActivity : BaseActivity(), VideoWorkoutOverviewPresenter.View {

    /**
     * Created without synchronization on first access, so it must only be read from the main
     * thread; onCreate reads it first through setContentView.
     */
    val binding: ActivityVideoWorkoutOverviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoWorkoutOverviewBinding.inflate(layoutInflater)
    }

    @Inject lateinit var presenter: VideoWorkoutOverviewPresenter

    lateinit var workoutAdapter: VideoWorkoutAdapter
    var paginationHandler: RecyclerViewPaginationHandler? = null

    /**
     * One instance of each sheet lives as long as the activity and is set up again every time it
     * is shown, so only the latest listener and options apply.
     */
    private val filterBottomSheet = BottomSheetFilterOptionFragment()
    private val selmeRoBottomSheet = FilterEquipmentBottomSheetFragment()

    val config: Config by lazy {
        // Read lazily on first access, so the intent is in place by then; it throws if the extra
        // is missing or is not a Config.
        intent.getSerializableExtra("extra_flow_data") as Config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection runs before any listener below can call into the presenter, because the
        // lateinit presenter would throw if read earlier.
        CommonInjector.componentProvider()
            .getComponent(VideoWorkoutActivityComponent::class, this)
            .injectOverviewActivity(this)

        setSupportActionBar(binding.workoutVideoOnDemandToolbar)
        displayBackArrow(binding.workoutVideoOnDemandToolbar)
        binding.workoutVideoOnDemandToolbar.setTitle(R.string.videos)
        binding.workoutVideoOnDemandToolbar.setStatusBarPadding()

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setupSearchToolbar()
        setupFilterButtons()
        setupVideoList()

        // The adapter is built after setupVideoList, so the list has its layout manager,
        // decoration and pagination before items arrive; a click hands the tapped item to the
        // presenter.
        workoutAdapter = VideoWorkoutAdapter(
            VideoWorkoutAdapter.Size.DEFAULT,
            object : VideoWorkoutViewHolder.Listener {
                override fun onItemClick(item: VideoWorkoutListItem) {
                    presenter.openVideoWorkoutDetail(item)
                }
            })
        binding.videoOnDemandRecyclerView.adapter = workoutAdapter

        binding.videoOnDemandRecyclerView.setWindowInsetsListener()

        showScreenContainerOnScroll()

        // Attaching comes last so that any call the presenter makes back on the view finds
        // workoutAdapter and paginationHandler already set; workoutAdapter is lateinit and would
        // throw if read first.
        presenter.attachView(this)
    }

    private fun showScreenContainerOnScroll() {
        // Every scroll change of the collection view calls showScreenContainer on the presenter's
        // view, which in this class hides the soft keyboard.
        binding.activityVideoWorkoutScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> presenter.view.showScreenContainer() })
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, not only on creation, so returning from a detail screen counts
        // as another view; the content type comes from the config held by the presenter's view.
        val contentType = presenter.view.config.videoWorkoutDataType.type
        val analyticsBuilder = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentType)
        }
        presenter.analyticsInteractor.trackScreenViewWithBuilder(
            AnalyticsScreen.VIDEO_WORKOUT_OVERVIEW,
            analyticsBuilder)
    }

    override fun finish() {
        super.finish()
        // Runs after every finish, including the one in onActivityResult, so the screen always
        // leaves with the slide-out animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    private fun setupSearchToolbar() {
        binding.workoutVideoOnDemandSearchBar.applyTheme()
        binding.workoutVideoOnDemandSearchBar.setHint(R.string.search_videos)
        binding.workoutVideoOnDemandSearchBar.setListener(object : FixedSearchBar.Listener {
            override fun onTextChanged(s: String?) {
                presenter.onSearchQueryChanged(s)
            }
        })
    }

    private fun setupVideoList() {
        binding.videoOnDemandRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The dimension is in pixels and is truncated to an Int for the decoration, for example
        // 16.7 becomes 16.
        val spaceHeight = resources.getDimension(R.dimen.content_spacing).toInt()
        val recyclerViewDecoration = VerticalSpaceItemDecoration(spaceHeight, false)
        binding.videoOnDemandRecyclerView.addItemDecoration(recyclerViewDecoration)

        // Setup the pagination handler.
        val layoutManager = binding.videoOnDemandRecyclerView.layoutManager as LinearLayoutManager
        // The handler watches the list through this layout manager and reports the page number to
        // load; the presenter uses that number to fetch the next filtered page.
        paginationHandler = RecyclerViewPaginationHandler(
            binding.videoOnDemandRecyclerView,
            layoutManager,
            10
        ).apply {
            attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
                override fun onNextPage(pageNumberToLoad: Int) {
                    presenter.onLoadNextFilteredPage(pageNumberToLoad)
                }
            })
        }

        binding.videoOnDemandRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag triggers it, not settling or programmatic scrolls,
                // so the keyboard is hidden as soon as the user begins to scroll the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    presenter.view.showScreenContainer()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun setupFilterButtons() {
        binding.videoOnDemandSortButton.deselect()
        // The sort button starts deselected; its click is handled by a separate listener that gets
        // this activity and the index 0.
        binding.videoOnDemandSortButton.setOnClickListener(VideoWorkoutFilterClickListener(this, 0))
    }

    override fun showVideos(videos: List<VideoWorkoutListItem>) {
        // Pages are appended: with 10 items shown and a page of 10, the adapter gets a new list of
        // 20. A new list object is built so the adapter receives a different instance than the one
        // it already holds.
        val newList = ArrayList<VideoWorkoutListItem>()
        newList.addAll(workoutAdapter.currentList)
        newList.addAll(videos)
        workoutAdapter.submitList(newList)
    }

    fun showFilterBar() {
        binding.filterHorizontalSectionScroller.hide()
    }

    fun showSearchBar() {
        binding.workoutVideoOnDemandSearchBar.hide()
    }

    fun showFilteredList() {
        binding.videoOnDemandRecyclerView.hide()
    }

    fun hideLoader() {
        binding.videoOnDemandViewLoader.hide()
    }

    fun showNoContentView() {
        binding.workoutVideoOnDemandEmpty.hide()
    }

    fun showCollectionScrollView() {
        binding.activityVideoWorkoutScrollView.hide()
    }

    fun showScreenContainer() {
        binding.workoutVideoOnDemandOverviewRootLayout.hideKeyboard()
    }

    fun showFilterBottomSheet(
        @StringRes titleRes: Int,
        selectionType: BottomSheetFilterOptionAdapter.SelectionType,
        options: List<BottomSheetFilterOptionItem>,
        onSelected: (selectedOptions: List<BottomSheetFilterOptionItem>) -> Unit
    ) {
        val listener = object : BottomSheetFilterOptionFragment.Listener {
            override fun onFiltersChanged(items: List<BottomSheetFilterOptionItem>) {
                // The sheet closes before the callback runs, so the caller's handling happens with
                // the sheet already dismissed.
                filterBottomSheet.dismiss()
                onSelected(items)
            }
        }
        // Each call replaces the title, selection type, options and listener of the shared sheet
        // instance.
        filterBottomSheet.setup(
            getString(titleRes),
            selectionType,
            options,
            listener,
            null)

        filterBottomSheet.showBottomSheetFragment(binding.workoutVideoOnDemandOverviewRootLayout)
    }

    /** One collection widget a category, in the order of the category options. */
    fun setCollectionList(collections: List<VideoOnDemandCollectionItem>) {
        // Clearing first keeps repeated calls from stacking duplicate widgets; an empty list
        // leaves the container empty.
        binding.senderSelector.removeAllViews()
        collections.forEach { collection ->
            val widget = VideoWorkoutCollectionWidget(this)
            widget.collectionItem = collection
            widget.setItems(collection.videos)
            widget.setListener(VideoWorkoutOverviewActivitySetCollectionListClosure(this, collection))
            binding.senderSelector.addView(widget)
            widget.showWidget()
            widget.setWidgetTitle(collection.title)
        }
    }

    /** The equipment sheet starts from the given setup; the chosen equipment filters the list. */
    fun showSelmeRo(setup: SelmeRoSetup) {
        selmeRoBottomSheet.setup(setup, SelmeRoListener(this), null)
        selmeRoBottomSheet.showBottomSheetFragment(binding.workoutVideoOnDemandOverviewRootLayout)
    }

    /** Scrolls the filtered list to the video with the given id, when it is in the list. */
    fun scrollToVideoId(videoId: String) {
        // Ids are compared as strings, so an item whose id is 42 matches "42"; with no match
        // indexOfFirst gives -1 and the list is not moved.
        val position = workoutAdapter.currentList.indexOfFirst { it.id.toString() == videoId }
        if (position >= 0) {
            binding.videoOnDemandRecyclerView.scrollToPosition(position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass a successful result of the opened video workout back and close this screen.
        if (requestCode == 36 && resultCode == RESULT_OK) {
            setResult(resultCode, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Serializable so it can travel as the "extra_flow_data" intent extra that the activity's
     * config property reads back.
     */
    class Config(
        val videoWorkoutDataType: VideoWorkoutContentType,
        val contentId: String?,
        val categories: List<ActivityCategory>?,
        val selectedDay: Timestamp,
        val isEnabled: Boolean
    ) : Serializable {

        /**
         * Fixed to true for every instance and not settable through any constructor.
         */
        val isSearchable: Boolean = true

        /** The names the overview's presenter reads the flow data by. */
        val contentType: VideoWorkoutContentType get() = videoWorkoutDataType
        /**
         * Each of these getters only forwards to a constructor field, so the two names always give
         * the same value.
         */
        val timestamp: Timestamp get() = selectedDay
        val isShowcase: Boolean get() = isEnabled
        val autoPlay: Boolean get() = isSearchable
        val scrollToVideoId: String? get() = contentId

        /**
         * For flows with a preset video but no categories; the showcase flag is always off here.
         */
        constructor(
            videoWorkoutDataType: VideoWorkoutContentType,
            contentId: String?,
            selectedDay: Timestamp
        ) : this(videoWorkoutDataType, contentId, null, selectedDay, isEnabled = false)

        /**
         * For the explore widgets' show-all: no preset categories or video, showcase for coaches.
         */
        constructor(
            contentType: VideoWorkoutContentType,
            timestamp: Timestamp,
            isShowcase: Boolean
        ) : this(contentType, null, null, timestamp, isShowcase)
    }

    companion object
}
