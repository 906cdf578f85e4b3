/*
 * Dagger factory that returns the module's FragmentActivity for its fragment-activity binding. The
 * same activity the other activity-module factories expose is read fresh and null-checked on each
 * get().
 */
package velrato.android.common.injection.module.app;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppActivityModule_ProvidesFragmentActivityFactory implements Factory {
    public final AppActivityModule module;

    public AppActivityModule_ProvidesFragmentActivityFactory(AppActivityModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        FragmentActivity activity = this.module.activity;
        // Dagger's check throws a NullPointerException for a null activity, so injection stops at
        // this point instead of passing null on.
        Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }
}
