/*
 * Gives Dagger a members injector for InsertFoodInstances; injectMembers has an empty body, so any
 * instance, even null, is left unchanged.
 */
package velrato.android.common.domain.db.foodinstance.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertFoodInstances_MembersInjector implements MembersInjector<InsertFoodInstances> {
  @Override
  public void injectMembers(InsertFoodInstances instance) {
  }
}
