/*
 * Dagger-generated MembersInjector for CoachClientRequester; its injectMembers body is empty, so
 * calling it leaves the instance unchanged.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientRequester_MembersInjector implements MembersInjector<CoachClientRequester> {
  @Override
  public void injectMembers(CoachClientRequester instance) {
  }
}
