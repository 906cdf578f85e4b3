package velrato.android.features.heartrate.domain.model

import velrato.android.common.data.ListSquasher
import velrato.android.common.data.unit.Timestamp

import java.util.ArrayList

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * Squashes multiple HeartRate values into an average value over a time period.
 * Heart rate values are averaged over a time period. When a squashed time period contains the
 * max value of all items, that max value is kept instead of the average.
 */
class HeartRateSessionSquasher @Inject constructor() : ListSquasher<HeartRate>() {

    /**
     * Set again on every squash call, so an instance must not squash two lists at the same time.
     */
    private var maxValue = 0

    override fun getTimestamp(item: HeartRate): Timestamp {
        return item.timestamp
    }

    override fun getMaxItems(): Int {
        return 200
    }

    override fun squash(items: List<HeartRate>): ArrayList<HeartRate> {
        // maxOf throws on an empty list, so squash must never be given empty input.
        maxValue = items.maxOf { it.value }
        return super.squash(items)
    }

    override fun createSquashed(list: ArrayList<HeartRate>, timestamp: Timestamp): HeartRate {
        // A bucket holding the overall peak keeps the peak itself. For example, with a max of 180,
        // a bucket of [150, 180] yields 180 rather than 165. Other buckets yield the rounded mean,
        // so [100, 103] gives 101.5, which rounds to 102.
        val value = if (list.isNotEmpty() && list.any { it.value == maxValue }) {
            maxValue
        } else {
            list.map { it.value }.average().roundToInt()
        }
        return HeartRate(value = value, timestamp = timestamp)
    }
}
