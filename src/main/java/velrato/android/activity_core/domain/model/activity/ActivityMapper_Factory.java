/*
 * Dagger factory that answers each get with a new ActivityMapper from the no-argument constructor,
 * so two calls never return the same mapper.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityMapper_Factory implements Factory<ActivityMapper> {

    @Override
    public ActivityMapper get() {
        return new ActivityMapper();
    }
}
