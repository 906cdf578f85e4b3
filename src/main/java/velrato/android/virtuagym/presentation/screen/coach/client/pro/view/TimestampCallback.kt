/*
 * Converts a picked Timestamp to a Calendar and hands it to the detail screen's presenter. Type 0
 * sets the pro start date and every other type the pro end date.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view

import velrato.android.common.data.unit.Timestamp

public class TimestampCallback(
    @JvmField public val activity: GarreVanDetailActivity,
    @JvmField public val type: Int,
) : Function1<Timestamp, Unit> {
  public override fun invoke(timestamp: Timestamp) {
    when (type) {
      0 -> {
        val calendar = timestamp.toCalendar()
        activity.presenter.setProStartDate(calendar)
      }
      else -> {
        val calendar = timestamp.toCalendar()
        activity.presenter.setProEndDate(calendar)
      }
    }
  }
}
