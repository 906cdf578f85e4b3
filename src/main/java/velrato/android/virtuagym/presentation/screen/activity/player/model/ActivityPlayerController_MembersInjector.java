package velrato.android.virtuagym.presentation.screen.activity.player.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerController, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerController_MembersInjector implements MembersInjector<ActivityPlayerController> {
}
