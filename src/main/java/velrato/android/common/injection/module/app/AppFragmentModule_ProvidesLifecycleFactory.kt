/*
 * Dagger factory that binds one AppFragmentModule and returns that module's fragment Lifecycle
 * from each get() call, with no caching of its own.
 */
package velrato.android.common.injection.module.app

import androidx.lifecycle.Lifecycle
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppFragmentModule_ProvidesLifecycleFactory(
  private val module: AppFragmentModule
) : Factory<Lifecycle> {
  override fun get(): Lifecycle {
    return module.providesLifecycle()
  }
}
