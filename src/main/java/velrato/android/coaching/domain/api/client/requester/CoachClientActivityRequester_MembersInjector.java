/*
 * Dagger-generated MembersInjector for CoachClientActivityRequester; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientActivityRequester_MembersInjector implements MembersInjector<CoachClientActivityRequester> {
  @Override
  public void injectMembers(CoachClientActivityRequester instance) {
  }
}
