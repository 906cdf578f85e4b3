/*
 * Implements Dagger's Factory interface for VideoWorkoutDetailPresenter; get runs the presenter's
 * no-argument constructor on every call, so that constructor's work repeats each time.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutDetailPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds an instance but never hands it out.
    new VideoWorkoutDetailPresenter();
    throw null;
  }
}
