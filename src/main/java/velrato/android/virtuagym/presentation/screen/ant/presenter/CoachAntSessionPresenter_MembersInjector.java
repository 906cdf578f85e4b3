package velrato.android.virtuagym.presentation.screen.ant.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for CoachAntSessionPresenter, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class CoachAntSessionPresenter_MembersInjector implements MembersInjector<CoachAntSessionPresenter> {
}
