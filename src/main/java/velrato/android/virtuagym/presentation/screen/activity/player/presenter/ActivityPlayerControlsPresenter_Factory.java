/*
 * Dagger factory declared for ActivityPlayerControlsPresenter; with no provider fields to read,
 * get() depends on nothing else in the graph and calls the presenter's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityPlayerControlsPresenter_Factory implements Factory<ActivityPlayerControlsPresenter> {
  @Override
  public ActivityPlayerControlsPresenter get() {
    new ActivityPlayerControlsPresenter();
    throw null;
  }
}
