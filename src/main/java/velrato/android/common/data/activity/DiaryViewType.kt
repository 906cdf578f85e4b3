package velrato.android.common.data.activity

/**
 * The kinds of diary entries and views, as Int view types: the diary's adapter picks a delegate by
 * them, and the screens pass them on to say which diary entry or view mode (a day, a plan, a single
 * activity) is meant. An event, a route and an empty day each go by two names, the item's and the
 * one that the adapter and the click handling read (DIARY_EVENT_ITEM and EVENT, GPS_PATH_ACTIVITY
 * and ROUTE, EMPTY_ITEM and EMPTY), so those share a value; the others are distinct.
 */
object DiaryViewType {
    const val DEFAULT = 0
    const val DAY = 1
    const val PLAN = 2
    const val SINGLE = 3
    const val ACTIVITY = 4
    const val ACTIVITIES = 5
    const val WORKOUT = 6
    const val VIDEO_WORKOUT = 7
    const val EVENT = 8
    const val CLUB_EVENT = 9
    const val DIARY_EVENT_ITEM = EVENT
    const val HABIT = 11
    const val STEPS = 12
    const val MEASUREMENT = 13
    const val NUTRITION = 14
    const val NOTE = 15
    const val GPS_PATH_ACTIVITY = 16
    const val ROUTE = GPS_PATH_ACTIVITY
    const val EXTERNAL_ACTIVITIES = 18
    const val FITNESS_ACTIVITY = 19
    const val UNRESTRICTED_ACTIVITY = 20
    const val HEADER = 21
    const val DAY_INFO = 22
    const val MONTH_DIVIDER = 23
    const val DIVIDER = 24
    const val CALENDAR_END = 25
    const val EMPTY = 26
    const val EMPTY_ITEM = EMPTY
    const val NO_ACTIVITIES = 28
    const val KEYLINE = 29
    const val KEYLINE_CONTENT = 30
    const val FULL_WIDTH = 31
    const val TOP_SPACED = 32
    const val FULLY_SPACED = 33
    const val UNSPACED = 34

    /** The plan mode of the diary, as the habit screens name it. */
    val planViewType: Int = PLAN

    /** The mode (DAY or PLAN) the diary shows now. */
    var selectedViewType: Int = DAY
}
