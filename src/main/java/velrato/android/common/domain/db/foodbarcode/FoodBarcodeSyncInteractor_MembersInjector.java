/*
 * Dagger members injector for FoodBarcodeSyncInteractor; injectMembers changes nothing on the
 * instance it receives, so it adds no state.
 */
package velrato.android.common.domain.db.foodbarcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FoodBarcodeSyncInteractor_MembersInjector implements MembersInjector<FoodBarcodeSyncInteractor> {
    @Override
    public void injectMembers(FoodBarcodeSyncInteractor instance) {
        // No members to inject.
    }
}
