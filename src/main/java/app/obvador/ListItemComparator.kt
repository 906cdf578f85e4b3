/*
 * Implements a two-argument function whose behavior is picked by the integer type given at
 * construction, so one class can stand in for many small lambdas. The cases are equality checks on
 * item keys, constructors for playlist items, single-field copies of UserPrivacy, coroutine
 * context folding, and an increment. Arguments are cast without checks, so passing the wrong
 * argument types for a given type throws ClassCastException when invoke runs. The result is typed
 * Any?, and callers cast it back to Boolean, Pair, item or context as their case needs.
 */
package app.obvador

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.domain.model.userprivacy.UserPrivacy
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Two-argument operations selected by [type]: item comparisons, playlist item creation,
 * privacy setting updates and coroutine context folding.
 */
class ListItemComparator(private val type: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (type) {
            // Key comparisons like this return Boolean and look at one field only, so two items
            // with the same zoneId count as equal even if their other content differs.
            0 -> (a as ZoneItem).zoneId == (b as ZoneItem).zoneId
            1 -> (a as ScheduleEvent).eventId == (b as ScheduleEvent).eventId
            2 -> (a as GoalIntakeItem).goal.id == (b as GoalIntakeItem).goal.id
            // Builds a Pair in argument order; either string may be null.
            3 -> Pair(a as String?, b as String?)
            4 -> (a as DeviceConnectionBottomSheetContent.DeviceListItem).device.name == (b as DeviceConnectionBottomSheetContent.DeviceListItem).device.name
            // b must be a non-null Int, because a null b fails the cast to Int.
            5 -> StrengthActivityPlaylistItem(a as ActivityInfo, b as Int)
            // The rest item is built from the two given playlist items, in argument order.
            6 -> ActivityRestPlaylistItem(a as ActivityPlaylistItem, b as ActivityPlaylistItem)
            7 -> (a as ActivityInstruction).description == (b as ActivityInstruction).description
            // Cases 8 to 16 each return a new copy of the privacy object with one field replaced
            // by b, and a itself is left unchanged.
            8 -> (a as UserPrivacy).copy(visibleName = b as String)
            9 -> (a as UserPrivacy).copy(viewProfile = b as String)
            10 -> (a as UserPrivacy).copy(canSendMessagesAndBuddyInvites = b as String)
            11 -> (a as UserPrivacy).copy(viewProgressPictures = b as String)
            12 -> (a as UserPrivacy).copy(viewNutrition = b as String)
            13 -> (a as UserPrivacy).copy(viewProgressAndChallenges = b as String)
            14 -> (a as UserPrivacy).copy(viewFollowersAndFollowing = b as String)
            15 -> (a as UserPrivacy).copy(viewExercises = b as String)
            16 -> (a as UserPrivacy).copy(visibleOnLeaderboard = b as String)
            17 -> (a as CalendarActionsOptionItem).technicalName == (b as CalendarActionsOptionItem).technicalName
            // Full equality through equals, so two nulls are equal.
            18 -> (a as VideoWorkoutListItem?) == (b as VideoWorkoutListItem?)
            // Fold step over context elements: once the Boolean is true it stays true, and it also
            // turns true when a copyable element appears, e.g. false plus a copyable element gives
            // true.
            19 -> (a as Boolean || b is CopyableThreadContextElement<*>)
            // Copyable elements are added as their child copy, so the new context gets its own
            // instance, while other elements are added unchanged.
            20 -> if (b is CopyableThreadContextElement<*>) {
                (a as CoroutineContext).plus(b.copyForChild())
            } else {
                (a as CoroutineContext).plus(b as CoroutineContext.Element)
            }
            // Structural equality through equals.
            21 -> a == b
            // Increments a and ignores b, e.g. 3 becomes 4.
            22 -> (a as Int) + 1
            23 -> (a as BottomSheetFilterOptionItem).uniqueId == (b as BottomSheetFilterOptionItem).uniqueId
            // The else branch covers type 25 and every other value not listed.
            24 -> (a as ActivityDetailEquipmentItem).technicalName == (b as ActivityDetailEquipmentItem).technicalName
            else -> (a as WorkoutPreviewListItem).uniqueId == (b as WorkoutPreviewListItem).uniqueId
        }

    }
}
