/*
 * Supplies a function that throws NullPointerException whenever it is invoked.
 */
package velrato.android.common.presentation.widget.contentwidget

class ContentBaseWidgetSpecialInlinedViewBindingDefaultClosure3 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
