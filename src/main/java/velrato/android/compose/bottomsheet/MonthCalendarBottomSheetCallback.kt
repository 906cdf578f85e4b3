package velrato.android.compose.bottomsheet

/**
 * What the month calendar's host hears of the taps on the calendar: the action button (the picked
 * from and until dates are then in the content) and the from and until cards (the host switches
 * which date the next day tap picks).
 */
interface MonthCalendarBottomSheetCallback {
    fun onActionButtonTap()

    fun onFromDateSelectTap()

    fun onUntilDateSelectTap()
}
