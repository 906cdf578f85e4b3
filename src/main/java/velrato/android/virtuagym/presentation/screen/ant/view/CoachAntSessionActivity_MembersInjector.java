package velrato.android.virtuagym.presentation.screen.ant.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for CoachAntSessionActivity, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class CoachAntSessionActivity_MembersInjector implements MembersInjector<CoachAntSessionActivity> {
}
