/*
 * Dagger factory for ActivityFilterEquipmentItemRepository, carrying scope and qualifier metadata;
 * its get method calls the no-argument constructor of that repository.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityFilterEquipmentItemRepository_Factory implements Factory<ActivityFilterEquipmentItemRepository> {

    @Override
    public ActivityFilterEquipmentItemRepository get() {
        new ActivityFilterEquipmentItemRepository();
        throw null;
    }
}
