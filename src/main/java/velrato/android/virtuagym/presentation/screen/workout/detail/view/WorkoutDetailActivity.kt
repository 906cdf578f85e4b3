/*
 * Shows a workout's detail screen: a header image with titles, a play button and FAB, and a list
 * of day headers, activities, linked activity groups and AI rating rows, while loading and most
 * actions go to WorkoutDetailPresenter. It reads the workout id, the date and an optional AI chat
 * input from intent extras, keeps the id and date across recreation by copying them back into the
 * intent, and calls presenter.loadData on every resume. Menu items, buttons, list clicks, dialog
 * answers and results from launched screens are all forwarded to the presenter, which in turn
 * reaches this activity as presenter.view. In the AI workout flow, finish asks whether to save or
 * discard first, so paths that must close at once call super.finish directly.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.app.Activity
import velrato.android.common.extensions.setWindowInsetsMargin
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.features.ai_workout_generator.screen.chat.model.AiChatUserInput
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.screen.workout.detail.view.activity.WorkoutDetailActivityItemDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.view.activity.WorkoutDetailLinkedActivitiesItemDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.activity.WorkoutDetailDayHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.adapter.WorkoutDetailRateAiWorkoutItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WorkoutDetailButtonLayoutBinding
import javax.inject.Inject

/**
 * Implements the presenter's View and listens to clicks on single activity rows and on entries
 * inside linked activity groups; both kinds of click open the activity detail through the
 * presenter.
 */
@StabilityInferred(parameters = 0)
class WorkoutDetailActivity : HeaderImageViewActivity(), WorkoutDetailPresenter.View, ActivityListItemViewHolderBuilder.OnItemClickedListener<WorkoutDetailActivityItem>, LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>> {

    @Inject lateinit var presenter: WorkoutDetailPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var permissionRequester: PermissionRequester

    /**
     * Set in initContent together with its delegate map.
     */
    lateinit var adapter: WorkoutDetailAdapter

    /**
     * Visibility of the edit, duplicate and delete menu items, read in onPrepareOptionsMenu; a
     * change only shows once the menu is prepared again.
     */
    var editVisible = false

    var duplicateVisible = false

    var deleteVisible = false

    /**
     * Last dialog passed to showLoadingDialog; it is null until then, so hideLoadingDialog does
     * nothing before a first show.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Bound from the button header inflated in loadData.
     */
    lateinit var buttonBinding: WorkoutDetailButtonLayoutBinding
    /**
     * One sheet instance, created with the activity and set up again each time finish runs in the
     * AI flow.
     */
    val confirmationSheet : BottomSheetConfirmationFragment = BottomSheetConfirmationFragment()

    /**
     * Read once from the intent; a missing extra, or one of another type, gives null.
     */
    val aiChatUserInput: AiChatUserInput? by lazy {
        intent.getSerializableExtra("extra_ai_chat_user_input") as? AiChatUserInput
    }
    /**
     * True only when the AI chat input extra was present and of the right type; it switches finish
     * to the save-or-discard sheet and adds an analytics event to the result of request 22.
     */
    val isAiWorkoutFlow: Boolean by lazy { aiChatUserInput != null }

    /**
     * Read from the intent on every access and defaults to 0 when absent; onRestoreInstanceState
     * writes the saved value back, so it survives recreation.
     */
    val elraLorLocalId: Long
        get() = intent.getLongExtra("extra_plan_definition_local_id", 0)

    val selectedDate: Timestamp
        get() {
            // Without the extra the current time is used, so two reads can differ until
            // onSaveInstanceState stores one value as millis.
            val timeInMillis = intent.getLongExtra("extra_selected_date", System.currentTimeMillis())
            return Timestamp.fromMillis(timeInMillis)
        }

    override val dimensionRatio: DimensionRatio
        get() {
            return DimensionRatio.FOUR_BY_THREE
        }

    /**
     * The header views the presenter fills: the title over the image, the collapsed toolbar's
     * title and the pro badge of the workout's own header layout.
     */
    class HeaderViews(val titleName: TextView, val collapsingToolbar: TextView, val proBadgeWrapper: View)

    /**
     * Set in onPrepare; it holds views from both the base layout and the inflated header.
     */
    lateinit var binding: HeaderViews

    override fun onPrepare() {
        // The layout has to be set before inflate, which replaces the stub with it and returns its
        // root, where the pro badge is looked up.
        activityBinding.headerStub.layoutResource = R.layout.workout_detail_header_layout
        val header = activityBinding.headerStub.inflate()
        binding = HeaderViews(
            activityBinding.imageTitle,
            activityBinding.toolbarTitle,
            header.findViewById(R.id.pro_badge_wrapper),
        )
    }

    override fun loadData() {
        // buttonBinding is used right after this call, so the callback must have bound it by the
        // time inflateHeaderStub returns, or the lateinit read throws.
        inflateHeaderStub(R.layout.workout_detail_button_layout) {
            buttonBinding = WorkoutDetailButtonLayoutBinding.bind(it)
        }

        buttonBinding.playButton.onClick { presenter.onScheduleButtonClicked() }

        if (!userDetails.hasPlan()) {
            buttonBinding.buttonLayout.setWindowInsetsMargin()
        }

        buttonBinding.fab.onClick { presenter.onFabClicked() }
    }

