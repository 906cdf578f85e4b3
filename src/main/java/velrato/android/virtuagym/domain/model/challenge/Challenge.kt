/*
 * Holds a challenge's server data and derives display values and time state from it. Progress and
 * percentage depend on whether a goal is set, and the time checks compare the epoch-second
 * timestamps with the current clock.
 */
package velrato.android.virtuagym.domain.model.challenge

import java.io.Serializable
import java.text.DecimalFormat

/**
 * A challenge that users can join and whose progress can be tracked.
 */
data class Challenge(
    val remoteId: Long,
    val name: String,
    val goalValue: Double,
    val description: String,
    val summary: String,
    val unit: String,
    val unitType: String,
    val rewardImage: String,
    val rewardName: String,
    val thumb: String,
    val isPrivate: Boolean,
    val type: String,
    val startTimestamp: Int,
    val isCombinedProgress: Boolean,
    val progressValue: Double,
    val progressPerc: Int,
    val joined: Boolean,
    val endTimestamp: Int,
    val recurringTime: Int,
    val clubId: Int,
    val numberOfParticipants: Int?,
    val isPersonal: Boolean,
    val isProOnly: Boolean,
    val activityIds: List<Int>,
) : Serializable {

    /**
     * DecimalFormat uses the default locale's grouping and up to three fraction digits, so 2500.0
     * of 10000.0 "steps" gives "2,500 / 10,000 steps".
     */
    val progressText: String
        get() {
            val formatter = DecimalFormat()
            formatter.isDecimalSeparatorAlwaysShown = false
            val builder = StringBuilder()
            builder.append(formatter.format(progressValue))

            if (hasGoal()) {
                builder.append(" / " + formatter.format(goalValue))
            }

            builder.append(" $unit")
            return builder.toString()
        }

    /**
     * Without a goal, any non-zero progress counts as complete, e.g. a progressValue of 3.0 gives
     * 100.
     */
    val progressPercentage: Int
        get() {
            return if (!hasGoal() && progressValue != 0.0) {
                100
            } else progressPerc
        }

    fun hasEndTimestamp(): Boolean = endTimestamp > 0

    val secondsUntilEnd: Long
        get() = endTimestamp - System.currentTimeMillis() / 1000

    val secondsUntilStart: Long
        get() = startTimestamp - System.currentTimeMillis() / 1000

    fun hasGoal(): Boolean {
        return goalValue != 0.0
    }

    /**
     * With no end timestamp (0), secondsUntilEnd is negative and this is true, so callers check
     * hasEndTimestamp first.
     */
    val isFinished: Boolean
        get() = secondsUntilEnd <= 0

    val isUpcoming: Boolean
        get() = startTimestamp > System.currentTimeMillis() / 1000

    enum class Type(val technicalName: String) {
        CHECKIN_AMOUNT("amount_of_checkins"),
        STEPS("steps"),
        KCAL("kcal"),
        WEIGHTLIFTING("weightlifting"),
        CARDIO_ALL("cardio_all")
    }

    enum class UnitType(val technicalName: String) {

        DURATION("duration"),
        DISTANCE("distance")
    }

}
