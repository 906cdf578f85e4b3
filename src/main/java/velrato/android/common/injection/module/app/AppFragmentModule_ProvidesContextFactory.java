/*
 * Dagger factory that exposes the fragment module's FragmentActivity as a context. The activity is
 * read from the module and null-checked on every get() call.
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
public final class AppFragmentModule_ProvidesContextFactory implements Factory {
    public final AppFragmentModule module;

    public AppFragmentModule_ProvidesContextFactory(AppFragmentModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        FragmentActivity activity = this.module.activity;
        // Dagger's non-null @Provides check throws here when the module holds no activity, so null
        // is never handed out as the context.
        Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }
}
