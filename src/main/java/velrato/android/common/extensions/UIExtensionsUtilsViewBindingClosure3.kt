/*
 * A no-argument function object; invoking it throws a NullPointerException.
 */
package velrato.android.common.extensions

class UIExtensionsUtilsViewBindingClosure3 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
