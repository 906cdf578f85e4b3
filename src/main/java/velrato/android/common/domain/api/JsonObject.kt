/*
 * Adds conditional put helpers to JSONObject so request bodies leave a key out rather than sending
 * null, zero or blank values. Each helper checks its value and only then calls put.
 */
package velrato.android.common.domain.api

import velrato.android.common.data.unit.Timestamp
import org.json.JSONObject

open class JsonObject : JSONObject() {
    /**
     * Zero and negative values are dropped too: putOptInt("n", 0) adds nothing, while
     * putOptInt("n", 3) adds "n": 3.
     */
    fun putOptInt(key: String, value: Int?) {
        if (value != null && value > 0) {
            put(key, value)
        }
    }

    fun putOptLong(key: String, value: Long?) {
        if (value != null && value > 0) {
            put(key, value)
        }
    }

    fun putOptFloat(key: String, value: Float?) {
        if (value != null && value > 0) {
            put(key, value)
        }
    }

    fun putOptTimestampAsMillis(key: String, timestamp: Timestamp?) {
        if (timestamp != null && timestamp.timeInMillis > 0) {
            put(key, timestamp.timeInMillis)
        }
    }

    fun putOptTimestampAsSeconds(key: String, timestamp: Timestamp?) {
        if (timestamp != null && timestamp.toSeconds() > 0) {
            put(key, timestamp.toSeconds())
        }
    }

    /**
     * Unlike putOptString, this keeps "", so an empty value is still sent.
     */
    fun putOptStringAllowEmpty(key: String, value: String?) {
        if (value != null) {
            put(key, value)
        }
    }

    fun putOptString(key: String, value: String?) {
        if (value != null && !value.isEmpty()) {
            put(key, value)
        }
    }
}
