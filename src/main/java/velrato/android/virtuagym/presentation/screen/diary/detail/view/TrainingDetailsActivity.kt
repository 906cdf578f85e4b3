package velrato.android.virtuagym.presentation.screen.diary.detail.view

import activity.player.handlers.DispatchRunnable
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import garrevan.CheckedChangeListener
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerFlowConfig
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetFragment
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetFragment
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetFragment
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayLinkedActivitiesListeners
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.ClubSwitcherCallback
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityTrainingDetailsBinding
import java.util.Date
import javax.inject.Inject
import kotlin.math.max

/**
 * The activities of one diary day: a plan instance's workout, the day's single activities or its
 * external ones (the display state the Navigator passes). The presenter loads and changes the
 * items; this screen shows them, the header, the heart rate box and club sharing button, the
 * bottom buttons and the selection (action) mode, and hands taps back to the presenter.
 */
class TrainingDetailsActivity : BaseActivity(), TrainingDetailsPresenter.View,
    CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>,
    ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityDiaryDayItem>,
    TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener,
    TrainingDetailsActivityItemViewHolderBuilder.OnPartialSwipeListener {

    companion object {
        const val EXTRA_TIMESTAMP = "extra_timestamp"
        const val EXTRA_DISPLAY_STATE = "extra_display_state"
        const val EXTRA_PLAN_INSTANCE_LOCAL_ID = "extra_plan_instance_local_id"
        const val EXTRA_PLAN_INSTANCE_REMOTE_ID = "extra_plan_instance_remote_id"
        const val EXTRA_AMOUNT_OF_NEW_ACTIVITIES = "extra_amount_of_new_activities"
        const val EXTRA_DIARY_WORKOUT_ITEM = "extra_diary_workout_item"
        const val EXTRA_DIARY_SINGLE_ACTIVITIES_ITEM = "extra_diary_single_activities_item"
        const val EXTRA_ONLY_SHOW_SINGLE_TRAINING_DELETE_OPTION = "extra_only_show_single_training_delete_option"
        const val EXTRA_TRAINING_SESSION_ID = "extra_training_session_id"
        const val EXTRA_PLAN_DAY = "extra_plan_day"

        /** The smallest scale of the header image while the app bar collapses. */
        const val MIN_IMAGE_SCALE = 0.8f
    }

    @Inject lateinit var presenter: TrainingDetailsPresenter

    @Inject lateinit var dialogFactory: DialogFactory

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var dateFormatter: DateFormatter

    @Inject lateinit var dimensionConverter: DimensionConverter

    @Inject lateinit var imageLoader: ImageLoader

    val binding: ActivityTrainingDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrainingDetailsBinding.inflate(layoutInflater)
    }

    lateinit var adapter: TrainingDetailsAdapter

    /** The sheets are created once per screen and reused each time they are shown. */
    val deviceConnectionSheet = DeviceConnectionBottomSheetFragment()
    val heartRateZoneInfoSheet = HeartRateZoneInfoBottomSheetFragment()
    val confirmationSheet = BottomSheetConfirmationFragment()
    val obvadorSelectionSheet = ObvadorSelectionBottomSheetFragment()
    val clubSharingInfoSheet = ObvadorExplainBottomSheetFragment()

    var menu: Menu? = null
    var showEditMenuItem = false
    var showSelectMenuItem = false

    /** Whether the floating button may show; the presenter's actions set it. */
    var shouldShowFab = false

    /** Whether the header image shrinks while the app bar collapses. */
    var scaleOnScroll = true

    private var diaryWorkoutItem: DiaryWorkoutItem? = null
    private var trainingSessionId: String? = null

    /** Set while items are being selected or reordered (the presenter's action mode). */
    var isInActionMode = false
    var isSelectMode = false
    var isReorderMode = false

    /** Whether the toolbar offers its menu; off in action mode. */
    var showToolbarMenu = true

    /** Whether the empty state shows instead of the list. */
    var isEmptyStateVisible = false

    val isActionModeActive: Boolean
        get() = isInActionMode

    @get:JvmName("displayStateValue")
    val displayState: TrainingDetailsDisplayState
        get() = getDisplayState()

    @get:JvmName("planInstanceIdsValue")
    val planInstanceIds: Pair<Long, Long>
        get() = getPlanInstanceIds()

    /** The day of the plan the items belong to. */
    val workoutIndex: Int
        get() = getPlanDay()

    val list
        get() = binding.recyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Injector.getActivityComponent(this).injectTrainingDetailsActivity(this)

        diaryWorkoutItem = intent.getSerializableExtra(EXTRA_DIARY_WORKOUT_ITEM) as? DiaryWorkoutItem
        trainingSessionId = savedInstanceState?.getString(EXTRA_TRAINING_SESSION_ID)
            ?: intent.getStringExtra(EXTRA_TRAINING_SESSION_ID)
            ?: diaryWorkoutItem?.trainingSessionGuid
            ?: (intent.getSerializableExtra(EXTRA_DIARY_SINGLE_ACTIVITIES_ITEM) as? DiaryActivitiesItem)?.trainingSessionGuid

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = null
        displayBackArrow(binding.toolbar, true)

        // A tap on a single activity row opens the activity player on it, or while selecting adds it to or takes it from the
        // selection (linked rows hand their taps on through their group); a long press starts selecting. Rows are checkable.
        val builder = TrainingDetailsActivityItemViewHolderBuilder(this, null, this, this, this, false).also {
            it.itemClickListener = ActivityListItemViewHolderBuilder.OnItemClickedListener { item ->
                if (isSelectMode) onCheckedChanged(item, !item.isSelected()) else presenter.openActivityPlayer(item, false)
            }
            it.checkable = true
            it.activity = this
        }
        val listeners = ActivityDiaryDayLinkedActivitiesListeners<Nothing, Nothing>(this, this, this, this, this, this)
        adapter = TrainingDetailsAdapter(builder, listeners, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A row swiped past a quarter of the screen width marks it done (right) or starts selecting (left).
        val swipeThreshold = resources.displayMetrics.widthPixels / 4
        val swipeCallback = TrainingDetailsListItemSwipeTouchHelperCallback(
            this, swipeThreshold, TrainingDetailsActivityInitActivityListSwipeListenerClosure(this)
        )
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerView)

        binding.swipeRefreshLayout.setOnRefreshListener(ClubSwitcherCallback(this, 10))
        binding.clubSharingButton.setListener(TrainingDetailsActivityUpdateClubSharingButtonClickActionOnClickClosure(this))
        // Start (or finish) today's workout, move a planned one to today, the training's options.
        binding.primaryButton.setOnClickListener(TrainingDetailsClickListener(this, 0))
        binding.roundedButton.setOnClickListener(TrainingDetailsClickListener(this, 1))
        binding.fab.setOnClickListener(TrainingDetailsClickListener(this, 2))
        // The selection row's box selects every row, or ends selecting when unchecked.
        binding.selectAllCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
        showInitialState()

        presenter.view = this
        presenter.day = intent.getSerializableExtra(EXTRA_TIMESTAMP) as? Timestamp ?: Timestamp.now()
        presenter.loadItems(true)
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.TRAINING_DETAILS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the activity player (37), where activities may have been done or changed: the list is read again. A
        // workout played to its end comes back with the training session the player stored, which the list then shows.
        if (requestCode == 37) {
            if (resultCode == RESULT_OK) (data?.getSerializableExtra("extra_activity_player_flow_config") as? ActivityPlayerFlowConfig)?.trainingSessionGuid?.let(::setTrainingSessionId)
            presenter.hasChanges = true
            presenter.loadItems(false)
        }
        // The activity browser (31): its selection, or an activity edited in its preview, is added to the day.
        if (requestCode == 31 && resultCode == RESULT_OK && data != null) {
            val result = data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult
            when (result.resolveType()) {
                ActivityBrowserResult.Type.SINGLE_ACTIVITY -> presenter.onActivityAdded(result.editableData!!)
                ActivityBrowserResult.Type.MULTI_SELECT -> presenter.onActivitiesSelected(result.selection!!)
                else -> {}
            }
        }
    }

    /**
     * A day changed here goes back to the diary with its timestamp, so the diary reloads it. A
     * workout started here is only left once stopping it is confirmed (OK stops it and closes), unless its session is completed.
     */
    override fun finish() {
        if (presenter.isWorkoutStarted && presenter.trainingSession?.isCompleted != true) {
            confirmationSheet.setup(
                getString(R.string.discard_recording),
                getString(R.string.stop_workout_confirmation_description, getString(R.string.finish_training)),
                getString(R.string.discard_recording_positive),
                getString(R.string.continue_training),
                TrainingDetailsActivityShowStopTrainingConfirmationDialogListenerClosure(this)
            )
            confirmationSheet.showBottomSheetFragment(binding.screenContainer)
            return
        }
        if (presenter.hasChanges) setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(EXTRA_TRAINING_SESSION_ID, trainingSessionId)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_training_details, menu)
        this.menu = menu
        val showMenu = showToolbarMenu && !isInActionMode && !isEmptyStateVisible
        menu.findItem(R.id.menu_edit)?.isVisible = showEditMenuItem && showMenu
        menu.findItem(R.id.menu_select)?.isVisible = showSelectMenuItem && showMenu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_select -> {
                presenter.enterActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
                true
            }
            R.id.menu_edit -> {
                presenter.enterActionMode(ActivityDiaryDayItem.ActionMode.REORDER)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** The day shown. */
    fun getDay(): Timestamp = presenter.day

    fun getDisplayState(): TrainingDetailsDisplayState =
        intent.getSerializableExtra(EXTRA_DISPLAY_STATE) as? TrainingDetailsDisplayState
            ?: TrainingDetailsDisplayState.SINGLE

    /**
     * The plan instance's local and remote ids; the extras win over the workout item passed in, since the presenter's
     * refreshPlanInstanceIdsIfNeeded writes the stored ids there (the item keeps the ids the screen was opened with).
     */
    fun getPlanInstanceIds(): Pair<Long, Long> = Pair(getPlanInstanceLocalId(), getPlanInstanceRemoteId())

    fun getPlanInstanceLocalId(): Long =
        intent.getLongExtra(EXTRA_PLAN_INSTANCE_LOCAL_ID, 0L).takeIf { it > 0L } ?: diaryWorkoutItem?.planInstanceLocalId ?: 0L

    fun getPlanInstanceRemoteId(): Long =
        intent.getLongExtra(EXTRA_PLAN_INSTANCE_REMOTE_ID, 0L).takeIf { it > 0L } ?: diaryWorkoutItem?.planInstanceRemoteId ?: 0L

    fun getPlanDay(): Int = diaryWorkoutItem?.planDayId ?: intent.getIntExtra(EXTRA_PLAN_DAY, 0)

    fun getDiaryWorkoutItem(): DiaryWorkoutItem? = diaryWorkoutItem

    override fun updateWorkoutItem(item: DiaryWorkoutItem?) {
        diaryWorkoutItem = item
        if (item != null && trainingSessionId == null) {
            trainingSessionId = item.trainingSessionGuid
        }
    }

    /** How many activities the opening screen reported as newly added. */
    fun getInitialActivityCount(): Int = intent.getIntExtra(EXTRA_AMOUNT_OF_NEW_ACTIVITIES, 0)

    fun getTrainingSessionId(): String? = trainingSessionId

    fun setTrainingSessionId(sessionId: String?) {
        trainingSessionId = sessionId
    }

    /**
     * Asks to confirm the chosen delete option; OK deletes through the presenter, cancel only
     * closes the dialog.
     */
    fun showDeleteConfirmation(message: Int, title: Int?) {
        val dialog = dialogFactory.getPromptDialogWithTitle(title, message, R.string.dialog_button_ok)
        dialog.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onOkClicked(dialog: Dialog?) {
                presenter.onConfirmDeleteOkClicked()
                dialog?.dismiss()
            }
        }
        dialog.show()
    }

    /** A screen opened for a single training only offers to delete that training. */
    fun shouldSkipFuturePlanDayRemoval(): Boolean =
        intent.getBooleanExtra(EXTRA_ONLY_SHOW_SINGLE_TRAINING_DELETE_OPTION, false)

    fun setItems(items: List<ListItem>?) {
        adapter.items = ArrayList(items ?: emptyList())
        adapter.notifyDataSetChanged()
        binding.noContentView.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    fun removeItems(items: MutableList<ListItem>) {
        for (item in items) {
            val position = adapter.items.indexOf(item)
            if (position >= 0) {
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }

    /** Gives each of today's strength activities its one-rep max, in the order they were asked for. */
    fun setOneRepMaxes(activityItems: List<ActivityDiaryDayItem>, oneRepMaxes: List<*>) {
        activityItems.forEachIndexed { index, item ->
            val position = adapter.items.indexOf(item)
            if (position >= 0 && index < oneRepMaxes.size) {
                adapter.notifyItemChanged(position, oneRepMaxes[index])
            }
        }
    }

    fun resetAllItemsToDefault() {
        adapter.notifyDataSetChanged()
    }

    fun scrollToBottom() {
        TrainingDetailsRunnable(this, 3).run()
    }

    /** Leaves selection or reordering: the toolbar, its menu, the list's rows and pulling to refresh come back. */
    fun exitActionMode() {
        isInActionMode = false
        isSelectMode = false
        isReorderMode = false
        showToolbarMenu = true
        setSelectionToolbarVisible(false)
        binding.swipeRefreshLayout.isEnabled = true
        binding.bottomMenu.animate()
            .translationY(binding.bottomMenu.height.toFloat())
            .setListener(TrainingDetailsActivityAnimateBottomMenuOutClosure(this))
            .setDuration(200L)
            .start()
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        adapter.setActionMode(ActivityDiaryDayItem.ActionMode.DEFAULT)
        invalidateOptionsMenu()
    }

    fun resetActionMode() {
        presenter.exitActionMode(0L)
    }

    /** The selection row (select-all box and its label) shows while items are being selected. */
    fun setSelectionToolbarVisible(visible: Boolean) {
        binding.selectAllCheckbox.visibility = if (visible) View.VISIBLE else View.GONE
        binding.selectAllText.visibility = binding.selectAllCheckbox.visibility
        if (!visible) {
            DispatchRunnable(7, false, this).run()
        }
        updateSelectionTitle()
    }

    /** The toolbar shows how many items are selected while selecting, and the screen's title again after. */
    fun updateSelectionTitle() {
        if (isSelectMode) {
            val count = presenter.selectInteractor.selector.getSelectedItems().size
            supportActionBar?.title = resources.getQuantityString(R.plurals.training_details_selected, count, count)
        } else {
            supportActionBar?.title = binding.collapsingToolbar.title
        }
    }

    fun showAllSelectedState() {
        setAllItemsSelected(true)
    }

    /** The rows are drawn again with their check boxes; the select-all box follows [selected]. */
    fun setAllItemsSelected(selected: Boolean) {
        DispatchRunnable(7, selected, this).run()
        adapter.notifyDataSetChanged()
    }

    /** Lifts the toolbar by [elevation] px; [title] replaces its title when given. */
    fun updateToolbarElevation(elevation: Float, title: String?) {
        binding.toolbar.elevation = elevation
        if (title != null) {
            setToolbarTitle(title)
        }
    }

    fun openInputDialog(
        inputFieldType: ActivityEditorPresenter.InputFieldType,
        position: Int,
        activityEditableData: ActivityEditableData
    ) {
        // Sets and values are entered in the activity player, opened on the tapped activity.
        val item = adapter.items.filterIsInstance<ActivityDiaryDayItem>()
            .firstOrNull { it.editableData === activityEditableData } ?: return
        presenter.openActivityPlayer(item, false)
    }

    /** Shows the training time running from [startDate], or hides the timer without one. */
    fun updateTimer(startDate: Date?, isRecording: Boolean) {
        if (startDate == null) {
            hideTrainingTimer()
            return
        }
        val minutes = max(0L, (System.currentTimeMillis() - startDate.time) / 60_000L)
        binding.titleView.text = resources.getQuantityString(R.plurals.training_details_minutes, minutes.toInt(), minutes)
        binding.titleView.visibility = if (isRecording || minutes > 0) View.VISIBLE else View.GONE
    }

    fun hideTrainingTimer() {
        binding.titleView.visibility = View.GONE
    }

    fun setClubSharingButtonState(state: ClubSharingButton.ClubSharingButtonState) {
        setClubSharingState(state)
    }

    fun setClubSharingState(state: ClubSharingButton.ClubSharingButtonState) {
        binding.clubSharingButton.updateState(state, state == ClubSharingButton.ClubSharingButtonState.LOADING)
    }

    /** Asks for a day; the picked day goes to [callback] as a Timestamp. */
    fun showDatePicker(callback: (Any?) -> Unit) {
        val dialog = dialogFactory.getDatePickerDialog()
        dialog.setDate(presenter.day.toCalendar())
        dialog.listener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                val picker = dialog as? velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
                if (picker != null) {
                    callback(Timestamp.fromCalendar(picker.getSelectedCalendar()))
                }
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        dialog.show()
    }

    fun setToolbarTitle(title: String?) {
        binding.collapsingToolbar.title = title
        supportActionBar?.title = title
    }

    fun updateToolbar(title: String?, showBackArrow: Boolean) {
        if (title != null) {
            setToolbarTitle(title)
        }
        if (showBackArrow) {
            displayBackArrow(binding.toolbar, true)
        }
    }

    /** The plan's name and description in a dialog, when the header's description is tapped. */
    fun showPlanInfo(name: String, description: String) {
        dialogFactory.getMessageDialogWithTitle(name, description).show()
    }

    fun showConfirmationMessage(message: String) {
        binding.confirmationView.setTitle(message)
        binding.confirmationView.show()
    }

    fun showToast(messageResId: Int, count: Int) {
        Toast.makeText(this, getString(messageResId, count), Toast.LENGTH_SHORT).show()
    }

    fun showHeartRateValue(heartRate: Int?) {
        if (heartRate != null) {
            binding.heartRateBox.updateHeartRate(heartRate)
        }
    }

    fun hideLoader() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /** Called once the presenter's first load is shown. */
    fun onDataLoaded() {
        invalidateOptionsMenu()
    }

    /** Today's button: it starts the workout, or finishes the one started here; a completed session's opens its summary. */
    fun showStartTrainingButton() {
        binding.primaryButton.setText(when {
            presenter.trainingSession?.isCompleted == true -> R.string.training_summary
            presenter.isWorkoutStarted -> R.string.finish_training
            else -> R.string.start_workout
        })
        binding.primaryButton.visibility = View.VISIBLE
        binding.roundedButton.visibility = View.GONE
    }

    /** Hides the day's button, whether it starts the workout or shows it planned. */
    fun hideStartTrainingButton() {
        binding.primaryButton.visibility = View.GONE
        binding.roundedButton.visibility = View.GONE
    }

    /** The button of a training planned for a future day, or for a past one. */
    fun showPlannedTrainingButton(isInFuture: Boolean) {
        binding.roundedButton.setText(if (isInFuture) R.string.scheduled else R.string.previously_planned)
        binding.roundedButton.visibility = View.VISIBLE
    }

    fun hideMoveToTodayButton() {
        binding.actionButton.visibility = View.GONE
    }

    fun hideWorkoutImage() {
        binding.headerImage.visibility = View.GONE
        scaleOnScroll = false
    }

    /** The header image's scale for an app bar scrolled by [offset] px, down to [MIN_IMAGE_SCALE]. */
    fun getImageScale(offset: Int): Float {
        val range = max(1, binding.collapsingToolbar.height)
        return max(MIN_IMAGE_SCALE, 1f - offset.toFloat() / range * (1f - MIN_IMAGE_SCALE))
    }

    fun showAddActivitySheet() {
        presenter.onAddActivityClicked()
    }

    /** Scans a QR code of an activity for the day shown; the result comes back as an activity result. */
    fun showQrCodeDialog() {
        navigator.openQrCapture(presenter.day)
    }

    /** Drags of the reorder handle move rows; the new order is stored once the drag ends. */
    private val reorderTouchHelper: ItemTouchHelper by lazy(LazyThreadSafetyMode.NONE) {
        ItemTouchHelper(MovableItemTouchHelperCallback(object : MovableItemTouchHelperCallback.Listener {
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                presenter.moveItem(fromPosition, toPosition)
            }

            override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
            }

            override fun onDragCompleted() {
                presenter.onReorderFinished()
            }
        })).also { it.attachToRecyclerView(binding.recyclerView) }
    }

    fun onStartDrag(holder: RecyclerView.ViewHolder) {
        if (isReorderMode) {
            reorderTouchHelper.startDrag(holder)
        }
    }

    /** While a row is swiped part way, pulling the list down does not refresh it. */
    override fun onPartialSwipe(viewHolder: RecyclerView.ViewHolder?, active: Boolean) {
        binding.swipeRefreshLayout.isEnabled = !active && !isInActionMode
    }

    /** A long press on a row starts selecting, with the row selected. */
    override fun onLongClicked(activity: ActivityDiaryDayItem) {
        presenter.enterActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
        presenter.selectItem(activity)
    }

    /** A row's check box, or a tap on the row while selecting: the row joins or leaves the selection. */
    override fun onCheckedChanged(linkableActivity: ActivityDiaryDayItem, shouldBeChecked: Boolean) {
        if (shouldBeChecked) {
            presenter.selectItem(linkableActivity)
        } else {
            presenter.selectInteractor.selector.deselect(linkableActivity)
            presenter.onItemDeselected()
        }
        adapter.notifyItemChanged(adapter.items.indexOf(linkableActivity))
    }

    /** A long press on a linked group starts selecting, with the group selected. */
    fun startSelectLinkedActivity(item: LinkedActivitiesDiaryDayListItem) {
        presenter.enterActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
        presenter.selectInteractor.selector.select(item)
        presenter.onItemSelected()
    }

    /** A tap on a linked group selects it while selecting; otherwise its first activity opens in the player. */
    fun onLinkedActivityClicked(item: LinkedActivitiesDiaryDayListItem, position: Int) {
        presenter.onLinkedActivitiesClicked(item, false, "thumb")
    }

    override fun onCheckedChanged(item: LinkedActivitiesDiaryDayListItem, isChecked: Boolean) {
        presenter.onLinkedItemSelectionChanged(item, isChecked)
    }

    fun closeScreen() {
        setResult(RESULT_OK, intent)
        finish()
    }

    fun finishAfterPlanDeleted() {
        intent.putExtra("extra_plan_deleted", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    // The heart rate box follows the heart rate session.

    override fun resetUi() {
        binding.heartRateBox.resetToDefaultStyle()
    }

    /** A tap on the box starts the heart rate session, or asks to connect a device. */
    override fun showInitialState() {
        binding.heartRateBox.resetToDefaultStyle()
        binding.heartRateBox.setOnBoxClick(TrainingDetailsFunctionAction(this, 1))
    }

    override fun showEnablingBluetooth() {
        binding.heartRateBox.showStatusText(getString(R.string.training_details_bluetooth_enabling))
    }

    override fun showDeviceNotFound() {
        binding.heartRateBox.showStatusText(getString(R.string.bluetooth_device_not_in_range))
    }

    /** The device is ready: the box offers to record (the session's pending record state). */
    override fun showSignalStrength(signalStrength: Int) {
        binding.heartRateBox.showRecordPrompt(onRecordClicked = TrainingDetailsFunctionAction(this, 3))
        binding.heartRateBox.updateHeartRate(signalStrength)
    }

    override fun showDeviceName(name: String) {
        binding.heartRateBox.showStatusText(name)
    }

    /** A tap on a recorded heart rate shows the heart rate zones. */
    override fun showHeartRate(heartRate: Int) {
        binding.heartRateBox.updateHeartRate(heartRate)
        binding.heartRateBox.showHeartRateValue { TrainingDetailsDataAction(this, 1)(null) }
    }

    override fun showConnecting() {
        binding.heartRateBox.showStatusText(getString(R.string.connecting))
    }

    /**
     * The session helper calls this as the strap activates (ACTIVATING), where the other screens ask
     * for location; the box's record prompt follows (showSignalStrength), and its reconnecting
     * loader is showPendingRecord's, for a strap that was lost.
     */
    override fun showReconnecting() {
    }

    override fun showPendingRecord() {
        binding.heartRateBox.showReconnecting()
    }

    override fun setWebsocketConnectionState(websocketConnectionState: HeartRateSessionState.WebsocketConnectionState) {
        presenter.updateClubSharingButton()
    }
}
