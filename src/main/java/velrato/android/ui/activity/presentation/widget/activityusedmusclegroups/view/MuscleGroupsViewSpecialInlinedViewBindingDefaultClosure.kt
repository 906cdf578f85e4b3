/*
 * A function object whose invocation always throws a NullPointerException instead of returning.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view

class MuscleGroupsViewSpecialInlinedViewBindingDefaultClosure : () -> Nothing {
  override fun invoke() = throw NullPointerException()
}
