/*
 * Implements Dagger's Factory interface for VideoWorkoutOverviewPresenter; each get call runs the
 * presenter's no-argument constructor, so any work that constructor does repeats per call.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutOverviewPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds an instance but never hands it out.
    new VideoWorkoutOverviewPresenter();
    throw null;
  }
}
