package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import java.io.Serializable

/**
 * An ActivityDefinition associated with an (optional) personal Activity as well as
 * display information.
 */
class ActivityInfo(
        /**
         * @return the Activity, or `null`
         */
        val activity: Activity?,
        /**
         * @return the ActivityDefinition of this activity
         */
        val definition: ActivityDefinition) : Serializable {

    /**
     * @return whether the activity is rep based for a favorite-flagged virtuagym video definition
     */
    val isRepBased: Boolean
        get() {
            // True only for a favourite-flagged video definition whose activity exists and uses
            // REPS; a null activity gives false.
            val defaultedSetType = definition.isFavoriteFlagged && activity != null && activity.setType === SetType.REPS && definition.isVirtuagymVideo.value
            return defaultedSetType
        }

    var maxDuration = 4000

    /**
     * Equality compares only the activities' local ids; if either activity is null or other is not
     * an ActivityInfo, the cast or !! throws and the result is false.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            (other as ActivityInfo).activity!!.localId == activity!!.localId
        } catch (ignored: Exception) {
            false
        }
    }
}
