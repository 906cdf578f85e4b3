/*
 * Dagger factory whose get() forwards to the stored FragmentModule's providesLifecycle. It returns
 * that fragment's Lifecycle on each call without caching, so the module given at construction
 * fixes which fragment is used.
 */
package velrato.android.common.injection.module

import androidx.lifecycle.Lifecycle
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class FragmentModule_ProvidesLifecycleFactory : Factory<Lifecycle> {

    val module: FragmentModule

    constructor(module: FragmentModule) {
        this.module = module
    }

    override fun get(): Lifecycle? {
        return module.providesLifecycle()
    }

}
