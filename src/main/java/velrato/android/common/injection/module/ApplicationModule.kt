/*
 * Dagger module built around one Context. Its two unscoped provider methods hand out that
 * context's AssetManager and PackageManager, re-reading the context on every request; the class is
 * open to subclassing.
 */
package velrato.android.common.injection.module

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import dagger.Module
import dagger.Provides

@Module
open class ApplicationModule(
    @JvmField val context: Context
) {
    @Provides
    fun provideAssetManager(): AssetManager {
        return context.assets
    }

    @Provides
    fun providePackageManager(): PackageManager {
        return context.packageManager
    }
}
