package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChallengeDetailPresenter; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ChallengeDetailPresenter_MembersInjector implements MembersInjector<ChallengeDetailPresenter> {
  @Override
  public void injectMembers(ChallengeDetailPresenter instance) {
  }
}
