package velrato.android.common.data.timer

/**
 * Determines the amount of milliseconds that is between different tick updates in a timer.
 */
enum class Interval(val value: Int) {
    /**
     * Values are tick lengths in milliseconds, used both as delay and as the amount subtracted per
     * tick.
     */
    SECONDS(1000),
    TENTH_OF_A_SECOND(100)
}
