/*
 * Dagger-generated MembersInjector for CoachApiClient; its injectMembers body is empty, so calling
 * it has no effect.
 */
package velrato.android.coaching.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachApiClient_MembersInjector implements MembersInjector<CoachApiClient> {
  @Override
  public void injectMembers(CoachApiClient instance) {
  }
}
