package velrato.android.features.devices.domain.model.jstyle.common.response.model

import velrato.android.common.data.unit.Timestamp
import java.util.Locale

class DetailedActivityForDay(
    val timestamp: Timestamp?,
    val sleepTill6PM: Int,
    val sleepFrom6PM: Int
) : Comparable<DetailedActivityForDay> {

    init {
        // Rejects a missing or non-positive timestamp, so the !! below cannot fail on a built
        // object.
        if (timestamp == null || timestamp.toSeconds() <= 0) {
            throw IllegalArgumentException("Invalid timestamp")
        }
    }

    /**
     * Comparator, for Collections.sort().
     *
     * @param other object
     * @return 1 if this date is chronologically later, -1 if earlier, otherwise 0.
     */
    override fun compareTo(other: DetailedActivityForDay): Int {
        // Equal timestamps compare as 0.
        return this.timestamp!!.timeInMillis.compareTo(other.timestamp!!.timeInMillis)
    }

    override fun toString(): String {
        return String.format(
            Locale.ENGLISH,
            "Date: %s | SleepTill6PM: %d | SleepFrom6PM: %d",
            timestamp!!.toDate().toString(), sleepTill6PM, sleepFrom6PM
        )
    }
}
