/*
 * Dagger factory that supplies the Lifecycle of the module's activity. It asks the activity for
 * its Lifecycle on every get(), so callers observe that activity's lifecycle.
 */
package velrato.android.common.injection.module.app;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppActivityModule_ProvidesLifecycleFactory implements Factory {
    public final AppActivityModule module;

    public AppActivityModule_ProvidesLifecycleFactory(AppActivityModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Lifecycle lifecycle = this.module.activity.getLifecycle();
        // The Lifecycle returned by getLifecycle() is null-checked, so Dagger throws here instead
        // of injecting null.
        Preconditions.checkNotNullFromProvides(lifecycle);
        return lifecycle;
    }
}
