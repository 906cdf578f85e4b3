/*
 * Turns nested lists of Activity objects into the nested JSON array of a plan request body, with
 * one inner array per day. buildActivitiesJson is the only entry point and is called through the
 * companion, so no instance is needed.
 */
package velrato.android.activity_core.domain.api.elralor.requestbody

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.domain.api.JsonObject
import velrato.android.logging.Logger
import org.json.JSONArray
import org.json.JSONException

class ElraLorJsonRequestBody : JsonObject() {

    companion object {
        /**
         * Each element of activityDayList must be a List whose items are Activity, or the casts
         * throw ClassCastException. For two days holding three activities and one activity the
         * result is [[a,a,a],[a]]. An empty outer list gives [], and an empty day gives an empty
         * inner array.
         */
        fun buildActivitiesJson(activityDayList: ArrayList<*>): JSONArray {
            val activitiesArray = JSONArray()
            for (i in 0 until activityDayList.size) {
                val activityDaysMap = activityDayList[i] as List<*>

                val activityDaysArray = JSONArray()

                for (j in 0 until activityDaysMap.size) {
                    val activity = activityDaysMap[j] as Activity

                    try {
                        val activityJson = JsonObject()
                        activityJson.put("act_id", activity.definitionRemoteId)
                        activityJson.put("timestamp_edit", activity.modified.toSeconds())
                        activityJson.putOptInt("duration", activity.duration.totalSeconds)
                        activityJson.put("time_based", activity.setType == SetType.SECONDS)

                        // All three arrays are filled in one pass over sets, so index k in reps,
                        // weights and rest_sets describes the same k-th set.
                        val repsArray = JSONArray()
                        val weightsArray = JSONArray()
                        val restSetsArray = JSONArray()
                        for (set in activity.sets) {
                            repsArray.put(set.amount)
                            weightsArray.put(set.weight.value)
                            restSetsArray.put(set.restSeconds)
                        }
                        // The same per-set amounts go under "reps" for REPS and under "time_reps"
                        // for SECONDS; time_based above is true only in the SECONDS case.
                        when (activity.setType) {
                            SetType.REPS -> activityJson.put("reps", repsArray)
                            SetType.SECONDS -> activityJson.put("time_reps", repsArray)
                        }
                        activityJson.put("weights", weightsArray)
                        activityJson.put("rest_sets", restSetsArray)

                        activityJson.putOptInt("rest_after_exercise", activity.restPeriodAfterExercise)
                        activityJson.put("superset_with_next_act", activity.linkedToNextInOrder)
                        // The note key is left out entirely when the note is null or empty.
                        if (activity.workoutNote?.isNotEmpty() == true) {
                            activityJson.put("note", activity.workoutNote)
                        }

                        activityDaysArray.put(activityJson)
                    } catch (e: JSONException) {
                        Logger.recordException(e)
                    }
                }
                activitiesArray.put(activityDaysArray)
            }
            return activitiesArray
        }
    }
}
