/*
 * Adapts an RxJava Action1 of HttpError into a no-argument onApiError callback that ignores the
 * error.
 */
package velrato.android.common.data.api.errorhandling

import rx.functions.Action1

abstract class OnApiErrorAction : Action1<HttpError> {

    abstract fun onApiError()

    final override fun call(httpError: HttpError) {
        onApiError()
    }
}
