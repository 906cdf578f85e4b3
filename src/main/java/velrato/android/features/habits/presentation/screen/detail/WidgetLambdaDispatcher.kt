/*
 * Maps one untyped argument to a result whose meaning depends on the caseIndex fixed at
 * construction. Some cases read a column from a Cursor or a field from a response or filter item.
 * Others build bottom sheet contents or list items from a Context or list, or write text into
 * AntSessionService's observable values, and the rest return Unit or true. Each case casts p1 to
 * the type it expects, so any other type throws ClassCastException; an index not listed falls to
 * the last branch, which accepts a String or null.
 */
package velrato.android.features.habits.presentation.screen.detail

import android.content.Context
import android.database.Cursor
import android.text.format.DateUtils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.work.WorkInfo

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetContent
import velrato.android.features.progress.domain.api.bodymetric.response.BodyMetricPutResponse
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlaylistItem
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService
import velrato.android.virtuagym.pro.huxsport.R

// Shared implementation of several unrelated one-argument lambdas, chosen by caseIndex.
class WidgetLambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    
    /**
     * The result is Any?, so callers cast it back to what their case yields, such as String for
     * cases 1, 8 and 11.
     */
    override operator fun invoke(p1: Any?): Any? {
        
        return when (caseIndex) {
            0 -> {
                (p1 as ActivitiesExploreCard).showWidget()
                Unit
            }
            // Takes the first two characters of the localized day name for the Habit.Day's
            // dayIndex; substring throws if that name is shorter than two characters.
            1 -> (DateUtils.getDayOfWeekString((p1 as Habit.Day).dayIndex, 10).substring(0, 2))
            2 -> {
                (p1 as DrawScope).drawCircle(color = Color(R.color.fg_text_secondary))
                Unit
            }
            // The !! turns a null value in typeColumn into a NullPointerException instead of
            // returning null.
            3 -> (CursorHelper.getString(p1 as Cursor, BodyMetricTable.typeColumn)!!)
            4 -> ((p1 as BodyMetricPutResponse).result.id)
            5 -> (ActivityCategory.fromId(CursorHelper.getString(p1 as Cursor, ActivityDefinitionTable.CATEGORY)))
            // Returns -1 for uniqueId 174 and 1 for 152; any other id, such as 99, gives 0.
            6 -> (when ((p1 as BottomSheetFilterOptionItem).uniqueId) {
            174.toLong() -> -1
            152.toLong() -> 1
            else -> 0
        })
            7 -> ((p1 as BottomSheetFilterOptionItem).uniqueId)
            8 -> ((p1 as BottomSheetFilterOptionItem).uniqueId.toString())
            9 -> ((p1 as FilterEquipmentItem).key)
            10 -> ((p1 as BottomSheetFilterOptionItem).uniqueId.toString())
            11 -> ("\u2022 ${p1 as String}")
            12 -> ((p1 as BottomSheetFilterOptionItem).uniqueId.toString())
            13 -> ((p1 as FilterEquipmentItem).key)
            // Yields the first activity with hasPositiveSet, or null when the list is empty or
            // none has it. The element type of the cast is not checked, so a list of other items
            // fails only when an element is read.
            14 -> ((p1 as List<Activity>).firstOrNull { it.hasPositiveSet })
            15 -> (CardioActivityPlaylistItem(p1 as ActivityInfo))
            16 -> {
                p1 as PermissionResult
                Unit
            }
            
            17 -> (DeviceConnectionBottomSheetContent(p1 as Context))
            18 -> (ObvadorExplainBottomSheetContent(p1 as Context))
            19 -> (ObvadorSelectionBottomSheetContent(p1 as Context))
            20 -> (HeartRateZoneInfoBottomSheetContent(p1 as Context))
            21 -> (LinkedActivitiesListItem(p1 as List<LinkableActivityListItem>))
            22 -> {
                p1 as WorkInfo
                Unit
            }
            
            23 -> {
                p1 as Long?
                Unit
            }
            
            24 -> {
                p1 as Number?
                Unit
            }
            
            25 -> {
                p1 as Number?
                Unit
            }
            
            // Returns true for any list or for null.
            26 -> {
                p1 as List<*>?
                true
            }
            
            // Cases 27 and 28 write into AntSessionService's shared elapsedTimeText and infoText,
            // so whatever observes those values sees the new text; null throws because the cast is
            // to a non-null String.
            27 -> {
                AntSessionService.elapsedTimeText.value = p1 as String
                Unit
            }
            28 -> {
                AntSessionService.infoText.value = p1 as String
                Unit
            }
            else -> {
                p1 as String?
                Unit
            }
        }
    }
}
