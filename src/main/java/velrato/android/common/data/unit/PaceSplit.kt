package velrato.android.common.data.unit

/**
 * Simple class used for storing the duration and distance of a split.
 */
class PaceSplit(
    var duration: Double,
    var distance: Double,
    var index: Int
) {
    /**
     * Both extra values start as null and stay null until set.
     */
    var optionalValueOne: Double? = null
    var optionalValueTwo: Double? = null


}
