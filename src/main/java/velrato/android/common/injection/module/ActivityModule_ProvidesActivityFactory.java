/*
 * Hands out whatever activity the wrapped ActivityModule returns, asking the module on every get()
 * call, so nothing is cached here.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_ProvidesActivityFactory implements Factory {
    /**
     * Kept as given; get() fails with a NullPointerException if it is null.
     */
    public final ActivityModule module;

    public ActivityModule_ProvidesActivityFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final Object get() {
        return this.module.getActivity();
    }
}
