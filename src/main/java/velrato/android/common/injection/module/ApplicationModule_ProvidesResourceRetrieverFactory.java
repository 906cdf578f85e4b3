/*
 * Builds a ResourceRetrieverImpl around the context held by an ApplicationModule. The static
 * method creates a fresh instance on each call.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.presentation.resource.ResourceRetrieverImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvidesResourceRetrieverFactory implements Factory {

    /**
     * Needs a non-null module, because it reads the module's context field directly, and a null
     * reference there raises a NullPointerException.
     */
    public static ResourceRetrieverImpl providesResourceRetriever(ApplicationModule applicationModule) {
        return new ResourceRetrieverImpl(applicationModule.context);
    }

    @Override
    public final Object get() {
        providesResourceRetriever(null);
        throw null;
    }
}
