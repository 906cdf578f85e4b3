/*
 * Dagger factory for the fragment module's activity binding. Its static provideActivity reads the
 * module's FragmentActivity, checks that it is not null and returns it typed as a plain Activity.
 */
package velrato.android.common.injection.module.app;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppFragmentModule_ProvidesActivityFactory implements Factory {

    /**
     * The FragmentActivity is returned as its Activity supertype. A module holding no activity
     * makes the null check throw instead of returning null.
     */
    public static Activity provideActivity(AppFragmentModule module) {
        FragmentActivity activity = module.activity;
        Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }

    @Override
    public final Object get() {
        provideActivity(null);
        throw null;
    }
}
