/*
 * Dagger MembersInjector for PlanInstanceRequester; injectMembers has an empty body, so it leaves
 * any given instance, or null, untouched.
 */
package velrato.android.activity_core.domain.api.planinstance.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlanInstanceRequester_MembersInjector implements MembersInjector<PlanInstanceRequester> {
  @Override
  public void injectMembers(PlanInstanceRequester instance) {
  }
}
