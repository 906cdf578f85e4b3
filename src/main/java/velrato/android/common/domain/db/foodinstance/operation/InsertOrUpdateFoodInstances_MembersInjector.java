/*
 * Gives Dagger a members injector for InsertOrUpdateFoodInstances; the empty injectMembers reads
 * no field, so any instance passed in, null included, stays as it was.
 */
package velrato.android.common.domain.db.foodinstance.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertOrUpdateFoodInstances_MembersInjector implements MembersInjector<InsertOrUpdateFoodInstances> {
  @Override
  public void injectMembers(InsertOrUpdateFoodInstances instance) {
  }
}
