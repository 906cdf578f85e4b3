/*
 * Dagger members injector for FoodDefinitionSyncInteractor; injectMembers leaves the passed
 * instance unchanged, so it adds no state after construction.
 */
package velrato.android.common.domain.db.fooddefinition.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FoodDefinitionSyncInteractor_MembersInjector implements MembersInjector<FoodDefinitionSyncInteractor> {
    @Override
    public void injectMembers(FoodDefinitionSyncInteractor instance) {
        // No members to inject.
    }
}