    override fun initContent() {
        activityBinding.recyclerView.visible()

        val builder = ActivityListItemViewHolderBuilder<WorkoutDetailActivityItem>()
        builder.itemClickListener = this

        // Relies on the interface's default methods only, so rating rows get no handling of their
        // own here.
        val rateAiWorkoutListener = object : WorkoutDetailRateAiWorkoutItemDelegateAdapter.Listener {}

        // Maps each view type constant from the companion object to the delegate that creates and
        // binds rows of that type; WorkoutDetailAdapter returns this map to its base class.
        val delegates = SparseArray<ViewTypeDelegateAdapter>()

        delegates.put(HEADER, WorkoutDetailHeaderItemDelegateAdapter())
        delegates.put(DAY_HEADER, WorkoutDetailDayHeaderItemDelegateAdapter())
        delegates.put(ACTIVITY, WorkoutDetailActivityItemDelegateAdapter(builder))
        delegates.put(LINKED_ACTIVITIES, WorkoutDetailLinkedActivitiesItemDelegateAdapter(this))
        delegates.put(RATE_AI_WORKOUT, WorkoutDetailRateAiWorkoutItemDelegateAdapter(rateAiWorkoutListener))

        adapter = WorkoutDetailAdapter()
        adapter.delegates = delegates
        adapter.setHasStableIds(false)

        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        activityBinding.recyclerView.adapter = adapter

        activityBinding.recyclerView.setWindowInsetsListener()
    }

    override fun onItemClicked(item: WorkoutDetailActivityItem) {
        presenter.openActivityDetail(item)
    }

    fun showNetworkErrorDialog() {
        // Dismissing the prompt calls finish, so in the AI flow the save-or-discard sheet follows
        // instead of the screen closing.
        dialogFactory.getPromptDialog(R.string.error, R.string.error_no_network_connection)
            .apply {
                setOnDismissListener { finish() }
            }
            .show()
    }

    /**
     * Every call to finish goes through here: in the AI flow the positive button, labelled
     * discard, hands off to presenter.onDiscardWorkout, and the negative one, labelled save,
     * closes through finishActivity; outside that flow the screen closes at once.
     */
    override fun finish() {
        val callback = object : BottomSheetConfirmationFragment.Listener {
            override fun onPositiveButtonClicked() {
                presenter.onDiscardWorkout()
                confirmationSheet.dismiss()
            }

            override fun onNegativeButtonClicked() {
                finishActivity()
                confirmationSheet.dismiss()
            }
        }
        if (isAiWorkoutFlow) {
            confirmationSheet.setup(
                title = resources.getString(R.string.ai_workout_confirmation_title),
                subtitle = resources.getString(R.string.ai_workout_confirmation_subtitle),
                positiveButtonText = resources.getString(R.string.discard),
                negativeButtonText = resources.getString(R.string.save),
                listener = callback
            )
            // Shown over the window's content view root.
            confirmationSheet.showBottomSheetFragment(this.window.decorView.findViewById<View>(android.R.id.content))
        } else finishActivity()
    }

    /**
     * Asks for the notification permission before a workout is scheduled; the answer is handled
     * by the dialog's listener, which schedules either way.
     */
    fun showNotificationPermissionDialog() {
        val dialog = dialogFactory.getPromptDialogWithTitleAndButtons(
            R.string.notifications_fitness_allow_dialog_title,
            R.string.notifications_fitness_allow_dialog_text,
            R.string.allow,
            R.string.cancel
        )
        // The closure keeps this activity to reach its permission requester, presenter and
        // become-pro controller.
        dialog.listener = WorkoutDetailActivityShowNotificationPermissionDialogClosure(this)
        dialog.show()
    }

