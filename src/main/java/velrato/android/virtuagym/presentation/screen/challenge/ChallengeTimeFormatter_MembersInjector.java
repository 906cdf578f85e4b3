package velrato.android.virtuagym.presentation.screen.challenge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChallengeTimeFormatter, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChallengeTimeFormatter_MembersInjector implements MembersInjector<ChallengeTimeFormatter> {
}
