package velrato.android.common.data.analytics

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Helper Builder class to create a map of parameters needed for
 * tracking a new Screen or a New Action.
 */
class AnalyticsParameterBuilder : Serializable {

    /**
     * LinkedHashMap keeps insertion order, so the Bundle lists parameters in the order they were
     * added.
     */
    val parameters: MutableMap<AnalyticsParameterEvent, String> = LinkedHashMap()

    /**
     * Add a custom parameter entry to the map
     */
    fun addParameter(parameterEvent: AnalyticsParameterEvent, parameterValue: String) {
        // Adding an existing key replaces its value but keeps its original position in the order.
        this.parameters[parameterEvent] = parameterValue
    }
}
