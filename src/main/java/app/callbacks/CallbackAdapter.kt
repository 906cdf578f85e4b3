/*
 * Lets a no-argument callback serve as a one-argument function; kind only picks the type the
 * argument is cast to before the callback runs, and the argument is not used otherwise.
 */
package app.callbacks

import android.view.View
import androidx.compose.foundation.text.KeyboardActionScope
import velrato.android.common.domain.sync.worker.SyncWorker

    class CallbackAdapter(
        val callback: () -> Unit,
        val kind: Int
    ) : Function1<Any?, Unit> {

        override fun invoke(argument: Any?): Unit {

            when (kind) {
                0 -> {
                    // The cast runs first, so an argument of the wrong type, or null, throws and
                    // the callback never runs.
                    val view = argument as View

                    callback.invoke()
                }
                1 -> {
                    val scope = argument as KeyboardActionScope

                    callback.invoke()
                }
                2 -> {
                    val view = argument as View

                    callback.invoke()
                }
                3 -> {
                    val view = argument as View

                    callback.invoke()
                }
                4 -> {
                    // Kind 4 expects a SyncWorker.SyncFailure and kind 1 a KeyboardActionScope;
                    // every other kind expects a View.
                    val failure = argument as SyncWorker.SyncFailure

                    callback.invoke()
                }
                else -> {
                    val view = argument as View

                    callback.invoke()
                }
            }
            return Unit
        }
    }
