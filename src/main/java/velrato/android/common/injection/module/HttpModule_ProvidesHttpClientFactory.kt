/*
 * Dagger factory that forwards get() to the static providesHttpClient helper, which calls the
 * module's providesHttpClient. Because the module keeps its client, repeated get() calls return
 * one instance.
 */
package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class HttpModule_ProvidesHttpClientFactory(private val module: HttpModule) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        return providesHttpClient(module)
    }

    companion object {
        @JvmStatic
        fun providesHttpClient(instance: HttpModule?): OkHttpClient {
            // A null module throws NullPointerException here through !!.
            return instance!!.providesHttpClient()
        }
    }
}
