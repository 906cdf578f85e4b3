/*
 * Dagger members injector for InsertOrUpdateFoodDefinitions; injectMembers returns at once without
 * touching the instance, and the empty QualifierMetadata list records no qualifiers.
 */
package velrato.android.common.domain.db.fooddefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class InsertOrUpdateFoodDefinitions_MembersInjector implements MembersInjector<InsertOrUpdateFoodDefinitions> {
    @Override
    public void injectMembers(InsertOrUpdateFoodDefinitions instance) {
        // No members to inject.
    }
}
