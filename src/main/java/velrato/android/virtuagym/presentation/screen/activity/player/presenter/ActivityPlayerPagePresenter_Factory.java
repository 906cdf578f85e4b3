/*
 * Dagger factory for ActivityPlayerPagePresenter; get() takes no dependencies and returns a new
 * presenter from the no-argument constructor on every call, so callers never share an instance.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityPlayerPagePresenter_Factory implements Factory<ActivityPlayerPagePresenter> {
  @Override
  public ActivityPlayerPagePresenter get() {
    return new ActivityPlayerPagePresenter();
  }
}
