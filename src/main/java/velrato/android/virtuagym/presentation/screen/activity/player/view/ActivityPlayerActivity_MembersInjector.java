package velrato.android.virtuagym.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerActivity, with no injected members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerActivity_MembersInjector implements MembersInjector<ActivityPlayerActivity> {
}
