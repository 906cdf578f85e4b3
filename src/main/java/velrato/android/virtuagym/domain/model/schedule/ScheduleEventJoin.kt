package velrato.android.virtuagym.domain.model.schedule

/**
 * One day's booking outcome of a flexible schedule event, as the join answer lists it.
 */
class ScheduleEventJoin {
    var booked: Boolean = false
    var day: String = ""
    var reason: Int = 0
    var staffGuid: String? = null
    var startTimestamp: String = ""
    var endTimestamp: String = ""
}
