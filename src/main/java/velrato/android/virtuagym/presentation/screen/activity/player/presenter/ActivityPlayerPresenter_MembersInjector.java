package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerPresenter, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerPresenter_MembersInjector implements MembersInjector<ActivityPlayerPresenter> {
}
