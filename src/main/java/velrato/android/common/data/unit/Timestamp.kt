package velrato.android.common.data.unit

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A moment in time, kept as epoch milliseconds. Day, week and month operations use the device's
 * time zone and the default locale's first day of the week.
 */
class Timestamp(value: Long, unit: TimeUnit) : Comparable<Timestamp>, Serializable {

    val timeInMillis: Long = unit.toMillis(value)

    @get:JvmName("millisValue")
    val millis: Long
        get() = timeInMillis

    fun millis(): Long = timeInMillis

    fun getMillis(): Long = timeInMillis

    fun toMillis(): Long = timeInMillis

    fun toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(timeInMillis)

    fun toDate(): Date = Date(timeInMillis)

    fun toCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@Timestamp.timeInMillis }

    private inline fun withCalendar(block: Calendar.() -> Unit): Timestamp =
        fromMillis(toCalendar().apply(block).timeInMillis)

    fun withTime(hourOfDay: Int, minute: Int, second: Int): Timestamp = withCalendar {
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, 0)
    }

    fun startOfDay(): Timestamp = withTime(0, 0, 0)

    /** The same day and time in the given year (29 February falls on 1 March outside leap years). */
    fun withYear(year: Int): Timestamp = withCalendar { set(Calendar.YEAR, year) }

    fun endOfDay(): Timestamp = withCalendar {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

    fun atNoon(): Timestamp = withTime(12, 0, 0)

    fun withMidday(): Timestamp = atNoon()

    fun startOfWeek(): Timestamp = withCalendar {
        val daysBack = (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        add(Calendar.DAY_OF_YEAR, -daysBack)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun endOfWeek(): Timestamp = startOfWeek().plusDays(DAYS_IN_WEEK - 1).endOfDay()

    fun startOfMonth(): Timestamp = withCalendar {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun endOfMonth(): Timestamp = withCalendar {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

    fun plusDays(days: Int): Timestamp = withCalendar { add(Calendar.DAY_OF_YEAR, days) }

    fun plusMonths(months: Int): Timestamp = withCalendar { add(Calendar.MONTH, months) }

    fun minusWeek(): Timestamp = plusDays(-DAYS_IN_WEEK)

    /** Adds [amount] of the java.util.Calendar [field] (Calendar.DAY_OF_YEAR and the like). */
    fun add(field: Int, amount: Int): Timestamp = withCalendar { add(field, amount) }

    fun isSameDay(other: Timestamp): Boolean {
        val a = toCalendar()
        val b = other.toCalendar()
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameWeek(other: Timestamp): Boolean = startOfWeek().isSameDay(other.startOfWeek())

    fun isSameMonth(other: Timestamp): Boolean {
        val a = toCalendar()
        val b = other.toCalendar()
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
    }

    fun isAfter(other: Timestamp): Boolean = timeInMillis > other.timeInMillis

    fun isBefore(other: Timestamp): Boolean = timeInMillis < other.timeInMillis

    @get:JvmName("isTodayValue")
    val isToday: Boolean
        get() = isSameDay(now())

    fun isToday(): Boolean = isToday

    @get:JvmName("isYesterdayValue")
    val isYesterday: Boolean
        get() = isSameDay(now().plusDays(-1))

    fun isYesterday(): Boolean = isYesterday

    @get:JvmName("isTomorrowValue")
    val isTomorrow: Boolean
        get() = isSameDay(now().plusDays(1))

    fun isTomorrow(): Boolean = isTomorrow

    @get:JvmName("isThisYearValue")
    val isThisYear: Boolean
        get() = getYear() == now().getYear()

    fun isThisYear(): Boolean = isThisYear

    /** Later than now. */
    @get:JvmName("isFutureValue")
    val isFuture: Boolean
        get() = timeInMillis > System.currentTimeMillis()

    fun isFuture(): Boolean = isFuture

    fun isInFuture(): Boolean = isFuture

    /** Earlier than now. */
    @get:JvmName("isInPastValue")
    val isInPast: Boolean
        get() = timeInMillis < System.currentTimeMillis()

    fun isInPast(): Boolean = isInPast

    /** The java.util.Calendar day of the week (Calendar.SUNDAY is 1 ... Calendar.SATURDAY is 7). */
    @get:JvmName("dayOfWeekValue")
    val dayOfWeek: Int
        get() = toCalendar().get(Calendar.DAY_OF_WEEK)

    fun dayOfWeek(): Int = dayOfWeek

    fun getYear(): Int = toCalendar().get(Calendar.YEAR)

    /** The month as java.util.Calendar counts it, January is 0. */
    fun getMonth(): Int = toCalendar().get(Calendar.MONTH)

    fun getWeekNumber(): Int = toCalendar().get(Calendar.WEEK_OF_YEAR)

    /** The day of the month, 1 to 31, of the local calendar. */
    val dayOfMonth: Int
        get() = toCalendar().get(Calendar.DAY_OF_MONTH)

    /** Days from 1970-01-01 to this moment's calendar day in the device's time zone. */
    fun getEpochDay(): Int =
        Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay().toInt()

    /** The days after this one up to the last day of its month, at the same time of day. */
    val daysOfMonth: List<Timestamp>
        get() = (1..toCalendar().getActualMaximum(Calendar.DAY_OF_MONTH) - dayOfMonth).map { plusDays(it) }

    /** The days after this one up to the last day of its week (the week as startOfWeek counts it). */
    val daysOfWeek: List<Timestamp>
        get() = (1..DAYS_IN_WEEK - 1 - startOfWeek().daysFrom(this)).map { plusDays(it) }

    /**
     * Calendar days from this day to [other]'s day: positive when [other] is later, negative when
     * it is earlier, 0 on the same day.
     */
    fun daysFrom(other: Timestamp): Int =
        ((other.startOfDay().timeInMillis - startOfDay().timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)).roundToInt()

    /** Calendar days between the two days, never negative. */
    fun distanceInDays(other: Timestamp): Int = abs(daysFrom(other))

    override fun compareTo(other: Timestamp): Int = timeInMillis.compareTo(other.timeInMillis)

    override fun equals(other: Any?): Boolean = other is Timestamp && other.timeInMillis == timeInMillis

    override fun hashCode(): Int = timeInMillis.hashCode()

    override fun toString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(toDate())

    /**
     * Makes timestamps: `Timestamp.now()`, `Timestamp.Factory.fromSeconds(...)`, or through the
     * injectable `Timestamp.factory`.
     */
    companion object Factory {
        const val DAYS_IN_WEEK = 7
        const val SECONDS_IN_HOUR = 3600L

        val factory: Factory
            get() = this

        @JvmStatic
        fun now(): Timestamp = Timestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

        @JvmStatic
        fun fromMillis(millis: Long): Timestamp = Timestamp(millis, TimeUnit.MILLISECONDS)

        @JvmStatic
        fun from(millis: Long): Timestamp = fromMillis(millis)

        @JvmStatic
        fun fromSeconds(seconds: Long): Timestamp = Timestamp(seconds, TimeUnit.SECONDS)

        @JvmStatic
        fun fromCalendar(calendar: Calendar): Timestamp = fromMillis(calendar.timeInMillis)

        /** Parses a "yyyy-MM-dd" date (a birth date and the like); null when it can't be read. */
        @JvmStatic
        fun fromString(date: String?): Timestamp? {
            if (date.isNullOrEmpty()) return null
            return try {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)?.let { fromMillis(it.time) }
            } catch (exception: java.text.ParseException) {
                null
            }
        }

        /** The start of today moved by [days] days. */
        @JvmStatic
        fun startOfDayOffset(days: Int): Timestamp = now().startOfDay().plusDays(days)

        fun Long.toTimestamp(): Timestamp = fromMillis(this)
    }
}
