package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChallengeDetailPresenter, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChallengeDetailPresenter_MembersInjector implements MembersInjector<ChallengeDetailPresenter> {
}
