/*
 * Dagger MembersInjector for SendDeletedPlanDefinitions; injectMembers has an empty body, so
 * applying it to an instance sets no fields and has no effect.
 */
package velrato.android.activity_core.domain.sync.elralor.send;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SendDeletedPlanDefinitions_MembersInjector implements MembersInjector<SendDeletedPlanDefinitions> {
  @Override
  public void injectMembers(SendDeletedPlanDefinitions instance) {
  }
}
