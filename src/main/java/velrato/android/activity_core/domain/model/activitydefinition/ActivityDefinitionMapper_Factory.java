/*
 * Dagger factory for ActivityDefinitionMapper with scope and qualifier metadata; its get method
 * calls the no-argument ActivityDefinitionMapper constructor.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityDefinitionMapper_Factory implements Factory<ActivityDefinitionMapper> {

    @Override
    public ActivityDefinitionMapper get() {
        new ActivityDefinitionMapper();
        throw null;
    }
}
