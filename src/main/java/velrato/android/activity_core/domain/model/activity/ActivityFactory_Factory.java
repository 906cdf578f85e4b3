/*
 * Dagger factory for ActivityFactory, carrying scope and qualifier metadata; its get method calls
 * the no-argument ActivityFactory constructor.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityFactory_Factory implements Factory<ActivityFactory> {

    @Override
    public ActivityFactory get() {
        new ActivityFactory();
        throw null;
    }
}
