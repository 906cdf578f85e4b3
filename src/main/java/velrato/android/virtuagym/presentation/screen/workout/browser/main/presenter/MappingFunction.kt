/*
 * Selects one of many unrelated conversions by an integer code fixed when the object is built, and
 * exposes them all as one untyped function. Each call casts its input to the type that branch
 * expects, then returns a key, ID, label, parsed value or field from it. A mismatched input throws
 * ClassCastException instead of returning null. The same instance can be reused, because the code
 * is the only state it keeps.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.FocusJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemStrength
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesJalsaRelListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * The code is read on every call, and any value outside 0 to 28, including a negative one, falls
 * to the final strength-item branch.
 */
class MappingFunction(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (type) {
        // Types 0 and 4 return the same key, and types 1 to 3 return the same string form of
        // uniqueId.
        0 -> (p1 as FilterEquipmentItem).key
        1 -> (p1 as BottomSheetFilterOptionItem).uniqueId.toString()
        2 -> (p1 as BottomSheetFilterOptionItem).uniqueId.toString()
        3 -> (p1 as BottomSheetFilterOptionItem).uniqueId.toString()
        4 -> (p1 as FilterEquipmentItem).key
        // Elements that are not JalsaRelActivityItem are dropped, so a mixed or empty list
        // still yields an item, possibly with no activities.
        5 -> LinkedActivitiesJalsaRelListItem(
            (p1 as List<*>).filterIsInstance<JalsaRelActivityItem>()
        )
        6 -> LinkedActivitiesJalsaRelListItem(
            (p1 as List<*>).filterIsInstance<JalsaRelActivityItem>()
        )
        // The cast serves only as a type check; the list itself is dropped and Unit comes back.
        7 -> {
            p1 as List<*>
            Unit
        }
        // Parses the response body as JSON and reads result.invite_code; org.json throws
        // JSONException if either key is missing.
        8 -> with(
            JSONObject(
                (p1 as ApiResponse?)?.body
            )
        ) {
            getJSONObject("result").getString("invite_code")
        }
        9 -> (p1 as IdentifiableJsonModel).ID.toString()
        // A null lastName still leaves the separating space, so "Ann" with no last name gives "Ann
        // ".
        10 -> with(p1 as InstructorJsonModel) {
            "$firstName ${lastName ?: ""}"
        }
        // Only IDs 152 and 174 get a nonzero result; for example ID 152 yields 1, ID 174 yields -1
        // and ID 3 yields 0.
        11 -> when ((p1 as CategoryJsonModel).ID) {
            152 -> 1
            174 -> -1
            else -> 0
        }
        12 -> (p1 as CategoryJsonModel).ID
        13 -> (p1 as CategoryJsonModel).ID.toString()
        14 -> with(p1 as FocusJsonModel) { "$code $name" }
        15 -> with(p1 as CategoryJsonModel) { "$code $name" }
        16 -> with(p1 as EquipmentJsonModel) { "$code $name" }
        17 -> {
            p1 as PermissionResult
            Unit
        }
        // The outer cast still throws on a non-Element input, but an Element that is not a
        // dispatcher yields null.
        18 -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
        19 -> (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        // Ignores its input and always returns the Long 1.
        20 -> 1L
        // Identity mapping: hands the input back unchanged
        21 -> p1
        // The cardio graph item keeps its values as value0 (minutes), value1 (distance), value2
        // (speed) and value3 (calories).
        22 -> with(p1 as ActivityHistoryGraphItemCardio) { value3 }
        23 -> with(p1 as ActivityHistoryGraphItemCardio) { value0 }
        24 -> with(p1 as ActivityHistoryGraphItemCardio) { value2 }
        25 -> with(p1 as ActivityHistoryGraphItemCardio) { value1 }
        26 -> with(p1 as ActivityHistoryGraphItemStrength) { secondsValue }
        27 -> with(p1 as ActivityHistoryGraphItemStrength) { distanceValue }
        28 -> with(p1 as ActivityHistoryGraphItemStrength) { repsValue }
        else -> with(p1 as ActivityHistoryGraphItemStrength) { durationValue }
    }
}
