package velrato.android.virtuagym.presentation.screen.challenge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChallengeTimeFormatter; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ChallengeTimeFormatter_MembersInjector implements MembersInjector<ChallengeTimeFormatter> {
  @Override
  public void injectMembers(ChallengeTimeFormatter instance) {
  }
}
