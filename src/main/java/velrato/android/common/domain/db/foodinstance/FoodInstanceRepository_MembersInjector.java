/*
 * Dagger members injector for FoodInstanceRepository; injectMembers returns without changes, and
 * the empty QualifierMetadata list means no qualifiers apply.
 */
package velrato.android.common.domain.db.foodinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class FoodInstanceRepository_MembersInjector implements MembersInjector<FoodInstanceRepository> {
    @Override
    public void injectMembers(FoodInstanceRepository instance) {
        // No members to inject.
    }
}
