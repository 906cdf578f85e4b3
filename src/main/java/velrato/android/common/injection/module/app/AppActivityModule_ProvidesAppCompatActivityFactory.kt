/*
 * Dagger factory that binds one AppActivityModule instance and, on each get(), asks that module
 * for the AppCompatActivity. It keeps no cache, so every call goes back to the module.
 */
package velrato.android.common.injection.module.app

import androidx.appcompat.app.AppCompatActivity
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppActivityModule_ProvidesAppCompatActivityFactory(
  private val module: AppActivityModule
) : Factory<AppCompatActivity> {
  override fun get(): AppCompatActivity {
    return module.providesAppCompatActivity()
  }
}
