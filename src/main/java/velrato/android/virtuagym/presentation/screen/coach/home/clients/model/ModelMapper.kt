/*
 * Maps one value to another, with the mapping chosen by the integer given at construction. invoke
 * first casts the argument to the type its case expects, so an argument of another type throws
 * ClassCastException. The cases cover predicates on client, activity and diary items, grouping
 * diary items into linked list items, creating card and widget views from a Context, turning API
 * responses into schedule responses, pulling out ids or technical names, and computing a sort key
 * for diary items. Several cases only cast and return Unit, and any kind outside 0 to 28 falls to
 * the last case.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model

import android.content.Context
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventCancelDeleteResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleJoinWaitingListResponse
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyGoalOption
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryExternalActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryGpsPathActivityItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DoableDiaryItem
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import rx.internal.util.ScalarSynchronousSingle

/**
 * kind is fixed for the instance's life, so one instance always applies the same case.
 */
public class ModelMapper(private val kind: Int) : (Any?) -> Any {

	override fun invoke(p1: Any?): Any {
		when (kind) {
			0 -> {
				val it = p1 as CoachClientListItem
				// True only for clients with a user id, the same test the selectable client list
				// filters by.
				return it.coachClient.hasUserId()
			}
			1 -> {
				val it = p1 as CoachSurveyGoalOption
				return it.technicalValue
			}
			2 -> {
				val it = p1 as List<*>
				// Keeps only ActivityDiaryDayItem elements, dropping any others, and copies them
				// into a new ArrayList; an empty list gives an empty group.
				return LinkedActivitiesDiaryDayListItem(ArrayList(it.filterIsInstance<ActivityDiaryDayItem>()))
			}
			3 -> {
				// The nullable cast lets null through, which yields false.
				val it = p1 as Activity?
				return it != null
			}
			4 -> {
				val it = p1 as ActivityDiaryDayItem
				return it.isLinked()
			}
			5 -> {
				val it = p1 as ActivityDiaryDayItem
				// True for items that are not yet done.
				return !it.isDone
			}
			6 -> {
				val it = p1 as List<*>
				// Same mapping as case 2.
				return LinkedActivitiesDiaryDayListItem(ArrayList(it.filterIsInstance<ActivityDiaryDayItem>()))
			}
			7 -> {
				val it = p1 as PermissionResult
				return kotlin.Unit
			}
			8 -> {
				val it = p1 as ListItem
				return it is DoableDiaryItem
			}
			9 -> {
				val it = p1 as ListItem
				// The key starts at the item's view type; later steps move it by 10 or by 0.5.
				var sortOrder = it.viewType.toFloat()

				if (it is DiaryGpsPathActivityItem) {
					// GPS path items take the GPS path view type's value whatever their own
					// viewType is.
					sortOrder = DiaryViewType.GPS_PATH_ACTIVITY.toFloat()
				}
				if (it is DoableDiaryItem && it.isDone) {
					// Done items move 10 higher, so view type 3 becomes 13 once done.
					sortOrder += 10f
				}

				// Items with a training session get a key 0.5 lower than same-type items without
				// one, and VOD video workouts get 0.5 higher; a done workout of view type 3 with a
				// session guid ends at 3 + 10 - 0.5 = 12.5.
				if (it is DiaryActivitiesItem && it.trainingSessionGuid != null
					|| it is DiaryGpsPathActivityItem && it.trainingSessionGuid != null
					|| it is DiaryWorkoutItem && it.trainingSessionGuid != null
					|| it is DiaryExternalActivitiesItem && it.trainingSessionGuid != null
				) {
					sortOrder -= 0.5f
				} else if (it is DiaryVideoWorkoutItem && it.contentType == VideoWorkoutContentType.VOD_VIDEO) {
					sortOrder += 0.5f
				}
				return sortOrder
			}
			10 -> {
				val it = p1 as SyncWorker.SyncFailure
				return kotlin.Unit
			}
			11 -> {
				val it = p1 as Context
				val widget: BaseCardView = AccountClubView(it)
				// The club view's title is cleared right after it is created.
				widget.setTitle(null)
				return widget
			}
			12 -> {
				val it = p1 as Context
				return DevicesConnectionsWidget(it)
			}
			13 -> {
				val it = p1 as Context
				return HomeMeProductsCard(it)
			}
			14 -> {
				val it = p1 as DrawScope
				return kotlin.Unit
			}
			15 -> {
				val it = p1 as Context
				return BodyCompositionCard(it)
			}
			16 -> {
				val it = p1 as Context
				return HistoryCard(it)
			}
			17 -> {
				val it = p1 as String?
				return kotlin.Unit
			}
			18 -> {
				val it = p1 as String?
				return kotlin.Unit
			}
			19 -> {
				val it = p1 as String
				// The string is not used; the result is a Single that emits null.
				return ScalarSynchronousSingle.create<Any?>(null)
			}
			20 -> {
				val it = p1 as ApiResponse
				// Only the status message and status code are carried over from the response.
				return FlexibleScheduleEventCancelDeleteResponse(it.statusMessage, it.statusCode)
			}
			21 -> {
				val it = p1 as ApiResponse
				return FlexibleScheduleJoinWaitingListResponse(it.statusMessage, it.statusCode)
			}
			22 -> {
				val it = p1 as PermissionResult
				return kotlin.Unit
			}
			23 -> {
				val it = p1 as BottomSheetFilterOptionItem
				return it.resolvedGuid
			}
			24 -> {
				val videoWorkout = p1 as VideoWorkoutListItem
				// Club video workouts become non-expandable results with only tertiaryId set,
				// holding the workout id, and an empty description.
				return ExploreSearchListResultItem(
					headerType = ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB,
					itemType = ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB,
					primaryId = null,
					secondaryId = null,
					tertiaryId = videoWorkout.id,
					imageUrl = videoWorkout.thumbUrl,
					title = videoWorkout.title,
					description = "",
					subtitle = videoWorkout.subtitle,
					expandable = false,
				)
			}
			25 -> {
				val it = p1 as Context
				return ActivityListDisplayDensitySelectorView(it, null)
			}
			26 -> {
				val it = p1 as TextLayoutResult
				return kotlin.Unit
			}
			27 -> {
				val it = p1 as String
				return kotlin.Unit
			}
			28 -> {
				val it = p1 as TrainingSummaryItem
				// Returns the technical name of the summary item's option.
				return it.option.technicalName
			}
			else -> {
				// Reached by every kind not listed above, negatives included, and returns the
				// item's uniqueId as a string.
				val it = p1 as BottomSheetFilterOptionItem
				return it.uniqueId.toString()
			}
		}
	}
}
