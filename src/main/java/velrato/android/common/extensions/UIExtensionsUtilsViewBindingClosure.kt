/*
 * A no-argument function object; invoking it throws a NullPointerException.
 */
package velrato.android.common.extensions

class UIExtensionsUtilsViewBindingClosure : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
