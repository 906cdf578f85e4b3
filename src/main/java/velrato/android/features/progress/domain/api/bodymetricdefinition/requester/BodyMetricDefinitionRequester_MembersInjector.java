/*
 * Dagger MembersInjector for BodyMetricDefinitionRequester; injectMembers returns without
 * modifying the instance, so running it before or after use changes nothing.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyMetricDefinitionRequester_MembersInjector implements MembersInjector<BodyMetricDefinitionRequester> {
  @Override
  public void injectMembers(BodyMetricDefinitionRequester instance) {
    // No members to inject.
  }
}
