/*
 * Meets Dagger's MembersInjector contract for InsertFoodBarcodes; injectMembers returns without
 * changes, and the empty QualifierMetadata list means no qualifiers apply.
 */
package velrato.android.common.domain.db.foodbarcode.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class InsertFoodBarcodes_MembersInjector implements MembersInjector<InsertFoodBarcodes> {
    @Override
    public void injectMembers(InsertFoodBarcodes instance) {
        // No members to inject.
    }
}
