/*
 * Dagger factory that answers each get() by calling the module's provideAssetManager with no
 * caching, so the module instance passed in decides which Context's assets come back.
 */
package velrato.android.common.injection.module

import android.content.res.AssetManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ApplicationModule_ProvideAssetManagerFactory
(val module: ApplicationModule) : Factory<AssetManager> {
    override fun get(): AssetManager? {
        return module.provideAssetManager()
    }

}
