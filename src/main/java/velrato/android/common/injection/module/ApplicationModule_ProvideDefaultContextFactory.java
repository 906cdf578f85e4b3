package velrato.android.common.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.virtuagym.data.injection.module.FitnessApplicationModuleProvider$Companion$getModule$1;

/**
 * Supplies the same provider context as the application context factory, so both bindings return
 * one instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideDefaultContextFactory implements Factory {
    public final FitnessApplicationModuleProvider$Companion$getModule$1 moduleProvider;

    public ApplicationModule_ProvideDefaultContextFactory(FitnessApplicationModuleProvider$Companion$getModule$1 moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    /**
     * The context is passed through Preconditions.d before it is returned.
     */
    @Override
    public final Object get() {
        Context context = this.moduleProvider.context;
        Preconditions.d(context);
        return context;
    }
}
