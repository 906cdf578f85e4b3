/*
 * Meets Dagger's MembersInjector contract for FoodDefinitionRepository; injectMembers changes
 * nothing on the instance, and the empty QualifierMetadata list means no qualifiers apply.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class FoodDefinitionRepository_MembersInjector implements MembersInjector<FoodDefinitionRepository> {
    @Override
    public void injectMembers(FoodDefinitionRepository instance) {
        // No members to inject.
    }
}
