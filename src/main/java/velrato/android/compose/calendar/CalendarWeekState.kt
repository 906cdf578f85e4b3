package velrato.android.compose.calendar

import velrato.android.common.data.unit.Timestamp

// It is data class for the composable calendar week
data class CalendarWeekState(
    val weekDays: List<Timestamp>,
    val progressValue: Map<Timestamp, Float>,
    val secondaryProgressValue: Map<Timestamp, Float>,
    val daysToHighlight: List<Int>,
    val showBackgroundOverlay: List<Boolean>,
    val showCircleProgressBackground: List<Boolean>,
)
