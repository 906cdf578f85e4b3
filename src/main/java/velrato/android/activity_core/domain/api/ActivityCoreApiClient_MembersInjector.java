/*
 * Dagger MembersInjector for ActivityCoreApiClient whose injectMembers body is empty, so any call,
 * even with null, changes nothing.
 */
package velrato.android.activity_core.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityCoreApiClient_MembersInjector implements MembersInjector<ActivityCoreApiClient> {
  @Override
  public void injectMembers(ActivityCoreApiClient instance) {
  }
}
