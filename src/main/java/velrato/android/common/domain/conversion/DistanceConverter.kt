package velrato.android.common.domain.conversion

object DistanceConverter {

    /**
     * Converts kilometers to miles.
     *
     * @param kilometers A {@link Float} measured in kilometers.
     * @return A {@link Float} measured in miles.
     */
    fun kilometersToMiles(kilometers: Float): Float {
        // The sign is dropped, so -10 km and 10 km both give about 6.21 miles.
        return Math.abs(kilometers) * 1 / 1.60934f
    }
}
