/*
 * Holds an event's translated description and name, both of which may be null.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventDetailTranslationJsonModel(
    var description: String? = "",
    var name: String?
)
