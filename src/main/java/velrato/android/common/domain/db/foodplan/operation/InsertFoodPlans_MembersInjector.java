/*
 * Members injector for InsertFoodPlans; the empty injectMembers changes nothing, even for a null
 * instance.
 */
package velrato.android.common.domain.db.foodplan.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertFoodPlans_MembersInjector implements MembersInjector<InsertFoodPlans> {
  @Override
  public void injectMembers(InsertFoodPlans instance) {
  }
}
