/*
 * Adapts an ExploreSearchResultHandler to an Observer of search results and passes each changed
 * value straight to it. Equality and hashing follow the wrapped handler, so two wrappers of one
 * handler are equal and hash alike.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import androidx.lifecycle.Observer
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import kotlin.jvm.internal.FunctionAdapter

internal class ExploreSearchPresenterSamAndroidxLifecycleObserverClosure(
    private val function: ExploreSearchResultHandler
) : Observer<ExploreSearchInteractor.Result>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with the same delegate counts as equal,
        // whatever its class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: ExploreSearchInteractor.Result) {
        function.invoke(value)
    }
}
