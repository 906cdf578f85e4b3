/*
 * Supplies a WidgetWeekPagerBinding factory whose invoke always throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import velrato.virtuagym.client.android.databinding.WidgetWeekPagerBinding

class WeekPagerSpecialInlinedViewBindingDefaultClosure : () -> WidgetWeekPagerBinding {
  override fun invoke(): Nothing = throw NullPointerException()
}
