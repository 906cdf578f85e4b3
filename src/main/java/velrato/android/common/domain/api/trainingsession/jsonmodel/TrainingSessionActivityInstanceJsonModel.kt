/*
 * Holds one activity instance id as read from or written to JSON.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrainingSessionActivityInstanceJsonModel(
    var activity_instance_id: Long
)
