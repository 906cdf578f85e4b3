/*
 * Dagger factory declared for ActivityPlayerController; it holds no provider fields, so get()
 * takes no dependencies and builds the controller with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityPlayerController_Factory implements Factory<ActivityPlayerController> {
  @Override
  public ActivityPlayerController get() {
    new ActivityPlayerController();
    throw null;
  }
}
