/*
 * Runs a screen where the user browses activities page by page, picks several and returns them to
 * the caller. The view is set by the caller, not injected, and must be assigned before any method
 * runs. The model supplies pages and holds the filters read from the launch intent. The
 * `selectedItems` list is the one record of what is picked: select and deselect change it and
 * relabel the add button, new pages copy it onto their rows, and `submitSelection` turns it into
 * the result. The filter sheets build their options once, keep them in fields and log analytics
 * taps from them.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import android.view.View
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.getQuantityStringWithCount
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserModel
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivityShowSelmeRoListenerClosure
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivityShowLevelFilterListenerClosure
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult.AddActionEvent
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult.Selection
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ActivityBrowserPresenter @Inject constructor() : Presenter() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 1
    }

    @Inject
    lateinit var model: ActivityBrowserModel
    /**
     * Not injected; any method that touches it before it is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var view: ActivityBrowserActivity
    val subscriptions = CompositeSubscription()

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var activityFilterEquipmentItemRepository: ActivityFilterEquipmentItemRepository

    /**
     * Built on the first equipment-filter tap and reused after that, so later sheets show the same
     * options object.
     */
    lateinit var selmeRoSetup: SelmeRoSetup
    /**
     * Filled from `Difficulty.values()` on the first level-filter tap; `trackFilter("level")`
     * throws if it runs before that.
     */
    lateinit var levelOptions: List<BottomSheetFilterOptionItem>

    /**
     * Kept in the order items were picked, which is the order of ids in the submitted result;
     * `selectItem` skips items already in the list, so it holds no duplicates.
     */
    val selectedItems = ArrayList<ActivityBrowserItem>()

    /**
     * Rows of a freshly loaded page are new objects, so this copies the selection onto them by
     * `contains`, which compares with the item's `equals`. `setSelectedIfSelectable` may leave
     * rows that cannot be selected unchanged.
     */
    fun updateItemSelection(activities: ArrayList<ActivityBrowserItem>) {
        activities.forEach { activityBrowserItem ->
            if (selectedItems.contains(activityBrowserItem)) {
                activityBrowserItem.setSelectedIfSelectable(true)
            } else {
                activityBrowserItem.setSelectedIfSelectable(false)
            }
        }
    }

    fun deselectItem(activityBrowserItem: ActivityBrowserItem) {
        activityBrowserItem.setSelectedIfSelectable(false)
        selectedItems.remove(activityBrowserItem)
        val numActivities = selectedItems.size
        // With a timestamp in the flow config, the label comes from the date formatter. Without
        // one it is a plural, so after deselecting down to 2 it reads as the plural for 2.
        val btnText = view.getFlowConfig().timestamp?.let { timestamp ->
            view.dateFormatter.formatAddLabel(activity = view, timestamp, numActivities)
        } ?: run {
            getQuantityStringWithCount(view.resources, R.plurals.add_activities, numActivities)
        }
        view.binding.raisedButton.text = btnText

        // The buttons are hidden only when the last item is removed; at 1 or more they stay as
        // they were.
        if (selectedItems.isEmpty()) {
            view.binding.raisedButton.setGone()
            view.binding.fab.setGone()
        }
    }

    fun onSelmeRoClicked() {
        coroutineScope.launch {
            // `::selmeRoSetup.isInitialized` makes the repository query run only on the first tap
            // of this presenter.
            if (!::selmeRoSetup.isInitialized) {
                val listOfEquipment = activityFilterEquipmentItemRepository
                    .findEquipmentList(
                        ActivityQueryBuilder(ActivityQueryBuilder.ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION)
                    )
                selmeRoSetup = SelmeRoSetup(
                    selectionType = SelmeRoSetup.SelectionType.SINGLE,
                    options = listOfEquipment
                )
            }

            val setup = selmeRoSetup
            val listener = ActivityBrowserActivityShowSelmeRoListenerClosure(view)
            view.selmeRoBottomSheet.configure(
                setup,
                listener,
                null
            )

            view.selmeRoBottomSheet.showBottomSheetFragment(view.binding.container)
            // `trackFilter("equipment")` reads `selmeRoSetup`, so it must run after the
            // setup is initialized above.
            trackFilter("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
        }
    }

    fun onLevelFilterClicked() {
        coroutineScope.launch {
            if (!::levelOptions.isInitialized) {
                // Each difficulty becomes an option whose id is `difficulty.id` as a Long.
                // `trackFilter` later joins these ids for selected options.
                levelOptions = Difficulty.values().map { difficulty ->
                    BottomSheetFilterOptionItem(
                        difficulty.id.toLong(),
                        resourceRetriever.getString(difficulty.titleResId)
                    )
                }
            }

            val listener = ActivityBrowserActivityShowLevelFilterListenerClosure(view)
            // Multiple selection is allowed here, unlike the single-choice equipment sheet above.
            view.filterOptionBottomSheet.setup(
                view.resources.getString(R.string.filter_level),
                BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
                levelOptions,
                listener,
                null
            )

            view.filterOptionBottomSheet.showBottomSheetFragment(view.binding.container)
            trackFilter("level", AnalyticsEvent.ACTION_FILTER_TAP)
        }
    }

    fun loadNextPage(page: Int) {
        coroutineScope.launch {
            // Result items are either kept as `ActivityBrowserItem`s for selection sync or
            // appended as `ListItem`s to the adapter.
            val items = model.getItemsForPage(page)

            val activityBrowserItemList = ArrayList<ActivityBrowserItem>()
            items.forEach { rvItem ->
                if (rvItem is ActivityBrowserItem) {
                    activityBrowserItemList.add(rvItem)
                }
            }

            // Runs before the rows reach the adapter, so they are bound with their selection
            // already set.
            updateItemSelection(activityBrowserItemList)
            // If the view has no adapter yet, the page is dropped after its selection is synced.
            view.listAdapter?.let { adapter ->
                val start = adapter.items.size
                val itemCount = items.size
                adapter.items.addAll(items.filterIsInstance<ListItem>())
                adapter.notifyItemRangeInserted(start, itemCount)
            }
        }
    }

    fun selectItem(activityBrowserItem: ActivityBrowserItem) {
        if (!selectedItems.contains(activityBrowserItem)) {
            activityBrowserItem.setSelectedIfSelectable(true)
            selectedItems.add(activityBrowserItem)

            val numActivities = selectedItems.size
            // Same label rule as in `deselectItem`. With 3 picked and no timestamp, the label is
            // the plural for 3.
            val btnText = view.getFlowConfig().timestamp?.let { timestamp ->
                view.dateFormatter.formatAddLabel(activity = view, timestamp, numActivities)
            } ?: run {
                getQuantityStringWithCount(view.resources, R.plurals.add_activities, numActivities)
            }
            view.binding.raisedButton.text = btnText

            if (selectedItems.isNotEmpty() == true) {
                view.binding.raisedButton.setVisible()
                // The raised button shows for any selection; the fab appears only in an
                // interactive flow.
                if (view.getFlowConfig().isInteractive) {
                    view.binding.fab.setVisible()
                }
            }
        }
    }

    fun trackFilter(filterName: String, event: AnalyticsEvent) {
        // Equipment sends selected option keys, and level sends selected ids, so levels 1 and 3
        // give "1,3". Muscle passes the model's filter as is; any other name yields null.
        val value = when (filterName) {
            "equipment" -> {
                // Reads the lateinit `selmeRoSetup`, so this branch throws if the equipment sheet
                // was never opened.
                val checkedList = selmeRoSetup.options.filter { equipmentItem -> equipmentItem.isSelected }
                checkedList.joinToString(",") { equipmentItem -> equipmentItem.key }
            }
            "level" -> {
                val checkedList = levelOptions.filter { option -> option.selected }
                checkedList.joinToString(",") { option -> option.uniqueId.toString() }
            }
            "muscle" -> model.muscleFilter
            else -> null
        }

        val filterParameters = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.FILTER, "activity")
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, filterName) }

        // Null and empty values both leave out CONTENT_ID. The event is still sent with only the
        // filter and content name.
        value?.let {
            if (it.isNotEmpty()) {
                filterParameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, it)
            }
        }
        analyticsInteractor.trackActionWithBuilder(event, filterParameters)
    }

    fun loadIntentExtras() {
        // The query goes to both the search bar and the model, so the first load and the visible
        // text match.
        val prefilledQuery = view.intent.getStringExtra("extra_prefilled_query")
        if (prefilledQuery != null) {
            view.binding.searchBar.setText(prefilledQuery)
            model.searchText = prefilledQuery
        }
        // Each boolean extra defaults to false when it is absent from the intent. The model's
        // fields feed the query builder's flags under other names (see ActivityBrowserModel).
        model.showMoreButton = view.intent.getBooleanExtra("extra_show_gps_trackable_only", false)
        model.includeArchived = view.intent.getBooleanExtra("extra_show_only_of_type_cardio", false)
        model.includeAdl = view.intent.getBooleanExtra("extra_exclude_adl_activities", false)
        model.onlyFavorites = view.intent.getBooleanExtra("extra_show_only_of_type_cardio_with_distance", false)
        model.onlyWithPhotos = view.intent.getBooleanExtra("extra_show_only_of_type_strength_with_weights", false)
        // A missing extra or one that is not an array gives an empty list, and elements that are
        // not `Int` are dropped: an array of 4, "x" and 9 gives [4, 9].
        model.activityDefinitionIds = (view.intent.getSerializableExtra("extra_activity_definition_ids") as? Array<*>)?.filterIsInstance<Int>().orEmpty()
        // An absent extra yields 0L.
        model.ownerId = view.intent.getLongExtra("extra_show_club_activities_only_with_club_id", 0L)
        model.includeActivityDefinitions = view.intent.getBooleanExtra("extra_show_only_of_type_adl", false)
    }

    fun submitSelection() {
        // Ids follow pick order, so picking 12 then 7 yields [12, 7] and content id "12,7".
        val activityIds = selectedItems.map { item -> item.itemId }
        val selection = Selection(view.getFlowConfig(), activityIds)

        // track adding activities
        val contentId = activityIds.joinToString(",")
        val addParameters = AnalyticsParameterBuilder()
            .apply { addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId) }
        val addActionEvent = AddActionEvent(AnalyticsEvent.ACTION_ACTIVITY_ADD_MULTIPLE, addParameters)

        // The add event travels inside the result rather than being sent here, so the caller
        // receives it with the selection.
        val result = ActivityBrowserResult(selection = selection, addActionEvent = addActionEvent)
        view.finishWithResult(result)
    }

    fun updateData() {
        // The loader is shown at once, before the launched closure starts loading.
        view.binding.loader.visibility = View.VISIBLE
        coroutineScope.launch(
            block = ActivityBrowserPresenterUpdateDataClosure(
                this@ActivityBrowserPresenter
            )
        )
    }
}
