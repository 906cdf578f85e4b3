/*
 * Reads the same context field of ApplicationModule as the application context factory, so both
 * bindings yield one object. The field is fetched on each get() call.
 */
package velrato.android.common.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideDefaultContextFactory implements Factory<Context> {
    public final ApplicationModule moduleProvider;

    public ApplicationModule_ProvideDefaultContextFactory(ApplicationModule moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Context get() {
        Context context = this.moduleProvider.context;
        // Null is rejected with a NullPointerException rather than passed on to the injection
        // site.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
