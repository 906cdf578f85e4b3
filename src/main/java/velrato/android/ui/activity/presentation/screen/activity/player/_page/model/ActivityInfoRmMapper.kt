/*
 * Maps an activity info, with the behavior picked by kind. Kind 0 hands the info back as is. Any
 * other kind returns an rx Single. For a weight-based definition whose activity has no positive
 * set, the Single first queries up to 10 of the same user's most recent done, non-deleted
 * activities of that definition. It passes them through model's Apply1RmToActivityInfo to add a
 * calculated set to the info, then flat-maps the result through SwitchedFunction1. All other infos
 * are wrapped unchanged.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.sync.task.payment.TaskCallbackDispatcher
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import rx.Single
import rx.internal.util.ScalarSynchronousSingle

class ActivityInfoRmMapper(val model: ActivityPlayerPageModel, val kind: Int) : (ActivityInfo?) -> Any {
    override fun invoke(p1: ActivityInfo?): Any {
        // The return type depends on kind: kind 0 yields the ActivityInfo itself, every other kind
        // yields a Single, so callers must cast to match the kind they built.
        when (kind) {
            // A null info throws a NullPointerException here for kind 0.
            0 -> return p1!!
            else -> {
                if (p1 == null) {
                    // For non-zero kinds a null info becomes a Single emitting null instead of
                    // failing.
                    return ScalarSynchronousSingle.create<ActivityInfo?>(null)
                }
                val definition = p1.definition
                if (definition.usesWeights) {
                    val activity = p1.activity!!
                    // Only weight-based activities without a positive set take the query path;
                    // every other info reaches the plain wrap at the end.
                    if (!activity.hasPositiveSet) {
                        val userId = activity.userId
                        val infoSingle: Single<ActivityInfo> = if (userId != null) {
                            // Look up the user's recent activities of this definition
                            val builder = velrato.android.common.data.db.QueryHelpers.selectAll()
                            builder.from(ActivityTable.TABLE)
                            builder.where(ActivityTable.ACTIVITY_DEFINITION_ID)
                            builder.equalTo(definition.remoteId)
                            velrato.android.common.data.db.QueryHelpers.andEqualTo(builder, ActivityTable.DONE, 1)
                            velrato.android.common.data.db.QueryHelpers.andEqualTo(builder, ActivityTable.DELETED, 0)
                            builder.and(ActivityTable.USER_ID)
                            builder.equalTo(userId)
                            // Sorted newest date first, with sort order breaking ties within a
                            // date.
                            builder.orderBy("${ActivityTable.DATE} DESC", "${ActivityTable.SORT_ORDER} DESC")
                            builder.limit(10)
                            model.activityRepository.queryActivities(builder.build())
                                .map(TaskCallbackDispatcher(WidgetLambdaDispatcher(14), 18))
                                .map { model.Apply1RmToActivityInfo().Add1RmCalculatedSet(p1).call(it as Activity?) }
                        } else {
                            // Without a user id the lookup is skipped, and the unchanged info
                            // still goes through the flatMap below.
                            ScalarSynchronousSingle.create(p1)
                        }
                        // Both branches end in this flatMap, so the lookup result or the unchanged
                        // info always passes through the same final step.
                        return infoSingle.flatMap { TaskCallbackDispatcher(SwitchedFunction1(3, model, p1), 17).call(it) as Single<*> }
                    }
                }
                return ScalarSynchronousSingle.create(p1)
            }
        }
    }
}
