package velrato.android.virtuagym.presentation.screen.challenge.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChallengeDetailInteractor; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ChallengeDetailInteractor_MembersInjector implements MembersInjector<ChallengeDetailInteractor> {
  @Override
  public void injectMembers(ChallengeDetailInteractor instance) {
  }
}
