package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityFilterEquipmentItemRepository; it declares no injected
 * members.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityFilterEquipmentItemRepository_MembersInjector implements MembersInjector<ActivityFilterEquipmentItemRepository> {

}
