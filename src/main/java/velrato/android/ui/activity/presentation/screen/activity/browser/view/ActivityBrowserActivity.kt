/*
 * Hosts a browsable, paged list of activities that the user can narrow by search text and three
 * filter buttons, then return a choice to the screen that launched it. Launch options come from
 * intent extras that are read lazily and then fixed for the activity's lifetime. onCreate builds
 * the views, injects dependencies and only then hands itself to the presenter, which loads the
 * extras and the first data. Taps and checkbox changes go to the presenter's selection, and every
 * way out of the screen, including results from other screens, ends in finishWithResult.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.hideKeyboard
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.ui.activity.databinding.ActivityActivityBrowserBinding
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter
import velrato.android.ui.activity.presentation.widget.activity.browser.ActivityBrowserListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.search.ActivityBrowserSearchMoreDelegateAdapter
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

public class ActivityBrowserActivity : BaseActivity(),
    ActivityBrowserView,
    ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityBrowserItem>,
    ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityBrowserItem> {

    /**
     * Consulted for coach-related behaviour: whether the submit button gets inset margins and
     * whether the coach screen may open.
     */
    @Inject
    public lateinit var userDetails: UserDetails

    @Inject
    public lateinit var presenter: ActivityBrowserPresenter

    /**
     * Two injected fields share the Navigator type; this one opens activity details in training
     * mode and the next one opens coach client selection.
     */
    @Inject
    public lateinit var trainingNavigator: Navigator

    @Inject
    public lateinit var coachNavigator: Navigator

    @Inject
    public lateinit var dateFormatter: DateFormatter

    /**
     * Stays null until setupActivityList runs; the multi-select branch of onItemClicked redraws
     * through it.
     */
    var listAdapter: ActivityBrowserListItemAdapter<*>? = null

    var paginationHandler: RecyclerViewPaginationHandler? = null

    /**
     * Each flag reads its extra on first access and keeps that value, so changing the intent later
     * does not affect it.
     */
    private val isTrainingModeEnabled: Boolean by lazy {
        intent.getBooleanExtra(ActivityBrowserIntentBuilder.EXTRA_ENABLE_TRAINING_MODE, false)
    }
    val isMultiSelectEnabled: Boolean by lazy {
        intent.getBooleanExtra(ActivityBrowserIntentBuilder.EXTRA_ENABLE_MULTI_SELECT, false)
    }
    private val isSearchEnabled: Boolean by lazy {
        // Defaults to true when the extra is missing, unlike the mode flags, which default to
        // false.
        intent.getBooleanExtra(ActivityBrowserIntentBuilder.EXTRA_ENABLE_SEARCH_BAR, true)
    }
    /**
     * A missing extra falls back to a default-built config; the lazy keeps one instance, so fields
     * written into it later stay visible to every getFlowConfig call.
     */
    private val flowConfigLazy: Lazy<ActivityFlowConfig> = lazy {
        val flowConfig: ActivityFlowConfig? = intent.getSerializableExtra(ActivityBrowserIntentBuilder.EXTRA_FLOW_CONFIG) as ActivityFlowConfig?
        flowConfig ?: ActivityFlowConfig.Builder().build()
    }
    private val isFilterBarVisible: Boolean by lazy {
        intent.getBooleanExtra(ActivityBrowserIntentBuilder.EXTRA_ENABLE_FILTER_BAR, true)
    }
    private val isDarkThemeEnabled: Boolean by lazy {
        intent.getBooleanExtra(ActivityBrowserIntentBuilder.EXTRA_ENABLE_DARK_THEME, false)
    }
    /**
     * True when either training mode or multi-select is requested.
     */
    private val isSelectionModeEnabled: Boolean by lazy {
        isTrainingModeEnabled || isMultiSelectEnabled
    }
    private val isCoachModeEnabled: Boolean by lazy {
        intent.getBooleanExtra(ActivityBrowserIntentBuilder.EXTRA_ENABLE_COACH_MODE, false)
    }

    /**
     * The bottom sheets are created once per activity instance and shown again on every filter
     * button click.
     */
    val filterOptionBottomSheet = BottomSheetFilterOptionFragment()

    private val muscleGroupFilterBottomSheet = FilterMuscleGroupBottomSheetFragment()

    val selmeRoBottomSheet = FilterEquipmentBottomSheetFragment()

    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    val binding: ActivityActivityBrowserBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActivityBrowserBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation so the views pick it up;
        // below API 29 the light theme is used even when the dark extra is true.
        if (isDarkThemeEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTheme(R.style.Base_Theme_Virtuagym_Activity_Dark)
            setSystemUI(SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        } else {
            setTheme(R.style.Base_Theme_Virtuagym_Activity)
            setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        }
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection has to come before the steps that touch presenter and userDetails, such as the
        // check a few lines below.
        injectDependencies()
        setupToolbar()
        setupSearchBar()
        setupFilterBar()
        setupNoContentView()
        setupActivityList()
        binding.raisedButton.setOnClickListener {
            presenter.submitSelection()
        }
        setupFAB()
        setupFilterButtons()
        // Window inset margins are applied to the submit button only when the user has no local
        // coach client.
        if (!userDetails.hasLocalCoachClient()) {
            binding.raisedButton.setWindowInsetsMargin()
        }
        // The presenter is set up last, once every view and listener exists.
        setupPresenter()
    }

    private fun injectDependencies() {
        InjectorActivityUI.activityComponent(this).injectActivityBrowserActivity(this)
    }

    private fun setupPresenter() {
        // The view is assigned before loading extras and data because the click handlers reach
        // this activity back through presenter.view.
        presenter.view = this
        presenter.loadIntentExtras()
        presenter.updateData()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.setStatusBarPadding()
    }

    fun setupSearchBar() {
        // An absent extra leaves the search bar visible; otherwise it is hidden and gets no
        // listener.
        if (intent.getBooleanExtra("extra_enable_search_bar", true)) {
            binding.searchBar.setVisible()
            binding.searchBar.applyTheme()
            binding.searchBar.setHint(R.string.search_activities)
            binding.searchBar.listener = setupSearchBarListener()
        } else {
            binding.searchBar.setGone()
        }
    }

    private fun setupSearchBarListener(): FixedSearchBar.Listener {
        return object : FixedSearchBar.Listener {
            /**
             * Every text change, null included, is written to the model and triggers a full data
             * update.
             */
            override fun onTextChanged(input: String?) {
                presenter.apply {
                    model.searchText = input
                    updateData()
                }
            }
        }
    }

    private fun setupFilterBar() {
        // Hiding the bar does not skip the reset below, so the buttons always start deselected
        // with their "all" labels.
        binding.scrollView.isVisible = isFilterBarVisible

        binding.filterButton.deselect()
        binding.filterButton.setText(getString(R.string.activitysearch_filter_musclegroups_all))

        binding.secondFilterButton.deselect()
        binding.secondFilterButton.setText(getString(R.string.filter_option_all_equipment))

        binding.thirdFilterButton.deselect()
        binding.thirdFilterButton.setText(getString(R.string.level_all))
    }

    private fun setupFilterButtons() {
        binding.filterButton.setOnClickListener {
            // A fresh listener bound to this activity is attached on every click, just before the
            // sheet is shown.
            muscleGroupFilterBottomSheet.listener = ActivityBrowserActivityShowMuscleFilterListenerClosure(this)
            muscleGroupFilterBottomSheet.show(supportFragmentManager, muscleGroupFilterBottomSheet.tag)
        }
        binding.secondFilterButton.setOnClickListener {
            selmeRoBottomSheet.show(supportFragmentManager, selmeRoBottomSheet.tag)
        }
        binding.thirdFilterButton.setOnClickListener {
            filterOptionBottomSheet.show(supportFragmentManager, filterOptionBottomSheet.tag)
        }
    }

    private fun setupNoContentView() {
        binding.noContentView.setImageAndText(R.drawable.ic_no_search_results, R.string.activity_browser_no_content)
        binding.noContentView.applyPrimaryColor()
    }

    private fun setupActivityList() {
        binding.activityList.layoutManager = LinearLayoutManager(this)
        // With no item animator, adapter refreshes such as notifyDataSetChanged redraw rows
        // without change animations.
        binding.activityList.itemAnimator = null
        binding.activityList.addOnScrollListener(ActivityBrowserActivityInitListClosure(this))
        binding.activityList.bindElevationOnScroll(binding.toolbar)
        binding.activityList.bindElevationOnScroll(binding.scrollView)

        // The cast holds because the layout manager was assigned a LinearLayoutManager at the
        // start of this method.
        paginationHandler = RecyclerViewPaginationHandler(binding.activityList,
            (binding.activityList.layoutManager as LinearLayoutManager),
            30
        )
        paginationHandler?.attachNextPageListener(ActivityBrowserActivityInitListNextPageClosure(this))

        val viewHolderBuilder = ActivityListItemViewHolderBuilder<ActivityBrowserItem>().apply {
            itemClickListener = this@ActivityBrowserActivity
            // Rows get checkboxes only in multi-select mode; training mode alone leaves them
            // plain.
            if (isMultiSelectEnabled) {
                checkable = true
                activity = this@ActivityBrowserActivity
            }
        }

        val searchMoreClickListener = ActivityBrowserActivityInitListSearchMoreListenerClosure(this)

        listAdapter = ActivityBrowserListItemAdapter(viewHolderBuilder).apply {
            // Registers the search-more row delegate under key 3 of the adapter's delegate
            // collection, wired to the closure created above.
            getDelegateAdapters().put(
                3,
                ActivityBrowserSearchMoreDelegateAdapter().apply {
                    searchMoreListener = searchMoreClickListener
                }
            )
        }
        binding.activityList.adapter = listAdapter
    }

    override fun onItemClicked(item: ActivityBrowserItem) {
        item.let {
            presenter.apply {
                // Toggling only happens once something is already selected. With multi-select on,
                // an empty selection and training mode off, a tap finishes at once with that
                // single item id.
                if (view.isMultiSelectEnabled && selectedItems.isNotEmpty()) {
                    if (it.selected) {
                        deselectItem(it)
                    } else {
                        selectItem(it)
                    }
                    // Redraws every row so the checkbox states match the changed selection.
                    view.listAdapter?.notifyDataSetChanged()
                } else if (!view.isTrainingModeEnabled) {
                    view.finishWithResult(ActivityBrowserResult(selection = ActivityBrowserResult.Selection(
                        view.getFlowConfig(),
                        listOf(it.itemId)
                    )))
                } else {
                    // In training mode the keyboard is hidden before the detail screen opens with
                    // the same flow config.
                    view.apply {
                        binding.activityList.hideKeyboard()
                        trainingNavigator.openActivityDetailByRemoteId(it.itemId, getFlowConfig())
                    }
                }
            }
        }
    }

    /**
     * Changes the selection without redrawing, since the checkbox already shows the new state.
     */
    override fun onCheckedChanged(item: ActivityBrowserItem, checked: Boolean) {
        presenter.apply {
            item.let {
                if (checked) {
                    selectItem(it)
                } else {
                    deselectItem(it)
                }
            }
        }
    }

    private fun setupFAB() {
        binding.fab.setOnClickListener {
            showMonthCalendar()
        }
    }

    fun finishWithResult(result: ActivityBrowserResult) {
        // The result rides on this activity's own launch intent, so the caller reads it under this
        // key from the returned data.
        intent.putExtra("extra_activity_browser_result", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun onResume() {
        super.onResume()

        // Tracked on every resume, not only the first one.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.ACTIVITY_LIBRARY)
    }

    public override fun onPause() {
        super.onPause()

        // Subscriptions are cleared on every pause, and onResume does not call updateData again.
        presenter.subscriptions.clear()
    }

    fun resetFilterBar() {
        // bringChildToFront moves a child to the end of the row. If only the second button is
        // selected, the first pass gives filter, second, third, and the second pass moves filter
        // and third to the end, giving second, filter, third.
        val deselectedButtons = listOf(binding.filterButton, binding.secondFilterButton, binding.thirdFilterButton)
        deselectedButtons.forEach {
            binding.filterRow.bringChildToFront(it)
        }
        // making sure selected button is always first so that it stays visible
        deselectedButtons.forEach {
            if (!it.selected) {
                binding.filterRow.bringChildToFront(it)
            }
        }
        // Scrolls back to the start so the front buttons are in view.
        binding.scrollView.scrollTo(0, 0)
    }

    fun getFlowConfig(): ActivityFlowConfig = flowConfigLazy.value

    /**
     * Shows the chosen equipment on its filter button; "all equipment" leaves the button
     * unselected with its default label.
     */
    fun setSelmeRoSelection(selected: Boolean, equipment: String) {
        if (selected) {
            binding.secondFilterButton.select()
            binding.secondFilterButton.setText(equipment)
        } else {
            binding.secondFilterButton.deselect()
            binding.secondFilterButton.setText(getString(R.string.filter_option_all_equipment))
        }
    }

    /**
     * Shows the chosen muscle group on its filter button; null leaves the button unselected with
     * the "all muscle groups" label.
     */
    fun setMuscleFilterSelection(muscleGroupName: String?) {
        if (muscleGroupName == null) {
            binding.filterButton.deselect()
            binding.filterButton.setText(getString(R.string.activitysearch_filter_musclegroups_all))
        } else {
            binding.filterButton.select()
            binding.filterButton.setText(muscleGroupName)
        }
    }

    /**
     * Shows the chosen levels on the level filter button; no level leaves it unselected with the
     * "all levels" label.
     */
    fun setActivityLevelsFilterSelection(difficulties: List<Difficulty>) {
        if (difficulties.isEmpty()) {
            binding.thirdFilterButton.deselect()
            binding.thirdFilterButton.setText(getString(R.string.level_all))
        } else {
            binding.thirdFilterButton.select()
            // Several levels show as their titles joined by a comma and a space.
            binding.thirdFilterButton.setText(difficulties.joinToString(", ") { getString(it.titleResId) })
        }
    }

    fun showMonthCalendar() {
        // The calendar opens on the date already in the flow config, or on now when none is set.
        // The picked date is written back into that shared config instance.
        val date: Timestamp = getFlowConfig().timestamp ?: Timestamp.now()
        val fragment = MonthCalendarBottomSheetFragment.createForDate(date) { selectedDate ->
            getFlowConfig().timestamp = selectedDate
        }
        fragment.showBottomSheetFragment(binding.container)
    }

    fun navigateToCoachScreen() {
        // Does nothing when the user has no coaching features.
        if (userDetails.hasCoachingFeatures()) coachNavigator.openSelectCoachClient()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A successful result stores the returned user weights in the flow config and submits
            // the selection; the early return keeps super from also receiving this code.
            14 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val selectedMembers = data.getSerializableExtra("extra_selected_users") as List<UserWeight>
                    presenter.apply {
                        view.getFlowConfig().userWeights = selectedMembers
                        submitSelection()
                    }
                }
                return
            }
            // On success, this branch builds analytics parameters for the added activity and hands
            // them back with the editable data instead of tracking them here.
            30 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val editableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
                    presenter.apply {
                        val info = editableData.definitionInfo
                        // A clubId above zero marks the content as "custom"; zero or below gives
                        // the other literal.
                        val contentType = if (info.clubId > 0L) "custom" else "virtuagym"
                        val muscleGroupFiltered = model.muscleFilter != null
                        val equipmentFiltered = model.selmeRo != "all_equipment"
                        // Example: a muscle filter set while selmeRo still equals "all_equipment"
                        // gives "muscle"; both filters active give "muscle_equipment".
                        val filterType = when {
                            muscleGroupFiltered && equipmentFiltered -> "muscle_equipment"
                            muscleGroupFiltered -> "muscle"
                            equipmentFiltered -> "equipment"
                            else -> "none"
                        }
                        val trackEventParameters = AnalyticsParameterBuilder()
                        trackEventParameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, info.remoteId.toString())
                        trackEventParameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, info.name)
                        trackEventParameters.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentType)
                        // A null search text is sent as an empty string.
                        trackEventParameters.addParameter(AnalyticsParameterEvent.SEARCH_QUERY, model.searchText ?: "")
                        trackEventParameters.addParameter(AnalyticsParameterEvent.FILTER, filterType)

                        view.finishWithResult(
                            ActivityBrowserResult(
                                editableData = editableData,
                                addActionEvent = ActivityBrowserResult.AddActionEvent(
                                    AnalyticsEvent.ACTION_ACTIVITY_ADD_SINGLE,
                                    trackEventParameters
                                )
                            )
                        )
                    }
                }
            }
            else -> {
                // Request codes other than these two go to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    public companion object {

        /**
         * Writes a log entry on every call, then returns a builder for the calling activity and
         * flow config.
         */
        public fun createIntentBuilder(activity: Activity, flowConfig: ActivityFlowConfig): ActivityBrowserIntentBuilder {
            Logger.logWithTag("ActivityBrowser", "Screen")
            return ActivityBrowserIntentBuilder(activity, flowConfig)
        }
    }
}
