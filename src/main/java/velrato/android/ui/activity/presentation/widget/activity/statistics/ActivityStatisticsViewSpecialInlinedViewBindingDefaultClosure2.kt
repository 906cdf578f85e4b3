package velrato.android.ui.activity.presentation.widget.activity.statistics

/**
 * No-argument function object; calling invoke always throws NullPointerException.
 */
internal class ActivityStatisticsViewSpecialInlinedViewBindingDefaultClosure2 : () -> Any {
  override fun invoke(): Any = throw NullPointerException()
}
