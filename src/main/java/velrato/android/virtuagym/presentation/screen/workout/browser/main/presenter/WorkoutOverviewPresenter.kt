/*
 * Drives the workout browsing screen: it builds the options for the goal, duration, equipment,
 * previously planned and creator filter sheets, and shows each filter button only when that filter
 * has something to offer. It then loads either a flat list of filtered workouts or a stack of
 * named workout collections. attachView must run first, because it sets view and starts the
 * initial load on coroutineScope, and every method casts view to WorkoutOverviewActivity. The
 * shared WorkoutFilter in filter drives everything: reloadData relabels the buttons from it
 * through updateFilters and then reloads the content through loadWorkouts. workoutCollections
 * mirrors the child views of collectionsContainer index for index.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import android.widget.LinearLayout
import velrato.android.common.extensions.applySchedulers
import androidx.core.view.isVisible
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.actions.InsertPlanAction
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.takeWhileInclusive
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivityShowSelmeRoListenerClosure
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutDurationFilterInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.view.WorkoutCollectionView
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemRepository
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Its collaborators are field-injected, so none of them may be touched before injection has filled
 * the lateinit fields.
 */
class WorkoutOverviewPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var workoutInteractor: WorkoutInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var filterRetrieveInteractor: WorkoutFilterRetrieveInteractor

    @Inject
    lateinit var collectionRetrieveInteractor: WorkoutCollectionRetrieveInteractor

    @Inject
    lateinit var previewInteractor: WorkoutPreviewRetrieveInteractor

    @Inject
    lateinit var equipmentItemRepository: WorkoutFilterEquipmentItemRepository

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var workoutDurationFilterInteractor: WorkoutDurationFilterInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * The isInitialized check on this list marks goal setup as done; applyGoalSelection replaces
     * the list with the last selection.
     */
    lateinit var goalOptions: List<BottomSheetFilterOptionItem>
    /**
     * Holds the full goal list, which is needed to map a selected option id back to Goal objects,
     * including the expansion of a disabled option into every disabled goal.
     */
    private lateinit var goalList: List<Goal>
    /**
     * Each item wraps the filterOption the sheet shows together with its option value; a selected
     * item whose option is null counts as no duration chosen.
     */
    lateinit var durationOptions: List<BottomSheetDurationFilterOptionItem>
    /**
     * Built once from the equipment repository with multiple selection; trackFilterChange reads
     * its options for the equipment event.
     */
    lateinit var selmeRoSetup: SelmeRoSetup
    /**
     * Read only by trackFilterChange for the level event.
     */
    lateinit var levelOptions: List<BottomSheetFilterOptionItem>
    /**
     * Holds either two options or an empty list; the empty list still initializes the field, so
     * later setup calls skip the workout count.
     */
    lateinit var previouslyPlannedOptions: List<BottomSheetFilterOptionItem>
    lateinit var creatorOptions: List<BottomSheetFilterOptionItem>

    @Inject
    lateinit var workoutBus: WorkoutBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set by attachView; every use casts it to WorkoutOverviewActivity, so it must be that
     * activity.
     */
    lateinit var view: View

    /**
     * Kept in the same order as the children of collectionsContainer, because indexOfCollection's
     * position in this list is used directly as the child view index.
     */
    val workoutCollections = ArrayList<WorkoutCollectionViewModel>()
    /**
     * hasActiveFilters on this filter picks between the filtered list and the collections in
     * loadWorkouts, showEmptyState and the add menu item.
     */
    var filter = WorkoutFilter()
    /**
     * Holds the Rx chain started by onCreateWorkoutClicked.
     */
    val subscriptions = CompositeSubscription()

    interface View

    companion object {
        /**
         * Fallback index that indexOfCollection returns when no title matches.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * The steps run one after another in a single coroutine, so the option lists and buttons exist
     * before updateFilters labels them and loadWorkouts fills the screen. If the screen config
     * carries goals, setupGoalFilter also starts its own reloadData through applyGoalSelection.
     */
    private fun startInitialLoad() {
        coroutineScope.launch {
            setupGoalFilter()
            setupDurationFilter()
            setupSelmeRo()
            setupPreviouslyPlannedFilter()
            setupCreatorFilter()
            updateFilters()
            loadWorkouts()
        }
    }

    private fun subscribeToWorkoutEvents() {
        // A workout bus event (the create workout card's tap) leads into the create-workout flow.
        workoutBus.subscribe(WorkoutBus.events, coroutineScope) { handleWorkoutEvent() }
    }

    /**
     * Runs only once per presenter. It loads the goals, builds one option per kept goal, shows the
     * goal button when at least one option exists, and preselects options from the activity
     * config. Example: with goals A and B enabled followed by C and D disabled, the options are A,
     * B and C.
     */
    internal suspend fun setupGoalFilter() {
        if (::goalOptions.isInitialized) {
            return
        }
        goalList = goalRetrieveInteractor.getGoalsAsync()
        // Keeps the enabled goals up to and including the first disabled one, which stands for all disabled goals.
        goalOptions = goalList.takeWhileInclusive { it.enabled }.map {
            BottomSheetFilterOptionItem(it.id, it.name)
        }
        val activity = view as WorkoutOverviewActivity
        if (goalOptions.size >= 1) {
            with(activity) {
                binding.filterButtonWorkoutGoal.visible()
                binding.filterButtonWorkoutGoal.setOnClick { openGoalFilter() }
                binding.filterButtonWorkoutGoal.deselect()
            }
        }
        // An option becomes selected exactly when its id matches a configured goal id.
        // applyGoalSelection then writes filter.goals and reloads; if every option matched, it
        // clears the selection instead.
        val activityGoals = activity.config.goals
        if (!activityGoals.isNullOrEmpty()) {
            goalOptions.forEach { bottomSheetFilterOptionItem -> bottomSheetFilterOptionItem.selected = activityGoals.find { it.id == bottomSheetFilterOptionItem.uniqueId } != null }
            applyGoalSelection(goalOptions)
        }
    }

    /**
     * Unlike the other setups this has no early return: options are fetched only once and nulls
     * are dropped, but the button is shown, wired and deselected on every call while options
     * exist.
     */
    internal suspend fun setupDurationFilter() {
        if (!::durationOptions.isInitialized) {
            durationOptions = workoutDurationFilterInteractor.getDurationFilterOptions().filterNotNull()
        }
        if (durationOptions.isNotEmpty()) {
            with(view as WorkoutOverviewActivity) {
                binding.filterButtonWorkoutDuration.visible()
                binding.filterButtonWorkoutDuration.setOnClick { openDurationFilter() }
                binding.filterButtonWorkoutDuration.deselect()
            }
        }
    }

    /**
     * With zero or one equipment item the button is left as it was; it is shown only from two
     * items up. The setup is built either way, so openSelmeRo and trackFilterChange can read it.
     */
    internal suspend fun setupSelmeRo() {
        if (::selmeRoSetup.isInitialized) {
            return
        }

        val equipment = equipmentItemRepository.findAll()
        selmeRoSetup =
            SelmeRoSetup(SelmeRoSetup.SelectionType.MULTIPLE, equipment)
        with(view as WorkoutOverviewActivity) {
            if (equipment.size >= 2) {
                binding.filterButtonEquipment.visible()
                binding.filterButtonEquipment.setOnClick { openSelmeRo() }
                binding.filterButtonEquipment.deselect()
            }
        }
    }

    /**
     * The option list exists only when at least one workout is counted; the ALL option is created
     * preselected by its third argument. With no workouts, the button stays as it was.
     */
    internal suspend fun setupPreviouslyPlannedFilter() {
        if (::previouslyPlannedOptions.isInitialized) {
            return
        }
        if (workoutInteractor.countWorkouts().awaitSingle() > 0) {
            previouslyPlannedOptions = listOf(
                BottomSheetFilterOptionItem(
                    PreviouslyPlannedFilterType.ALL.id,
                    resourceRetriever.getString(R.string.all),
                    true,
                ),
                BottomSheetFilterOptionItem(
                    PreviouslyPlannedFilterType.PREVIOUSLY_PLANNED.id,
                    resourceRetriever.getString(R.string.previously_planned),
                ),
            )
            with(view as WorkoutOverviewActivity) {
                binding.filterButtonPreviouslyPlanned.visible()
                binding.filterButtonPreviouslyPlanned.setOnClick { openPreviouslyPlannedFilter() }
                binding.filterButtonPreviouslyPlanned.deselect()
            }
        } else {
            previouslyPlannedOptions = emptyList()
        }
    }

    /**
     * Mirrors setupPreviouslyPlannedFilter: the count gates the options, ALL starts selected, and
     * an empty list records that setup ran.
     */
    internal suspend fun setupCreatorFilter() {
        if (::creatorOptions.isInitialized) {
            return
        }
        if (workoutInteractor.countWorkouts().awaitSingle() > 0) {
            creatorOptions = listOf(
                BottomSheetFilterOptionItem(
                    CreatorFilterType.ALL.id,
                    resourceRetriever.getString(R.string.all),
                    true,
                ),
                BottomSheetFilterOptionItem(
                    CreatorFilterType.CREATED_BY_ME.id,
                    resourceRetriever.getString(R.string.created_by_me),
                ),
            )
            with(view as WorkoutOverviewActivity) {
                binding.filterButtonCreator.visible()
                binding.filterButtonCreator.setOnClick { openCreatorFilter() }
                binding.filterButtonCreator.deselect()
            }
        } else {
            creatorOptions = emptyList()
        }
    }

    /**
     * Sets each filter button's selected state and label from filter, then puts the selected
     * buttons first and scrolls the row back to its start.
     */
    suspend fun updateFilters() {
        with(view as WorkoutOverviewActivity) {
            if (filter.showPreviouslyPlanned) {
                binding.filterButtonPreviouslyPlanned.select()
                binding.filterButtonPreviouslyPlanned.setText(R.string.previously_planned)
            } else {
                binding.filterButtonPreviouslyPlanned.deselect()
                binding.filterButtonPreviouslyPlanned.setText(R.string.all_workouts)
            }
        }
        with(view as WorkoutOverviewActivity) {
            if (filter.showOnlyCreatedByMe) {
                binding.filterButtonCreator.select()
                binding.filterButtonCreator.setText(R.string.created_by_me)
            } else {
                binding.filterButtonCreator.deselect()
                binding.filterButtonCreator.setText(R.string.creator)
            }
        }
        with(view as WorkoutOverviewActivity) {
            // applyGoalSelection stores every disabled goal when one disabled option is picked, so
            // the takeWhileInclusive call counts that group as one. Example: picking A and C gives
            // goals [A, C, D], counted as [A, C], so the label is the count 2 followed by the
            // goals string.
            val selectedGoals = filter.goals.takeWhileInclusive { it.enabled }
            when (selectedGoals.size) {
                0 -> {
                    binding.filterButtonWorkoutGoal.deselect()
                    binding.filterButtonWorkoutGoal.setText(R.string.plan_goal_0_all)
                }

                1 -> {
                    binding.filterButtonWorkoutGoal.select()
                    binding.filterButtonWorkoutGoal.setText(selectedGoals.first().name)
                }

                else -> {
                    binding.filterButtonWorkoutGoal.select()
                    binding.filterButtonWorkoutGoal.setText(
                        "${selectedGoals.size} ${resources.getString(R.string.goals)}",
                    )
                }
            }
        }
        with(view as WorkoutOverviewActivity) {
            val selectedLevels = filter.difficulties
            when (selectedLevels.size) {
                0 -> {
                    binding.filterButtonDifficulty.deselect()
                    binding.filterButtonDifficulty.setText(R.string.level_all)
                }

                1 -> {
                    binding.filterButtonDifficulty.select()
                    val levelName = resources.getString(selectedLevels.first().titleResId)
                    binding.filterButtonDifficulty.setText(levelName)
                }

                else -> {
                    binding.filterButtonDifficulty.select()
                    binding.filterButtonDifficulty.setText(
                        "${selectedLevels.size} ${resources.getString(R.string.levels)}",
                    )
                }
            }
        }
        with(view as WorkoutOverviewActivity) {
            // Names are collected into a set, so two selected items with the same name count once.
            val selectedEquipment = filter.includeEquipment.map { it.name }.toSet()
            when (selectedEquipment.size) {
                0 -> {
                    binding.filterButtonEquipment.deselect()
                    binding.filterButtonEquipment.setText(R.string.filter_option_all_equipment)
                }

                1 -> {
                    binding.filterButtonEquipment.select()
                    binding.filterButtonEquipment.setText(selectedEquipment.first())
                }

                else -> {
                    binding.filterButtonEquipment.select()
                    binding.filterButtonEquipment.setText(
                        "${resources.getString(R.string.equipment)}: ${selectedEquipment.size}",
                    )
                }
            }
        }
        // Loads the options here too, in case updateFilters runs before setupDurationFilter has
        // filled them.
        if (!::durationOptions.isInitialized) {
            durationOptions = workoutDurationFilterInteractor.getDurationFilterOptions().filterNotNull()
        }
        // The label says any duration both when nothing is selected and when the selected item
        // carries a null option.
        val selectedDur = durationOptions.firstOrNull { it.filterOption.selected }?.option
        with(view as WorkoutOverviewActivity) {
            if (selectedDur == null) {
                binding.filterButtonWorkoutDuration.deselect()
                binding.filterButtonWorkoutDuration.setText(R.string.any_duration)
            } else {
                binding.filterButtonWorkoutDuration.select()
                val durationName = durationOptions.first { it.filterOption.selected }.name
                binding.filterButtonWorkoutDuration.setText(durationName)
            }
        }
        with(view as WorkoutOverviewActivity) {
            binding.filters.visible()
            val buttons =
                listOf(
                    binding.filterButtonWorkoutGoal,
                    binding.filterButtonWorkoutDuration,
                    binding.filterButtonEquipment,
                    binding.filterButtonDifficulty,
                    binding.filterButtonPreviouslyPlanned,
                    binding.filterButtonCreator,
                )
            // bringChildToFront moves a child to the end of the ViewGroup. The first pass lines up
            // all six buttons in list order; the second moves the unselected ones behind them.
            // Example: with only duration and creator selected, the order becomes duration,
            // creator, goal, equipment, difficulty, previously planned.
            buttons.forEach {
                binding.filters.bringChildToFront(it)
            }
            buttons
                .filterNot { it.selected }
                .forEach {
                    binding.filters.bringChildToFront(it)
                }
            binding.scrollFilters.scrollTo(0, 0)
        }
    }

    /**
     * Changes the passed items in place and adopts the list as goalOptions. It turns each selected
     * option into goals: an enabled goal stands for itself, and a disabled one stands for every
     * disabled goal. Every option id must exist in goalList, or first throws. It then reloads the
     * screen and tracks the apply, so the analytics event reads the new selection.
     */
    fun applyGoalSelection(list: List<BottomSheetFilterOptionItem>) {
        // Selecting every goal is the same as selecting none.
        if (list.all { it.selected }) {
            list.forEach {
                it.selected = false
            }
        }

        goalOptions = list
        val selectedOptions = list.filter { it.selected }
        val newFilter =
            selectedOptions
                .map { filterItem ->
                    val goal = goalList.first { filterItem.uniqueId == it.id }
                    if (goal.enabled) {
                        listOf(goal)
                    } else {
                        goalList.filterNot { it.enabled }
                    }
                }.flatten()
        filter.goals = newFilter
        reloadData()
        trackFilterChange("goal", AnalyticsEvent.ACTION_FILTER_APPLY)
    }

    /**
     * Each sheet gets this presenter's option objects and a WorkoutFilterHandler built with this
     * presenter and a number that differs per filter. Goal is the only multiple-selection sheet
     * opened through showOptionsFilter.
     */
    fun openGoalFilter() {
        (view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter_goal, BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE, goalOptions, WorkoutFilterHandler(this, 1))
        trackFilterChange("goal", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    /**
     * The analytics key for this filter is "used", which is the key trackFilterChange matches on.
     */
    fun openPreviouslyPlannedFilter() {
        (view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, previouslyPlannedOptions, WorkoutFilterHandler(this, 2))
        trackFilterChange("used", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    fun openCreatorFilter() {
        (view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, creatorOptions, WorkoutFilterHandler(this, 3))
        trackFilterChange("creator", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    // The duration options wrap the filter options that the sheet shows.
    fun openDurationFilter() {
        (view as WorkoutOverviewActivity).showOptionsFilter(R.string.filter_duration, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, durationOptions.map { it.filterOption }, WorkoutFilterHandler(this, 5))
        trackFilterChange("duration", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    // Equipment has its own sheet, opened with the current equipment setup.
    fun openSelmeRo() {
        val activity = view as WorkoutOverviewActivity
        activity.selmeRoSheet.setup(selmeRoSetup, WorkoutOverviewActivityShowSelmeRoListenerClosure(activity), null)
        activity.selmeRoSheet.showBottomSheetFragment(activity.binding.screenContainer)
        trackFilterChange("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    /**
     * view must be assigned before the load starts, because every setup step casts it.
     */
    fun attachView(newView: WorkoutOverviewActivity) {
        view = newView
        startInitialLoad()
        subscribeToWorkoutEvents()
    }

    /**
     * Launches a new coroutine each time; labels are refreshed before the content is loaded.
     */
    fun reloadData() {
        coroutineScope.launch {
            updateFilters()
            loadWorkouts()
        }
    }

    /**
     * Builds the active value for the event: the selected items of that filter, each turned into a
     * string and joined with commas. Duration instead uses the name of the selected item with a
     * non-null option. An unknown key gives null. The matching option list or setup must already
     * be initialized.
     */
    fun trackFilterChange(
        event: String,
        actionEvent: AnalyticsEvent,
    ) {
        val active = when (event) {
            "goal" ->
                goalOptions
                    .filter(BottomSheetFilterOptionItem::selected)
                    .joinToString(",") { it.toString() }
            "duration" ->
                durationOptions
                    .firstOrNull { it.filterOption.selected && it.option != null }
                    ?.name
            "used" ->
                previouslyPlannedOptions
                    .filter(BottomSheetFilterOptionItem::selected)
                    .joinToString(",") { it.toString() }
            "level" ->
                levelOptions
                    .filter(BottomSheetFilterOptionItem::selected)
                    .joinToString(",") { it.toString() }
            "creator" ->
                creatorOptions
                    .filter(BottomSheetFilterOptionItem::selected)
                    .joinToString(",") { it.toString() }
            "equipment" ->
                selmeRoSetup.options
                    .filter(FilterEquipmentItem::isSelected)
                    .joinToString(",") { it.toString() }
            else -> null
        }
        val analyticsParameters =
            AnalyticsParameterBuilder().apply {
                addParameter(AnalyticsParameterEvent.FILTER, "workout")
                addParameter(AnalyticsParameterEvent.CONTENT_NAME, event)
                // When nothing is selected, only the filter and content name parameters are sent.
                if (!active.isNullOrEmpty()) {
                    addParameter(AnalyticsParameterEvent.CONTENT_ID, active)
                }
            }
        analyticsInteractor.trackActionWithBuilder(actionEvent, analyticsParameters)
    }

    /**
     * Hides the collections, the filtered list and the loader first, so the no-content view is the
     * only thing shown.
     */
    fun showEmptyState() {
        with(view as WorkoutOverviewActivity) {
            hideCollectionView()
            hideFilteredList()
            hideLoader()
            if (filter.hasActiveFilters()) {
                // The create button is offered only with active filters and only when the club
                // allows workout creation; a null text is passed otherwise.
                val buttonText =
                    if (clubFeatures.isWorkoutCreationEnabled()) {
                        getString(R.string.button_create_workout)
                    } else {
                        null
                    }
                binding.noContentView.setContentWithButton(
                    R.drawable.ic_no_search_results,
                    getString(R.string.no_workouts_for_filters),
                    buttonText,
                ) { onCreateWorkoutClicked() }
                binding.noContentView.setVisible()
                binding.noContentView.isVisible = true
            } else {
                binding.noContentView.setEmptyState(
                    R.drawable.ic_workouts_icon,
                    R.string.no_workout_for_display,
                )
                binding.noContentView.hideButton()
                binding.noContentView.isVisible = true
            }
        }
    }

    /**
     * With active filters, it shows the filtered items in the flat list. Without them, it merges
     * the returned collections into the existing collection views. An empty result in either path
     * leads to showEmptyState. Afterwards, the add menu item is made visible only when filters are
     * active.
     */
    suspend fun loadWorkouts() {
        if (filter.hasActiveFilters()) {
            @Suppress("UnsafeThirdPartyFunctionCall")
            val workouts = previewInteractor.getFilteredWorkoutItems(filter, true)
            if (workouts.isNotEmpty()) {
                val activity = view as WorkoutOverviewActivity
                activity.hideCollectionView()
                activity.hideNoContent()
                activity.binding.filteredList.visible()
                // The loader is hidden both once the list diff is committed and straight away.
                activity.adapter.submitList(workouts) {
                    activity.hideLoader()
                }
                activity.hideLoader()
            } else {
                showEmptyState()
            }
        } else {
            val collections = collectionRetrieveInteractor.getWorkoutCollections()
            val activity = view as WorkoutOverviewActivity
            activity.hideLoader()
            // The collection path counts as having content if any one collection holds items.
            if (collections.any { it.workoutItems.isNotEmpty() }) {
                activity.hideLoader()
                activity.binding.collectionScrollView.visible()
                // The scroll listener is set again on every load.
                activity.binding.collectionScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                    activity.onCollectionsScrolled()
                }
                activity.hideNoContent()
                activity.hideFilteredList()
                // Each incoming collection is matched to an existing one by title. A match that is
                // now empty has its view and list entry removed at the same index, so both stay
                // aligned. A match with items has its view's items and show-all action refreshed.
                // An unmatched collection with items is appended and its view is inserted at that
                // new last index. Existing collections missing from the result are left untouched.
                // Example: with existing [Popular, New] and an empty Popular arriving, index 0 is
                // removed from both, leaving [New].
                for (model in collections) {
                    var isExisting = false
                    // toList walks a copy, so removing from workoutCollections inside the loop
                    // doesn't disturb the iteration.
                    for (existing in workoutCollections.toList()) {
                        if (existing.title == model.title) {
                            if (model.workoutItems.isEmpty()) {
                                model.viewPosition = indexOfCollection(model)
                                activity.binding.collectionsContainer.removeViewAt(model.viewPosition)
                                workoutCollections.removeAt(model.viewPosition)
                            } else {
                                model.viewPosition = indexOfCollection(model)
                                val collectionView =
                                    activity.binding.collectionsContainer.getChildAt(model.viewPosition) as WorkoutCollectionView
                                collectionView.adapterCompact.setItems(model.workoutItems.filterIsInstance<ListItem>())
                                collectionView.adapterCompact.notifyDataSetChanged()
                                if (model.showShowAllButton) {
                                    collectionView.setTopActionTitleRes(R.string.show_all, collectionView.titleClickListener)
                                } else {
                                    collectionView.hideTopActions()
                                }
                            }
                            isExisting = true
                        }
                    }
                    // An unmatched collection without items is skipped, so no empty view is ever
                    // added.
                    if (!isExisting && model.workoutItems.isNotEmpty()) {
                        workoutCollections.add(model)
                        // The model is added before the lookup, so indexOfCollection finds it at
                        // the last position instead of falling back to zero.
                        model.viewPosition = indexOfCollection(model)
                        val collectionView = WorkoutCollectionView(activity)
                        collectionView.workoutListener = activity.workoutCompactListener
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        activity.binding.collectionsContainer.addView(collectionView, model.viewPosition, params)
                        collectionView.adapterCompact.setItems(model.workoutItems.filterIsInstance<ListItem>())
                        collectionView.adapterCompact.notifyDataSetChanged()
                        collectionView.setCollectionTitle(model.title)
                        collectionView.titleClickListener = android.view.View.OnClickListener { activity.openCollection(model) }
                        if (model.showShowAllButton) {
                            collectionView.setTopActionTitleRes(R.string.show_all, collectionView.titleClickListener)
                        } else {
                            collectionView.hideTopActions()
                        }
                    }
                }
            } else {
                showEmptyState()
            }
        }
        // This runs after both paths, including the empty state, and invalidateOptionsMenu redraws
        // the menu with the new flag.
        val activity = view as WorkoutOverviewActivity
        if (filter.hasActiveFilters()) {
            activity.addItemVisible = true
            activity.invalidateOptionsMenu()
        } else {
            activity.addItemVisible = false
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * Returns the first index whose title equals the model's. Every call here happens after a
     * title match or an add, so the zero fallback isn't reached by this class's calls.
     */
    fun indexOfCollection(model: WorkoutCollectionViewModel): Int {
        workoutCollections.forEachIndexed { index: Int, collection: WorkoutCollectionViewModel ->
            if (collection.title == model.title) {
                return index
            }
        }
        return INITIAL_INDEX
    }

    /**
     * The workout count is awaited first. A non-pro user with one or more workouts gets the
     * become-pro prompt, so a non-pro user with zero workouts may still create one. Otherwise the
     * created workout goes through InsertPlanAction on the applied schedulers, and the
     * subscription is kept in subscriptions.
     */
    fun onCreateWorkoutClicked() {
        coroutineScope.launch {
            val workoutCount = workoutInteractor.countWorkouts().awaitSingle()
            if (!userDetails.isPro() && workoutCount >= 1) {
                (view as WorkoutOverviewActivity).showBecomeProToCreateWorkout()
            } else {
                @Suppress("UnsafeThirdPartyFunctionCall")
                subscriptions.add(
                    workoutInteractor.createWorkout()
                        .flatMap(InsertPlanAction())
                        .applySchedulers()
                        // The list takes the new workout, and the editor opens on it.
                        .subscribeOnSuccess { reloadData(); WorkoutFilterHandler(this@WorkoutOverviewPresenter, 0)(it) },
                )
            }
        }
    }
}
