/*
 * A zero-argument function whose every invocation throws NullPointerException instead of returning
 * a value.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.view

class ActivityListDisplayDensitySelectorViewSpecialInlinedViewBindingDefaultClosure : () -> Any? {

    override fun invoke(): Any? = throw NullPointerException()
}
