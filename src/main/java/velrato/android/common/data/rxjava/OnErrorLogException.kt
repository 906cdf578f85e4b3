/*
 * An RxJava error action that records each received throwable with the logger. Subclasses cannot
 * override this behaviour.
 */
package velrato.android.common.data.rxjava

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.logging.Logger
import rx.functions.Action1

@StabilityInferred(parameters = 1)
@Deprecated("")
open class OnErrorLogException : Action1<Throwable> {
    final override fun call(throwable: Throwable) {
        Logger.recordException(throwable)
    }
}
