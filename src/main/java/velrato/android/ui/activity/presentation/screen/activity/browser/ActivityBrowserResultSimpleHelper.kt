/*
 * Turns the result returned from the activity browser screen into saved activities.
 * onActivityResult ignores anything but an OK result with an Intent, reads the serialized
 * ActivityBrowserResult, reports its optional analytics event, then picks one of three save paths
 * by its resolved type. Each path takes the day from the flow config, or the caller's timestamp if
 * that is null, and returns that day, the saved activities and a count of target users. All four
 * injected fields must be set before any call.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser

import android.app.Activity.RESULT_OK
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult.Type.MULTI_SELECT
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult.Type.SINGLE_ACTIVITY
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult.Type.SINGLE_ACTIVITY_MASS_ASSIGN

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityBrowserResultSimpleHelper @Inject constructor() {

    @Inject lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor
    @Inject lateinit var activityMultipleSaveInteractor: ActivityMultipleSaveInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * count is the number of targets saved for, not the size of activities; the single-user path
     * reports 1 even when nothing was saved.
     */
    class Result(val day: Timestamp, val activities: List<Activity>, val count: Int)

    suspend fun onActivityResult(resultCode: Int, intent: Intent?, fallbackTimestamp: Timestamp): Result? {
        if (intent == null || resultCode != RESULT_OK) {
            return null
        }

        /**
         * Throws if the extra is absent or not an ActivityBrowserResult, since the cast is to a
         * non-null type.
         */
        val result = intent.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult

        result.addActionEvent?.let {
            analyticsInteractor.trackActionWithBuilder(it.event, it.parameterBuilder)
        }

        /**
         * The when covers all three types, so a new type needs a branch here. SINGLE_ACTIVITY and
         * SINGLE_ACTIVITY_MASS_ASSIGN need editableData, and MULTI_SELECT needs selection, or the
         * !! throws.
         */
        return when (result.resolveType()) {
            SINGLE_ACTIVITY -> onAddActivityToActiveUser(result.editableData!!, fallbackTimestamp)
            SINGLE_ACTIVITY_MASS_ASSIGN -> onAddActivityToUsers(result, fallbackTimestamp)
            MULTI_SELECT -> onAddActivities(result, fallbackTimestamp)
        }
    }

    suspend fun onAddActivities(result: ActivityBrowserResult, fallbackTimestamp: Timestamp): Result {
        val selection = result.selection!!
        var userIds = selection.flowConfig.userWeights
        // With an empty list the save targets only userDetails.effectiveWeight, so count becomes
        // 1.
        if (userIds.isEmpty()) {
            userIds = listOf(userDetails.effectiveWeight)
        }

        val day = selection.flowConfig.timestamp ?: fallbackTimestamp
        val activities = activityMultipleSaveInteractor.saveAsNewActivitiesOnDayForUsers(userIds, selection.activityIds, day, null)

        return Result(day, activities, userIds.size)
    }

    suspend fun onAddActivityToActiveUser(data: ActivityEditableData, fallbackTimestamp: Timestamp): Result {
        val day = data.flowConfig.timestamp ?: fallbackTimestamp
        val effectiveWeight = userDetails.effectiveWeight
        val alreadySaved = editableDataSaveInteractor.saveAsNewActivityOnDay(data, day, effectiveWeight, null)

        return Result(day, listOfNotNull(alreadySaved), 1)
    }

    suspend fun onAddActivityToUsers(result: ActivityBrowserResult, fallbackTimestamp: Timestamp): Result {
        val data = result.editableData!!
        // Takes userWeights as they are, without the empty-list fallback in onAddActivities, so
        // count equals their size even when that is 0.
        val userIds = data.flowConfig.userWeights

        val day = data.flowConfig.timestamp ?: fallbackTimestamp
        val activities = editableDataSaveInteractor.saveAsNewActivityOnDayForUsers(userIds, data, day)

        return Result(day, activities, userIds.size)
    }
}
