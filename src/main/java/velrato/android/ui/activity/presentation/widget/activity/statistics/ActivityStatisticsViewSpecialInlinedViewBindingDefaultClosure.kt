package velrato.android.ui.activity.presentation.widget.activity.statistics

/**
 * Function object taking no arguments whose invoke always throws NullPointerException.
 */
internal class ActivityStatisticsViewSpecialInlinedViewBindingDefaultClosure : () -> Any {
  override fun invoke(): Any = throw NullPointerException()
}
