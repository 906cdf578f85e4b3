/*
 * Dagger MembersInjector for SendUpdatedPlanDefinitions; injectMembers has an empty body, so
 * applying it to an instance sets no fields and has no effect.
 */
package velrato.android.activity_core.domain.sync.elralor.send;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SendUpdatedPlanDefinitions_MembersInjector implements MembersInjector<SendUpdatedPlanDefinitions> {
  @Override
  public void injectMembers(SendUpdatedPlanDefinitions instance) {
  }
}
