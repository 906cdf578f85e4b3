/*
 * Default value supplier whose every call throws NullPointerException instead of returning any
 * value.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.explanation

class ObvadorExplainBottomSheetContentSpecialInlinedViewBindingDefaultClosure : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
