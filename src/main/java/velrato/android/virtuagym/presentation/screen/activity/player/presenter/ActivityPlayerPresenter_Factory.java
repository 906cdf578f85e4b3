/*
 * Dagger factory declared for ActivityPlayerPresenter; it keeps no provider fields, so get() needs
 * no dependencies and builds the presenter with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityPlayerPresenter_Factory implements Factory<ActivityPlayerPresenter> {
  @Override
  public ActivityPlayerPresenter get() {
    new ActivityPlayerPresenter();
    throw null;
  }
}
