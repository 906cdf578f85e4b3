/*
 * Parses a query string of the form key=value,value&key=value into schedule filter lists and an
 * optional day, and reports whether any list filter is set. Keys it does not recognise are
 * ignored. A part without '=' throws while the map is built, before any field is assigned, so
 * every field keeps its default and the whole string is logged.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleFilterModel(queryString: String? = null) : Serializable {

    var activityIds: List<Long> = emptyList()
    var instructorMemberIds: List<Long> = emptyList()
    var otherIds: List<Any> = emptyList()
    var eventTypes: List<String> = emptyList()
    var date: Timestamp? = null

    init {
        // Expected format: key1=value,value&key2=value
        if (!queryString.isNullOrEmpty()) {
            try {
                // associate keeps the last pair for a repeated key, so
                // "activity_ids=1&activity_ids=2" gives [2].
                val parts = queryString.split("&").associate { part ->
                    val key = part.split("=")[0]
                    // Text after a second '=' is dropped: "a=1=2" gives values ["1"].
                    val values = part.split("=")[1].split(",")

                    key to values
                }

                for ((key, values) in parts) {
                    val ids = mutableListOf<Long>()
                    for (value in values) {
                        // Non-numeric entries are skipped silently: "3,x,5" becomes [3, 5], and
                        // "activity_ids=" gives an empty list.
                        value.toLongOrNull()?.let { value ->
                            ids.add(value)
                        }
                    }

                    // event_types keeps the raw strings, and date reads only the first value.
                    when (key) {
                        "event_types" -> this.eventTypes = values
                        "activity_ids" -> this.activityIds =  ids
                        "instructor_member_ids" -> this.instructorMemberIds = ids
                        "date" -> {
                            SimpleDateFormat(DATE_FORMAT_SERIALIZATION, Locale.ENGLISH).apply {
                                try {
                                    this@ScheduleFilterModel.date = Timestamp.Factory.fromMillis(parse(values.first()).time)
                                } catch (e: ParseException) {
                                    // A bad date is logged and leaves date null, while the other
                                    // keys are still applied.
                                    Logger.recordException(e)
                                }
                            }
                        }
                    }
                }
            } catch (exception: Throwable) {
                Logger.recordException(Exception("Incorrect schedule filter parameters : $queryString"))
            }
        }
    }

    /**
     * date is not checked, so a filter that holds only a date reports false.
     */
    fun hasActiveFilters(): Boolean {
        return (eventTypes.isNotEmpty() || activityIds.isNotEmpty() || instructorMemberIds.isNotEmpty() || otherIds.isNotEmpty())
    }

    companion object {
        private const val DATE_FORMAT_SERIALIZATION = "yyyy-MM-dd"
    }
}
