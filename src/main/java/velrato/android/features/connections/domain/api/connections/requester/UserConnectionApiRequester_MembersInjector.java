/*
 * Dagger members injector for UserConnectionApiRequester; injectMembers has an empty body, so it
 * sets nothing on the instance passed in.
 */
package velrato.android.features.connections.domain.api.connections.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserConnectionApiRequester_MembersInjector implements MembersInjector<UserConnectionApiRequester> {
  @Override
  public void injectMembers(UserConnectionApiRequester instance) {
  }
}
