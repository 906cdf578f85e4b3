/*
 * Dagger factory that answers each get() by calling the module's providePackageManager with no
 * caching, so the module instance passed in decides which Context's package manager comes back.
 */
package velrato.android.common.injection.module

import android.content.pm.PackageManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ApplicationModule_ProvidePackageManagerFactory
(val module: ApplicationModule) : Factory<PackageManager> {
    override fun get(): PackageManager? {
        return module.providePackageManager()
    }

}
