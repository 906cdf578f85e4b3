/*
 * Provides the Lifecycle of the ActivityModule's activity, read again on each get() call.
 * Preconditions.checkNotNullFromProvides turns a null lifecycle into a NullPointerException, so
 * null is never handed to an injection site.
 */
package velrato.android.common.injection.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_ProvidesLifecycleFactory implements Factory {
    /**
     * Set once in the constructor and never replaced, because the field is final.
     */
    public final ActivityModule module;

    public ActivityModule_ProvidesLifecycleFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final Object get() {
        Lifecycle lifecycle = this.module.getActivity().getLifecycle();
        Preconditions.checkNotNullFromProvides(lifecycle);
        return lifecycle;
    }
}
