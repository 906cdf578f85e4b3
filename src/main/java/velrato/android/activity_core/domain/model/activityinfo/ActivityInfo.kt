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
     * @return whether the sets are counted in reps: the activity's set type, or the definition's
     * default set type when there is no personal activity.
     */
    val isRepBased: Boolean
        get() = (activity?.setType ?: definition.setType) === SetType.REPS

    var maxDuration = 4000

    /**
     * Equality compares only the activities' local ids; an info is always equal to itself, otherwise
     * if either activity is null or other is not an ActivityInfo, the cast or !! throws and the
     * result is false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            (other as ActivityInfo).activity!!.localId == activity!!.localId
        } catch (ignored: Exception) {
            false
        }
    }

    override fun hashCode(): Int {
        return activity?.localId?.hashCode() ?: 0
    }
}
