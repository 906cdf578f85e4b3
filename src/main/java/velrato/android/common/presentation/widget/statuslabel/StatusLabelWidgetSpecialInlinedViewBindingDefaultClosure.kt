/*
 * A no-argument function object whose every invocation throws NullPointerException.
 */
package velrato.android.common.presentation.widget.statuslabel

class StatusLabelWidgetSpecialInlinedViewBindingDefaultClosure : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
