/*
 * Function object whose invoke always throws NullPointerException and never returns a value.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

class SideBySideSelectMuscleGroupViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
