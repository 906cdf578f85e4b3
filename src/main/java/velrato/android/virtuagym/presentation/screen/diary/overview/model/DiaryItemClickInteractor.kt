/*
 * Turns a click on a diary list item into navigation, choosing the target screen by the item's
 * view type and casting the item to the class that view type implies. Most branches call the
 * injected navigator directly. The steps branch first queries the activity repository for that
 * day's latest activity, opens it only after the query emits, and keeps the subscription in the
 * shared composite. The injected fields must be set before onItemClicked runs.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DiaryItemClickInteractor @Inject constructor() {
    /**
     * Collects the step-query subscriptions so they can be cancelled together; this class only
     * adds to it.
     */
    val subscriptions = CompositeSubscription()

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * canOpen is forwarded only for workouts, and source only to the training summary; a view type
     * with no branch does nothing. Each cast throws if the item's class does not match its view
     * type.
     */
    fun onItemClicked(item: ListItem, source: AnalyticsScreen, canOpen: Boolean) {
        when (item.viewType) {
            DiaryViewType.EVENT -> {
                item as DiaryEventItem
                navigator.openEventDetail(item.eventId, null, item.clubId)
            }

            DiaryViewType.WORKOUT -> {
                item as DiaryWorkoutItem
                navigator.openTrainingDetails(
                    item.timestamp,
                    TrainingDetailsDisplayState.PLAN,
                    item,
                    canOpen
                )
            }

            DiaryViewType.GPS_PATH_ACTIVITY -> {
                item as DiaryGpsPathActivityItem
                // The guid must be non-null for GPS items; a null here throws before navigation.
                navigator.openTrainingSummary(item.trainingSessionGuid!!, "", true, false, source)
            }

            DiaryViewType.ACTIVITIES -> {
                item as DiaryActivitiesItem
                navigator.openTrainingDetails(
                    item.timestamp,
                    TrainingDetailsDisplayState.SINGLE,
                    item,
                    false
                )
            }

            DiaryViewType.EXTERNAL_ACTIVITIES -> {
                item as DiaryExternalActivitiesItem
                // The summary opens only for exactly one activity that has heart rate and a guid.
                // For example, two activities, or one without heart rate, open the external
                // training details instead.
                when (item.amountOfExternalActivities) {
                    1 -> when (item.trainingSessionHasHeartRate) {
                        true -> when (item.trainingSessionGuid) {
                            // Without a guid, fall back to the training details.
                            null -> navigator.openTrainingDetails(item.timestamp, TrainingDetailsDisplayState.EXTERNAL)
                            else -> navigator.openTrainingSummary(item.trainingSessionGuid, "", true, false, source)
                        }

                        false -> navigator.openTrainingDetails(item.timestamp, TrainingDetailsDisplayState.EXTERNAL)
                    }

                    else -> navigator.openTrainingDetails(item.timestamp, TrainingDetailsDisplayState.EXTERNAL)
                }
            }

            DiaryViewType.STEPS -> {
                item as DiaryStepsItem

                // Loads the latest activity of that day, from the item's origin if it has one
                val clientUserId = userDetails.effectiveUserId
                // The window runs from midnight through endOfDay, with both ends inclusive in the
                // clauses below, and rows marked deleted are excluded.
                val fromTimestamp = item.timestamp.withTime(0, 0, 0).timeInMillis
                val toTimestamp = item.timestamp.endOfDay().timeInMillis
                val builder = SqlQueryBuilder().select()
                builder.from(ActivityTable.TABLE)
                builder.where(ActivityTable.TIMESTAMP)
                builder.addClause(">=", fromTimestamp.toString())
                builder.and(ActivityTable.TIMESTAMP)
                builder.addClause("<=", toTimestamp.toString())
                builder.and(ActivityTable.DELETED)
                builder.equalTo(0)
                val externalOrigin = item.externalOrigin
                if (externalOrigin != null) {
                    // Both sides are lower-cased, the value with Locale.ROOT, so the origin
                    // matches regardless of stored case.
                    builder.and("LOWER(" + ActivityTable.EXTERNAL_ORIGIN + ")")
                    builder.equalTo(externalOrigin.technicalName.lowercase(Locale.ROOT))
                }
                builder.and(ActivityTable.USER_ID)
                builder.equalTo(clientUserId)
                // Sorting by newest modification first with a limit of one loads only the most
                // recently changed activity of the day.
                builder.orderBy("${ActivityTable.MODIFIED} DESC")
                builder.limit(1)
                // The query runs through the shared scheduler helper; the detail screen opens only
                // when an activity is emitted.
                val fromTodaySubscription = RxJavaExtensionsUtils.subscribeWith(
                    RxJavaExtensionsUtils.applySchedulers(activityRepository.queryActivity(builder.build()))
                ) { activity ->
                    if (activity != null) navigator.openActivityDetail(activity)
                }
                subscriptions.add(fromTodaySubscription)
            }

            DiaryViewType.VIDEO_WORKOUT -> {
                item as DiaryVideoWorkoutItem

                // Opens the video detail without starting playback, passing the item's timestamp
                // along.
                navigator.videoWorkoutNavigator.openDetail(
                    VideoWorkoutDetailActivity.Config(
                        videoId = item.videoId,
                        contentType = item.contentType,
                        autoPlay = false,
                        timestamp = item.timestamp
                    )
                )
            }

            DiaryViewType.HABIT -> {
                // Opens the detail for the wrapped habit rather than the list item itself.
                val habit = item as DiaryHabitItem
                navigator.openHabitDetailActivity(habit.habit)
            }

            else -> {
                // no click listener added
            }
        }
    }
}
