/*
 * Returns the context field of the given ApplicationModule, reading it each time get() runs rather
 * than capturing it at construction, so a later change to that field is seen.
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
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
    public final ApplicationModule moduleProvider;

    public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Context get() {
        Context context = this.moduleProvider.context;
        // A null context throws a NullPointerException here instead of being returned, since the
        // binding is not declared nullable.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
