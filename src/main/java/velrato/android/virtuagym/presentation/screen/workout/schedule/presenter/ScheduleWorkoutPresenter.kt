/*
 * Schedules a workout plan for the user weights chosen on the schedule screen, then hands the
 * result back through a view callback. A button click launches a coroutine that shows a loading
 * dialog, loads the plan definition by the activity's local id, has the interactor create plan
 * instances for each weight, and tracks an analytics event. It then queries the newest non-deleted
 * plan instance row and passes the mapped row, the created instances and the start date to a
 * ViewCallback tagged ON_GET_PLAN_INSTANCE. The view must be assigned before any click.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter

import android.widget.Toast

import app.ui.callbacks.ViewCallback

import app.data.mapping.ValueMapper

import velrato.android.activity_core.domain.db.elralor.ElraLorFunctionAdapter
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.ScheduleOptions
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.pro.huxsport.R

import velrato.android.common.data.db.QueryHelpers

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

class ScheduleWorkoutPresenter @Inject constructor() : ScreenPresenter() {
    interface ScheduleWorkoutView

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the view
     * must be set before onPlanWorkoutButtonClicked runs.
     */
    lateinit var view: ScheduleWorkoutActivity

    /**
     * Holds the query subscription started at the end of scheduleWorkout, so it can be cleared
     * along with the others in this composite.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    @Inject
    lateinit var scheduleWorkout: ScheduleWorkoutInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The !! on startDate, endDate and selectedDays throws NullPointerException inside the
     * coroutine if any of them is unset. userWeights is passed as it is.
     */
    fun onPlanWorkoutButtonClicked(scheduleOption: ScheduleOptions) {

        // Inside the launch lambda, this refers to the CoroutineScope, so the presenter is
        // captured here first.
        val tp = this
        coroutineScope.launch {
            scheduleWorkout(
                tp,
                scheduleOption.startDate!!,
                scheduleOption.endDate!!,
                scheduleOption.selectedDays!!,
                scheduleOption.userWeights
            )
        }
    }

    private suspend fun scheduleWorkout(
        tp: ScheduleWorkoutPresenter,
        startDate: Timestamp,
        endDate: Timestamp,
        daysOfWeek: Set<Int>,
        userWeightLst: List<UserWeight>
    ) {
        // The dialog is stored on the view. Apart from the not-found branch, this method never
        // dismisses it.
        val loadingDialog = view.dialogFactory.getLoadingDialog(view.resources.getString(R.string.assigning_workout))
        view.loadingDialog = loadingDialog
        loadingDialog.show()

        val localId = view.elraLorLocalId
        val elraLor = tp.elraLorRepository.findByLocalIdAsync(localId)
        // On a missing definition this returns early: the loading dialog is dismissed and nothing
        // is scheduled or tracked.
        if(elraLor == null) {
            loadingDialog.dismiss()
            Logger.recordException(java.lang.Exception("Plan definition not found to schedule : $localId"))
            return
        }
        // Results are concatenated across weights. For example, two weights that each yield 3
        // instances give 6. An empty weight list gives no instances.
        val planInstances = userWeightLst.flatMap { userWeight: UserWeight ->
            tp.scheduleWorkout.schedule(elraLor, startDate, endDate, daysOfWeek, userWeight)
        }
        val parameterBuilder = AnalyticsParameterBuilder()
        parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, elraLor.name)
        parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_ID, elraLor.remoteId.toString())
        tp.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_ADD_WORKOUT, parameterBuilder)

        // The toast is shown only for coaching accounts whose userId is 0 or less. Its plural
        // count is the number of weights, not the number of instances created.
        if (tp.userDetails.hasCoachingFeatures() && tp.userDetails.userId <= 0) {

            Toast.makeText(
                tp.view,
                tp.view.resources.getQuantityString(
                        R.plurals.workout_assigned_successfully,
                        userWeightLst.size, userWeightLst.size
                    ), Toast.LENGTH_LONG
                ).show()
        }

        // Latest non-deleted plan instance
        val rxQueryBuilder = SqlQueryBuilder()
            .select("_id, plan_inst_id")
            .from("plan_instance")
            .where("deleted").equalTo(0)
            .and("_id").isNotNull()
            .orderBy("_id DESC")
            .limit(1)
        // Each query result is mapped by ElraLorFunctionAdapter, and schedulers are applied before
        // the subscription is made.
        val observable = QueryHelpers.runQuery(rxQueryBuilder.build()).map(
                ElraLorFunctionAdapter(ValueMapper(19), 4)
            )
        val planInstanceFromCursor =
            RxJavaExtensionsUtils.applySchedulers(observable)
        val subscribe =
            RxJavaExtensionsUtils.subscribeWith(
                planInstanceFromCursor
            ) { ViewCallback(tp, ON_GET_PLAN_INSTANCE, planInstances, startDate).invoke(it) }
        tp.subscriptions.add(subscribe)
    }

    companion object {
        /**
         * Tag that tells the ViewCallback which result it carries.
         */
        private const val ON_GET_PLAN_INSTANCE = 8
    }
}
