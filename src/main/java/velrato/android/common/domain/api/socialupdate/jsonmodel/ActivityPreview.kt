package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One activity of a social update's workout, as the feed shows it: the activity definition, its
 * pictures (the female one may be empty), its kind ("cardio" or another), the reps of each set
 * ("10,12,8"), for cardio the duration in seconds, and the steps taken.
 */
data class ActivityPreview(
    @Json(name = "act_id") val actId: Long = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "thumb") val thumb: String = "",
    @Json(name = "thumb_female") val thumb_female: String? = null,
    @Json(name = "type") val type: String = "",
    @Json(name = "reps") val reps: String = "",
    @Json(name = "duration") val duration: Long = 0,
    @Json(name = "steps") val steps: Long = 0,
) : Serializable
