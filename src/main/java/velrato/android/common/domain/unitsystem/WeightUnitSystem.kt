package velrato.android.common.domain.unitsystem

/**
 * Enumeration of possible units system for weights.
 */
enum class WeightUnitSystem {
    METRIC,
    IMPERIAL;

    fun isImperial() = this == IMPERIAL
    fun isMetric() = this == METRIC
}
