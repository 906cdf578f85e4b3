/*
 * Drives the workout history screen by loading every history item from the model and showing
 * either the list or an empty-state view. Loading runs in a coroutine each time the view resumes,
 * and again after each delete finishes. To delete, the view first sets itemToDelete, then reports
 * the chosen dialog index to onDeleteOptionClicked. Deleting all days first opens a confirmation
 * prompt whose listener is built from the view, while deleting from today onward runs at once. The
 * view and itemToDelete must be assigned before these callbacks run.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.presenter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivityShowConfirmationToDeletePlanDialogClosure
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WorkoutHistoryPresenter @Inject constructor() : ScreenPresenter() {
    interface WorkoutHistoryView {
    }

    @Inject
    lateinit var model: WorkoutHistoryModel

    @Inject
    lateinit var deletePlanInstanceInteractor: DeletePlanInstanceInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var view: WorkoutHistoryActivity

    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * The order matters because the index passed to onDeleteOptionClicked picks from this list: 0
     * means all days, 1 means today and future days.
     */
    val deleteOptions: ArrayList<DeleteTrainingOption> = arrayListOf(
            DeleteTrainingOption.DELETE_ALL_DAYS,
            DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemToDelete: WorkoutHistoryItem

    /**
     * An empty result hides the list and shows the no-content view; otherwise the adapter's items
     * are replaced and fully redrawn.
     */
    private suspend fun loadData() {
        val items = model.findAll()

        if (items.isEmpty()) {
            view.binding.noContentView.visibility = View.VISIBLE
            view.binding.recyclerView.setGone()
        } else {
            view.binding.noContentView.setGone()
            view.binding.recyclerView.setVisible()

            view.adapter.items = items
            view.adapter.notifyDataSetChanged()
        }
    }

    fun onConfirmationDialogOkClicked() {
        coroutineScope.launch {
            // loadData runs in the same coroutine after the delete call returns, so the reloaded
            // list no longer contains the item.
            deletePlanInstanceInteractor.deletePlanInstanceWithActivities(itemToDelete.rowId, itemToDelete.planInstanceId, null)
            loadData()
        }
    }

    fun onDeleteOptionClicked(which: Int) {
        // Any index other than 0 or 1 throws IndexOutOfBoundsException.
        when (deleteOptions[which]) {
            DeleteTrainingOption.DELETE_ALL_DAYS -> {
                val promptDialog = view.dialogFactory.getPromptDialogWithTitle(null,
                        R.string.dialog_workout_confirm_delete_message,
                        R.string.yes
                )
                promptDialog.listener = WorkoutHistoryActivityShowConfirmationToDeletePlanDialogClosure(view)
                promptDialog.show()
            }
            else -> {
                coroutineScope.launch {
                    // withTime(0, 0, 0) moves the current time back to midnight, so today's
                    // entries fall inside the deleted range.
                    deletePlanInstanceInteractor.deletePlanInstanceFromDayAndFuture(itemToDelete.rowId, itemToDelete.planInstanceId, Timestamp.now().withTime(0, 0, 0), null)
                    loadData()
                }
            }
        }
    }

    fun onViewResumed() {
        coroutineScope.launch {
            loadData()
        }

        // This runs on every resume without waiting for the load to finish.
        analyticsInteractor.trackScreenView(AnalyticsScreen.WORKOUT_HISTORY)
    }
}
