/*
 * Meets Dagger's MembersInjector contract for FoodInstanceDataMapper; injectMembers does nothing
 * to the instance, and the empty QualifierMetadata list records no qualifiers.
 */
package velrato.android.common.domain.db.foodinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class FoodInstanceDataMapper_MembersInjector implements MembersInjector<FoodInstanceDataMapper> {
    @Override
    public void injectMembers(FoodInstanceDataMapper instance) {
        // No members to inject.
    }
}
