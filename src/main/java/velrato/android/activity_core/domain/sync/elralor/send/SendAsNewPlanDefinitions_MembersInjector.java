/*
 * Dagger MembersInjector for SendAsNewPlanDefinitions with an empty injectMembers; that type's
 * fields are set by injectSendAsNewPlanDefinitions in the database operation component instead.
 */
package velrato.android.activity_core.domain.sync.elralor.send;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SendAsNewPlanDefinitions_MembersInjector implements MembersInjector<SendAsNewPlanDefinitions> {
  @Override
  public void injectMembers(SendAsNewPlanDefinitions instance) {
  }
}
