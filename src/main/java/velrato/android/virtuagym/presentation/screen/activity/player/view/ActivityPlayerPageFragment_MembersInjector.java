package velrato.android.virtuagym.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerPageFragment, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerPageFragment_MembersInjector implements MembersInjector<ActivityPlayerPageFragment> {
}
