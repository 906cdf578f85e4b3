/*
 * Runs the video workout overview screen for either on-demand (VOD) or club videos, picking data
 * sources and labels by the content type in the attached view's config. attachView checks whether
 * the feature is enabled and, if so, starts the initial load; the category, intensity and
 * equipment setup methods fetch their options and reveal a filter button only when there is a real
 * choice. Every search, filter apply and clear writes into the one shared VideoWorkoutFilter and
 * calls reloadData, which ends in loadVideos. loadVideos shows collections when no filter is set
 * and a paged list of ten items per page otherwise, each with its own empty state. attachView must
 * run first, because nearly every method reads the lateinit view.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutFilterClickListener
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class VideoWorkoutOverviewPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var navigator: NavigatorVideoWorkout

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Set only by attachView; any method reading view or view.config before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: VideoWorkoutOverviewActivity

    /**
     * Assigned by setupCategoryFilters and again by applyCategoryFilter, so it always holds the
     * option objects whose selected flags were last applied.
     */
    lateinit var categoryOptions: List<BottomSheetFilterOptionItem>

    lateinit var intensityOptions: List<BottomSheetFilterOptionItem>

    /**
     * Public and nullable; clearFilters and trackFilterEvent both skip it while it is null.
     */
    var durationOptions: List<BottomSheetDurationFilterOptionItem>? = null

    /**
     * Holds the pending debounced search so that the next query change can cancel it.
     */
    var searchJob: Job? = null

    @Inject
    lateinit var videoWorkoutInteractor: VideoWorkoutRetrieveInteractor

    @Inject
    lateinit var videoWorkoutVodFilterInteractor: VideoWorkoutVodFilterInteractor

    @Inject
    lateinit var videoWorkoutClubFilterInteractor: VideoWorkoutClubFilterInteractor

    var collections: List<VideoOnDemandCollectionItem> = emptyList()

    /**
     * Starts with no options until setupSelmeRo replaces it; updateFilterButtons takes the
     * equipment button state from its selected items.
     */
    var selmeRoSetup = SelmeRoSetup(SelmeRoSetup.SelectionType.MULTIPLE, emptyList())

    /**
     * One instance for the presenter's lifetime, changed in place by search, apply and clear, so
     * any load reads whatever values it holds at that moment.
     */
    val filter = VideoWorkoutFilter()

    interface View {
        fun showVideos(videos: List<VideoWorkoutListItem>)
    }

    companion object {}

    /**
     * The id and content type come from the tapped item, while autoPlay, isShowcase and timestamp
     * are copied from the overview's own config, so the detail screen inherits how the overview
     * was opened.
     */
    fun openVideoWorkoutDetail(videoWorkoutItem: VideoWorkoutListItem) {
        view.showScreenContainer()
        val autoPlay = view.config.autoPlay
        val isShowcase = view.config.isShowcase
        val timestamp = view.config.timestamp

        navigator.openDetail(
            VideoWorkoutDetailActivity.Config(
                videoWorkoutItem.id,
                videoWorkoutItem.contentType,
                autoPlay,
                isShowcase,
                timestamp,
            )
        )
    }

    fun onLoadNextCollectionPage(collectionItem: VideoOnDemandCollectionItem, collectionIndex: Int) {
        // The closure object receives this presenter, the index and the item, and becomes the
        // coroutine body on the presenter's scope.
        coroutineScope.launch(
            block = VideoWorkoutOverviewPresenterOnLoadNextCollectionPageClosure(this, collectionIndex, collectionItem)
        )
    }

    fun onLoadNextFilteredPage(nextPageNo: Int) {
        coroutineScope.launch {
            // Always appends, and reads the shared filter at fetch time, so a filter change made
            // before this runs affects the page returned.
            view.showVideos(fetchVideos(filter, true, nextPageNo))
        }
    }

    fun onSearchQueryChanged(query: String?) {
        // The query is stored at once, before the debounce, so anything reading the filter during
        // the wait already sees the new text.
        filter.searchQuery = query
        // Cancelling only stops a job still inside its delay; once reloadData has run, its
        // coroutine is launched separately on coroutineScope and is not a child of searchJob.
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            // Example: changes "a" then "ab" 100 ms apart cancel the first job mid-delay, so one
            // reload runs 200 ms after "ab".
            delay(200) // debounce
            reloadData()
        }
    }

    fun attachView(videoWorkoutOverviewActivity: VideoWorkoutOverviewActivity) {
        // Stored first because every later step, including the launched load, reads view.
        view = videoWorkoutOverviewActivity

        // The when has no else branch, so adding a content type will not compile until it is
        // handled here.
        val isFitnessOnDemandSupported = when (videoWorkoutOverviewActivity.config.contentType) {
            // VOD is allowed when the user has no primary club or the club enables fitness on
            // demand; club videos need the club's video workouts feature.
            VideoWorkoutContentType.VOD_VIDEO -> !userDetails.hasPrimaryClub() || clubFeatures.isFitnessOnDemandEnabled()
            VideoWorkoutContentType.CLUB_VIDEO -> clubFeatures.isVideoWorkoutsEnabled()
        }

        if (isFitnessOnDemandSupported) {
            // No other load is started by this method, so while the feature is disabled the screen
            // keeps the static message shown in the else branch.
            coroutineScope.launch(block = VideoWorkoutOverviewPresenterStartInitialLoadClosure(this))
        } else {
            view.showCollectionScrollView()
            view.showFilteredList()
            view.hideLoader()
            view.showFilterBar()
            view.showSearchBar()
            // Passes null as the first argument, unlike the filtered empty state, which passes a
            // no-results drawable.
            view.binding.workoutVideoOnDemandEmpty.setEmptyState(null, R.string.videos_module_disabled)
            view.binding.workoutVideoOnDemandEmpty.visibility = android.view.View.VISIBLE
        }
    }

    /** Drops the search and every filter, so the screen shows the collections again. */
    fun clearFilters() {
        // An empty string rather than null, and loadVideos treats both as no search.
        filter.searchQuery = ""
        filter.categories = emptyList()
        filter.equipmentKeys = emptyList()
        filter.intensities = emptyList()
        filter.duration = null
        // These lateinit lists may still be unset if their setup has not run, and reading them
        // then would throw.
        if (this::categoryOptions.isInitialized) categoryOptions.forEach { it.selected = false }
        if (this::intensityOptions.isInitialized) intensityOptions.forEach { it.selected = false }
        selmeRoSetup.options.forEach { it.isSelected = false }
        durationOptions?.forEach { it.selected = false }
        // With every field cleared, the resulting loadVideos call takes the collections branch.
        reloadData()
    }

    fun reloadData() {
        // Returns at once; the load runs later on coroutineScope, so quick successive calls can
        // overlap.
        coroutineScope.launch(block = VideoWorkoutOverviewPresenterReloadDataClosure(this))
    }

    fun trackFilterEvent(filterName: String, filterTapped: AnalyticsEvent) {
        val contentType = view.config.contentType.type
        // Example: with intensities "Easy" and "Hard" selected, "level" yields "Easy,Hard". No
        // selection yields an empty string, and an unknown name yields null.
        val eventParameters = when (filterName) {
            "duration" -> {
                // Only the first selected duration counts, and an option with itemId 0 is never
                // reported.
                val durationSelected = durationOptions?.firstOrNull { it.selected && it.itemId != 0L }?.name
                durationSelected
            }

            "level" -> {
                intensityOptions.filter { it.selected }
                    .joinToString(separator = ",") { it.name }
            }

            "equipment" -> {
                selmeRoSetup.options.filter { it.isSelected }
                    .joinToString(separator = ",") { it.name }
            }

            "category" -> {
                categoryOptions.filter { it.selected }
                    .joinToString(separator = ",") { it.name }
            }

            else -> null
        }
        val parameters = AnalyticsParameterBuilder()
        parameters.addParameter(AnalyticsParameterEvent.FILTER, "video_workout")
        parameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, filterName)
        parameters.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentType)

        // Covers both null (from duration or an unknown name) and the empty join, so CONTENT_ID is
        // sent only when something is selected.
        if (!eventParameters.isNullOrEmpty())
            parameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, eventParameters)

        analyticsInteractor.trackActionWithBuilder(filterTapped, parameters)
    }

    /** Deselects all options when every option is selected. */
    fun resetIfAllSelected(options: List<BottomSheetFilterOptionItem>) {
        // Example: three categories all ticked become none ticked, which the filter treats as no
        // restriction. A single ticked option is cleared too, and an empty list passes all() with
        // nothing to change.
        val allSelected = options.all { it.selected }
        if (allSelected) options.forEach { it.selected = false }
    }

    fun applyCategoryFilter(options: List<BottomSheetFilterOptionItem>) {
        // Runs before the selection is read, so "everything selected" is stored as an empty
        // category list.
        resetIfAllSelected(options)
        val selectedCategories = options.filter { it.selected }
        filter.categories = selectedCategories
        // Keeps the same list objects, so trackFilterEvent reports exactly the selection that was
        // applied.
        categoryOptions = options
        reloadData()
        // reloadData only launches, so this event is sent before the new videos arrive.
        trackFilterEvent("category", AnalyticsEvent.ACTION_FILTER_APPLY)
    }

    /**
     * VOD options come from VideoWorkoutVodFilterInteractor.getOptions with CATEGORY, club options
     * from the injected club interactor.
     */
    suspend fun fetchCategoryOptions(): List<BottomSheetFilterOptionItem> = when (view.config.contentType) {
        VideoWorkoutContentType.VOD_VIDEO ->
            VideoWorkoutVodFilterInteractor.getOptions(VideoWorkoutVodFilterInteractor.Type.CATEGORY)
        VideoWorkoutContentType.CLUB_VIDEO ->
            videoWorkoutClubFilterInteractor.getCategoryFilterOptions()
    }

    suspend fun fetchVideos(
        filter: VideoWorkoutFilter,
        appendVideosOnAdapter: Boolean,
        initialPageNo: Int,
    ): List<VideoWorkoutListItem> {
        // The page size is fixed at 10, and the content type always comes from the view config,
        // not from the filter.
        return videoWorkoutInteractor.getVideos(
            view.config.contentType,
            filter,
            appendVideosOnAdapter,
            10,
            initialPageNo,
        )
    }

    internal suspend fun setupCategoryFilters() {
        categoryOptions = fetchCategoryOptions()

        val presetCategories = view.config.categories

        if (presetCategories != null) {
            categoryOptions.forEach { categoryOption ->
                categoryOption.selected = presetCategories.any { it.nameResId.toLong() == categoryOption.uniqueId }
            }
        }

        // Called even when there are no presets, so setup also triggers a load and an apply
        // analytics event.
        applyCategoryFilter(categoryOptions)

        when {
            // With one option, resetIfAllSelected clears a lone ticked option, so this line pins
            // the filter to it afterwards. The button is not made visible here.
            categoryOptions.size == 1 -> filter.categories = listOf(categoryOptions.first())

            categoryOptions.size >= 2 -> {
                view.binding.activityVideoWorkoutAllFilter.visible()
                view.binding.activityVideoWorkoutAllFilter.deselect()
                // The listeners get 1, 3 and 2 for the category, equipment and intensity buttons
                // respectively.
                view.binding.activityVideoWorkoutAllFilter.setOnClick(
                    VideoWorkoutFilterClickListener(view, 1)
                )
            }
        }
    }

    internal suspend fun setupSelmeRo() {
        val options = when (view.config.contentType) {
            VideoWorkoutContentType.VOD_VIDEO -> {
                videoWorkoutVodFilterInteractor.getSelmeRoOptions()
            }
            VideoWorkoutContentType.CLUB_VIDEO -> {
                videoWorkoutClubFilterInteractor.getSelmeRoOptions()
            }
        }

        // A fresh multiple-selection setup, so any earlier equipment selection is dropped.
        selmeRoSetup =
            SelmeRoSetup(SelmeRoSetup.SelectionType.MULTIPLE, options)

        // The equipment button appears only when there are at least two options to choose from.
        if (options.size >= 2) {
            view.binding.activityVideoWorkoutSectionSecondFilter.visible()
            view.binding.activityVideoWorkoutSectionSecondFilter.setOnClick(
                VideoWorkoutFilterClickListener(view, 3)
            )
            view.binding.activityVideoWorkoutSectionSecondFilter.deselect()
        }
    }

    /**
     * Equipment data is prepared on Dispatchers.IO before the sheet is shown with the current
     * selmeRoSetup. Tracking happens after it is shown.
     */
    fun onSelmeRoClicked() {
        coroutineScope.launch {
            // withContext suspends until the closure finishes on IO, so the sheet is shown only
            // afterwards, back on the launching dispatcher.
            withContext(
                Dispatchers.IO,
                VideoWorkoutOverviewPresenterOnSelmeRoClickedClosure(this@VideoWorkoutOverviewPresenter)
            )

            view.showSelmeRo(selmeRoSetup)

            trackFilterEvent("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
        }
    }

    internal suspend fun setupIntensityFilter() {
        // Unlike categories, no preset selection is applied and no reload is started here.
        intensityOptions = when (view.config.contentType) {
            VideoWorkoutContentType.VOD_VIDEO ->
                VideoWorkoutVodFilterInteractor.getOptions(VideoWorkoutVodFilterInteractor.Type.INTENSITY)
            VideoWorkoutContentType.CLUB_VIDEO ->
                videoWorkoutClubFilterInteractor.getIntensityFilterOptions()
        }

        if (intensityOptions.size >= 2) {
            view.binding.activityVideoWorkoutSectionFirstFilter.visible()
            view.binding.activityVideoWorkoutSectionFirstFilter.setOnClick(
                VideoWorkoutFilterClickListener(view, 2)
            )
            view.binding.activityVideoWorkoutSectionFirstFilter.deselect()
        }
    }

    /** Updates the texts and selection states of the filter buttons from the current filter. */
    internal fun updateFilterButtons() {
        val categories = filter.categories
        // Example: three categories give "3 " followed by the categories string; one shows that
        // category's own name; none shows the all-categories label, deselected.
        when (categories.size) {
            0 -> {
                view.binding.activityVideoWorkoutAllFilter.deselect()
                view.binding.activityVideoWorkoutAllFilter.setText(R.string.all_categories)
            }
            1 -> {
                view.binding.activityVideoWorkoutAllFilter.select()
                view.binding.activityVideoWorkoutAllFilter.setText(categories.first().name)
            }
            else -> {
                view.binding.activityVideoWorkoutAllFilter.select()
                view.binding.activityVideoWorkoutAllFilter.setText(
                    categories.size.toString() + " " + view.resources.getString(R.string.categories)
                )
            }
        }

        // Club videos call intensity "levels", while VOD calls it "intensities".
        val (noIntensityText, intensitiesText) = when (view.config.contentType) {
            VideoWorkoutContentType.VOD_VIDEO -> R.string.any_intensity to R.string.intensities
            VideoWorkoutContentType.CLUB_VIDEO -> R.string.all_level to R.string.levels
        }
        val intensities = filter.intensities
        when (intensities.size) {
            0 -> {
                view.binding.activityVideoWorkoutSectionFirstFilter.deselect()
                view.binding.activityVideoWorkoutSectionFirstFilter.setText(noIntensityText)
            }
            1 -> {
                view.binding.activityVideoWorkoutSectionFirstFilter.select()
                view.binding.activityVideoWorkoutSectionFirstFilter.setText(intensities.first().name)
            }
            else -> {
                view.binding.activityVideoWorkoutSectionFirstFilter.select()
                view.binding.activityVideoWorkoutSectionFirstFilter.setText(
                    intensities.size.toString() + " " + view.resources.getString(intensitiesText)
                )
            }
        }

        // Read from selmeRoSetup, not filter.equipmentKeys. Two items, for example, show the
        // equipment string followed by ": 2".
        val selectedEquipment = selmeRoSetup.getSelectedItems()
        when (selectedEquipment.size) {
            0 -> {
                view.binding.activityVideoWorkoutSectionSecondFilter.deselect()
                view.binding.activityVideoWorkoutSectionSecondFilter.setText(R.string.filter_option_all_equipment)
            }
            1 -> {
                view.binding.activityVideoWorkoutSectionSecondFilter.select()
                view.binding.activityVideoWorkoutSectionSecondFilter.setText(selectedEquipment.first().name)
            }
            else -> {
                view.binding.activityVideoWorkoutSectionSecondFilter.select()
                view.binding.activityVideoWorkoutSectionSecondFilter.setText(
                    view.resources.getString(R.string.equipment) + ": " + selectedEquipment.size
                )
            }
        }

        val duration = filter.duration
        // Both a missing duration and one whose option is null show the any-duration label,
        // deselected.
        if (duration == null || duration.option == null) {
            view.binding.videoOnDemandSortButton.deselect()
            view.binding.videoOnDemandSortButton.setText(R.string.any_duration)
        } else {
            view.binding.videoOnDemandSortButton.select()
            view.binding.videoOnDemandSortButton.setText(duration.name)
        }

        view.binding.activityVideoWorkoutFilterContainer.visible()
        val filterButtons = listOf(
            view.binding.activityVideoWorkoutAllFilter,
            view.binding.videoOnDemandSortButton,
            view.binding.activityVideoWorkoutSectionSecondFilter,
            view.binding.activityVideoWorkoutSectionFirstFilter,
        )
        // bringChildToFront moves a child to the end. The first pass sets the list order, and the
        // second moves the unselected buttons to the end again. Example: with only duration
        // selected, the final order is duration, category, equipment, intensity.
        filterButtons.forEach { view.binding.activityVideoWorkoutFilterContainer.bringChildToFront(it) }
        // selected filters first, followed by the unselected ones
        filterButtons.forEach {
            if (!it.selected) view.binding.activityVideoWorkoutFilterContainer.bringChildToFront(it)
        }
        // Scrolls back to the start so the reordered first button is visible.
        view.binding.filterHorizontalSectionScroller.scrollTo(0, 0)
    }

    suspend fun loadVideos() {
        // Leads to one of four outcomes: collections, empty collections, a filtered list, or
        // filtered with no results.
        val areFiltersEmpty = filter.searchQuery.isNullOrEmpty() &&
            filter.categories.isEmpty() &&
            filter.equipmentKeys.isEmpty() &&
            filter.intensities.isEmpty() &&
            filter.duration == null

        if (areFiltersEmpty) { // -> no filters
            // This local shadows the collections field, which is not updated here.
            val collections = withContext(Dispatchers.IO, VideoWorkoutOverviewPresenterGetCollectionsClosure(this))
            // Collections that exist but all hold no videos still lead to the empty state.
            val hasItems = collections.any { it.videos.isNotEmpty() }

            if (hasItems) { // -> show collections UI
                view.showNoContentView()
                view.showFilteredList()
                view.binding.activityVideoWorkoutScrollView.visible()
                view.setCollectionList(collections)
                view.hideLoader()
            } else { // -> Empty content
                view.showCollectionScrollView()
                view.showFilteredList()
                view.hideLoader()
                view.showFilterBar()
                view.showSearchBar()
                view.binding.workoutVideoOnDemandEmpty.setEmptyState(null, R.string.no_videos_empty_state)
                view.binding.workoutVideoOnDemandEmpty.visibility = android.view.View.VISIBLE
            }
        } else { // -> with filters
            // A fresh filter result always starts from page 1, and later pages arrive through
            // onLoadNextFilteredPage.
            val initialPageNo = 1
            val items = fetchVideos(filter, true, initialPageNo)

            if (items.isNotEmpty()) { // -> show items via adapter
                view.showNoContentView()
                view.showCollectionScrollView()
                view.binding.videoOnDemandRecyclerView.visible()
                // Safe-call, so nothing is reset when the view has no pagination handler.
                view.paginationHandler?.reset()
                view.workoutAdapter.submitList(items)
                view.workoutAdapter.notifyDataSetChanged()
                view.hideLoader()
            } else { // -> no videos for the filters
                view.showCollectionScrollView()
                view.showFilteredList()
                view.hideLoader()
                view.binding.workoutVideoOnDemandEmpty.setEmptyState(
                    R.drawable.ic_no_search_results,
                    R.string.no_videos_for_filters_empty_state,
                )
                // The button runs clearFilters, which empties the filter and reloads, so this
                // state leads back to the collections branch.
                view.binding.workoutVideoOnDemandEmpty.setContentWithButton(R.drawable.ic_no_search_results,
                    view.getString(R.string.no_videos_for_filters_empty_state), view.getString(R.string.clear_filters), ::clearFilters)
                view.binding.workoutVideoOnDemandEmpty.applyPrimaryColor()
                view.binding.workoutVideoOnDemandEmpty.visibility = android.view.View.VISIBLE
            }
        }
    }
}
