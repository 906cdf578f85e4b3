package velrato.android.virtuagym.presentation.screen.challenge

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeWith
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.pro.huxsport.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Utility class for formatting time.
 */
@StabilityInferred(parameters = 0)
class ChallengeTimeFormatter @Inject constructor() {

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var context: Context

    var subscription: Subscription? = null

    /**
     * @param days the difference between today and the day you want to show
     */
    fun formatDayLabel(days: Int): String {
        val currentCalendar = Calendar.getInstance()
        val targetCalendar = Calendar.getInstance()
        targetCalendar.add(Calendar.DATE, days)
        // The calendar arithmetic runs before these checks even though the today and tomorrow
        // labels do not use it.
        if (days == 0) {
            return context.resources.getString(R.string.today)
        } else if (days == 1) {
            return context.resources.getString(R.string.tomorrow)
        } else if (days <= 7) {
            // In seven days or less? Show it as the weekday name.
            return SimpleDateFormat(DateFormatter.DateFormat._THURSDAY.format, Locale.getDefault())
                .format(targetCalendar.time)
        } else {
            // More than 7 days away. Show the date.
            return if (targetCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                // Another year? Print the date with the year.
                SimpleDateFormat(DateFormatter.DateFormat._1_JAN_1970.format, Locale.getDefault())
                    .format(targetCalendar.time)
            } else {
                // This year? Print the date without the year.
                SimpleDateFormat(DateFormatter.DateFormat._1_JAN.format, Locale.getDefault())
                    .format(targetCalendar.time)
            }
        }
    }

    /**
     * Reports the remaining time of a challenge, either as a number of days or, within the last 24 hours,
     * through a countdown timer
     * @param challenge the challenge
     * @param isCompleted whether the challenge is completed; if so, no callback gets called
     * @param onUpcomingDays callback that gets called with the days until the start of an upcoming challenge
     * @param onDaysLeft callback that gets called when there are more than 24 hours left until end of the challenge
     * @param onFinished callback that gets called when the challenge is finished
     * @param onStarted callback that gets called when the countdown reaches zero
     * @param countdownStringCallback callback that gets called with the string to display in the countdown. It never gets called if isCompleted is true
     */
    fun observeRemainingTime(
        challenge: Challenge,
        isCompleted: Boolean,
        onUpcomingDays: (days: Int) -> Unit,
        onDaysLeft: (days: Int) -> Unit,
        onFinished: () -> Unit,
        onStarted: () -> Unit,
        countdownStringCallback: (text: String) -> Unit
    ) {
        if (isCompleted) {
            // challenge's over! wohoo!
        } else {
            var secondsRemaining: Long = 0
            val inFuture = challenge.isUpcoming
            if (inFuture) {
                // Upcoming challenges count down to their start; running ones count down to their
                // end.
                secondsRemaining = challenge.secondsUntilStart
            } else {
                secondsRemaining = challenge.secondsUntilEnd
            }

            // Zero or negative seconds counts as finished, whether it was measured to the start or
            // to the end.
            if (secondsRemaining < 1) {
                // challenge's over
                onFinished.invoke()
            } else {
                // Rounds up to whole hours, so 3601 seconds gives 2 hours and any remainder under
                // an hour still counts as a full hour.
                val hours = (ceil((secondsRemaining / 3600f).toDouble()).toFloat()).toInt()
                // A value of exactly 24 hours takes the countdown path, so up to 86400 seconds
                // shows a timer rather than a day count.
                if (hours <= 24) {
                    // Less than 24 hours?
                    if (challenge.isUpcoming) {
                        // upcoming
                        onUpcomingDays.invoke(0)
                    } else {
                        // Guards against starting a second timer when this is called again; the
                        // running one keeps ticking until stopCountdown clears it.
                        if (subscription == null) {
                            // Start the countdown timer.
                            subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.io())
                                .applySchedulers()
                                .subscribeWith {
                                    // Re-reads the seconds on every tick instead of counting down
                                    // locally, so each string reflects the challenge's current
                                    // remaining time.
                                    val timeUntilDate: Long
                                    if (challenge.isUpcoming) {
                                        timeUntilDate = challenge.secondsUntilStart
                                    } else {
                                        timeUntilDate = challenge.secondsUntilEnd
                                    }

                                    if (timeUntilDate > 0) {
                                        countdownStringCallback.invoke(
                                            durationFormatter
                                                .formatPrettyStringFromSecondsWithTwoTimeUnits(timeUntilDate)
                                        )
                                    } else {
                                        // Stops before calling onStarted so the timer cannot fire
                                        // the callback again on a later tick.
                                        stopCountdown()
                                        onStarted.invoke()
                                    }
                                }

                        }
                    }
                } else {
                    // More than 24 hours away.
                    // We want to show a nice "x days away" string. We round it.
                    val days = (Math.rint((hours / 24f).toDouble()).toFloat()).toInt()
                    // Is the challenge in the future?
                    if (inFuture) {
                        onUpcomingDays.invoke(days)
                    } else {
                        onDaysLeft.invoke(days)
                    }
                }
            }
        }
    }

    /**
     * Stops the counter that displays the remaining time for a challenge.
     */
    fun stopCountdown() {
        // Safe to call with no timer running; clearing the field lets observeRemainingTime start a
        // new countdown.
        subscription?.unsubscribe()
        subscription = null
    }
}
