/*
 * Injectable presenter base whose coroutine scope comes lazily from an injected Lifecycle. Reading
 * coroutineScope before lifecycle is injected throws, because lateinit is not yet set.
 */
package velrato.android.common.presentation.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

import javax.inject.Inject

@StabilityInferred(parameters = 0)
open class Presenter @Inject constructor() {
    @Inject
    lateinit var lifecycle: Lifecycle

    val coroutineScope: LifecycleCoroutineScope by lazy {
        lifecycle.coroutineScope
    }
}