    /** Shows the given loading dialog; hideLoadingDialog closes it. */
    fun showLoadingDialog(dialog: LoadingDialog) {
        loadingDialog = dialog
        dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Each branch acts only on RESULT_OK; request codes other than 14, 16 and 22 are handled by
     * super alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("extra_selected_users")) {
                @Suppress("UNCHECKED_CAST")
                val selectedUsers = data.getSerializableExtra("extra_selected_users") as List<UserWeight>

                // Nothing happens if the presenter has no callback set.
                presenter.onPlanScheduledCallback?.invoke(selectedUsers)
            }
        }

        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("extra_workout_deleted")) {
                // The extra alone is not enough; a false value leaves the screen open.
                val wasDeleted = data.getBooleanExtra("extra_workout_deleted", false)

                if (wasDeleted) {
                    presenter.view.finishWithWorkoutDeleted()
                }
            }
        }

        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // A null result intent is ignored even on RESULT_OK.
            data?.let {
                if (isAiWorkoutFlow) {
                    presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_AI_WORKOUT_PLANNED)
                }
                // Passes the result intent on unchanged and closes with super.finish, which skips
                // the AI confirmation sheet, with no transition animation.
                setResult(Activity.RESULT_OK, data)
                super.finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Injection runs right after super.onCreate, and subscribeToOnSyncFinished needs the injected
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityComponent = Injector.getActivityComponent(this)
        activityComponent.injectWorkoutDetailActivity(this)
        presenter.subscribeToOnSyncFinished(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_workout_details_custom, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                // The presenter's view is used for the dialog factory and the discard call;
                // cancelling only closes the prompt.
                val activity = presenter.view
                val dialog = activity.dialogFactory.getPromptDialog(
                    R.string.dialog_workout_confirm_delete_title,
                    R.string.dialog_workout_confirm_delete_message
                )
                dialog.listener = object : OkCancelDialog.Listener {
                    override fun onCancelClicked(dialog: Dialog?) {
                        dialog?.cancel()
                    }

                    override fun onOkClicked(dialog: Dialog?) {
                        activity.presenter.onDiscardWorkout()
                        dialog?.dismiss()
                    }
                }
                dialog.show()
                return true
            }
            R.id.menu_duplicate -> {
                // The current workout count goes to onWorkoutDuplicated; the subscription is kept
                // in presenter.subscriptions, which onPause clears.
                val subscription = presenter.workoutInteractor.countWorkouts()
                    .subscribeOnSuccess { workoutCount -> presenter.onWorkoutDuplicated(workoutCount) }
                presenter.subscriptions.add(subscription)
                return true
            }
            R.id.menu_edit -> {
                // Club workouts may only be edited by users with the rights to do so
                if (!presenter.userDetails.hasClubEditRights()
                    && presenter.result.elraLor.clubId != 0L
                    && presenter.result.elraLor.clubId != null
                ) {
                    // Example: a user without club edit rights opening a workout with clubId 12
                    // gets this message, while a clubId of 0 or null falls through to navigation.
                    presenter.view.dialogFactory.getMessageDialogWithTitle(
                        getString(R.string.edit_not_available),
                        getString(R.string.edit_club_workout_restriction)
                    ).show()
                    return true
                }
                val navigator = presenter.navigator
                val localId = presenter.result.elraLor.localId!!
                navigator.openJalsaRel(localId, presenter.view.selectedDate)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions, including a duplicate count still pending from the
        // menu; onResume reloads afterwards.
        presenter.subscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editMenuItem = menu.findItem(R.id.menu_edit)
        editMenuItem.isVisible = editVisible

        val duplicateMenuItem = menu.findItem(R.id.menu_duplicate)
        duplicateMenuItem.isVisible = duplicateVisible

        val deleteMenuItem = menu.findItem(R.id.menu_delete)
        deleteMenuItem.isVisible = deleteVisible

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRestoreInstanceState(inState: Bundle) {
        // Reads the values onSaveInstanceState stored; a missing key gives 0.
        val selectedDateMillis = inState.getLong("extra_selected_date")
        val elraLorLocalId = inState.getLong("extra_plan_definition_local_id")

        // Written into the intent before super, because the getters read only the intent and must
        // return the saved values.
        intent.putExtra("extra_selected_date", selectedDateMillis)
        intent.putExtra("extra_plan_definition_local_id", elraLorLocalId)

        super.onRestoreInstanceState(inState)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after coming back from a launched screen.
        presenter.loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the date also fixes a defaulted current time, so it stays the same after
        // recreation.
        outState.putLong("extra_selected_date", selectedDate.timeInMillis)
        outState.putLong("extra_plan_definition_local_id", elraLorLocalId)

        super.onSaveInstanceState(outState)
    }

    fun finishActivity() {
        // The only path that closes with the slide-out animation; finish routes here outside the
        // AI flow.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    fun finishWithWorkoutDeleted() {
        // Reuses the launching intent as the result, adds the deleted flag and bypasses the AI
        // confirmation sheet.
        intent.putExtra("extra_workout_deleted", true)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    fun finishWithDiaryModified(timestamp: Long) {
        // Marks the activities diary view of the selected date as modified at the given timestamp;
        // the other numeric fields are fixed at 0 and the plan is not multi-day.
        val modifiedData = DiaryModifiedActivitiesData(selectedDate, DiaryViewType.ACTIVITIES, 0, timestamp, 0, videoId = 0, isMultiDayPlan = false)
        intent.putExtra("extra_diary_modified_data", modifiedData)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onItemClicked(listItem: LinkedActivitiesListItem<WorkoutDetailActivityItem>, index: Int) {
        // Throws if index is out of range.
        presenter.openActivityDetail(listItem.items[index])
    }

    /**
     * View type keys for the delegate map built in initContent.
     */
    companion object {
        const val ACTIVITY: Int = 1
        const val LINKED_ACTIVITIES: Int = 2
        const val HEADER: Int = 3
        const val DAY_HEADER: Int = 4
        const val RATE_AI_WORKOUT : Int = 5
    }
}
