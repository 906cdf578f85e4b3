/*
 * Dagger members injector for InsertOrDeletePlanDefinitions; injectMembers has an empty body, so
 * it writes no fields and the passed instance stays unchanged.
 */
package velrato.android.activity_core.domain.sync.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertOrDeletePlanDefinitions_MembersInjector implements MembersInjector<InsertOrDeletePlanDefinitions> {
  @Override
  public void injectMembers(final InsertOrDeletePlanDefinitions instance) {}
}
