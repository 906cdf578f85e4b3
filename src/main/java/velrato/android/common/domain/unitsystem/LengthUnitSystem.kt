package velrato.android.common.domain.unitsystem

/**
 * Enumeration of possible units system for lengths.
 */
enum class LengthUnitSystem {
    METRIC,
    IMPERIAL;

    fun isImperial() = this == IMPERIAL
    fun isMetric() = this == METRIC
}
