/*
 * Dagger members injector for FoodDefinitionDataMapper; injectMembers leaves the given instance
 * untouched, and the empty QualifierMetadata list records no qualifiers.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class FoodDefinitionDataMapper_MembersInjector implements MembersInjector<FoodDefinitionDataMapper> {
    @Override
    public void injectMembers(FoodDefinitionDataMapper instance) {
        // No members to inject.
    }
}
