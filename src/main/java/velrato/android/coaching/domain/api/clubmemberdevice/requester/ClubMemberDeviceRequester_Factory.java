/*
 * Dagger factory for ClubMemberDeviceRequester with no scope or qualifier; the factory keeps no
 * fields, so it holds no state between calls.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMemberDeviceRequester_Factory implements Factory {
  /**
   * Being unscoped, two calls to get() yield two distinct requester objects.
   */
  @Override
  public final Object get() {
    // A new instance is built and returned here.
    return new ClubMemberDeviceRequester();
  }
}
