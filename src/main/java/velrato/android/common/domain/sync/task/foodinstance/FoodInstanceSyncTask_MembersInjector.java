/*
 * Implements Dagger's MembersInjector for FoodInstanceSyncTask with an empty injectMembers, so
 * injecting into an instance sets nothing and leaves it unchanged.
 */
package velrato.android.common.domain.sync.task.foodinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FoodInstanceSyncTask_MembersInjector implements MembersInjector<FoodInstanceSyncTask> {
    @Override
    public void injectMembers(FoodInstanceSyncTask instance) {
    }
}
