/*
 * Dagger members injector for ChallengeInformationFragment; injectMembers has an empty body, so
 * injecting a fragment sets no fields and has no effect.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChallengeInformationFragment_MembersInjector implements MembersInjector<ChallengeInformationFragment> {
  @Override
  public void injectMembers(ChallengeInformationFragment instance) {
  }
}
