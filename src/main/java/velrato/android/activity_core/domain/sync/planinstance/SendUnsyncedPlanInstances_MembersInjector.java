/*
 * Dagger MembersInjector for SendUnsyncedPlanInstances; injectMembers has an empty body, so
 * applying it to an instance sets no fields and has no effect.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SendUnsyncedPlanInstances_MembersInjector implements MembersInjector<SendUnsyncedPlanInstances> {
  @Override
  public void injectMembers(SendUnsyncedPlanInstances instance) {
  }
}
