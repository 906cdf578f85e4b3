/*
 * One heart rate sample: reading hr and time ts, both zero by default.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeartRateJsonModel {
    var hr: Int = 0
    var ts: Long = 0
}
