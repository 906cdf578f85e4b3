package velrato.android.virtuagym.presentation.screen.challenge.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChallengeDetailInteractor, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChallengeDetailInteractor_MembersInjector implements MembersInjector<ChallengeDetailInteractor> {
}
