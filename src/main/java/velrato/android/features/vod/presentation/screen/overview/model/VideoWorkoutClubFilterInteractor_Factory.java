/*
 * Implements Dagger's Factory interface for VideoWorkoutClubFilterInteractor; each get call runs
 * the interactor's no-argument constructor, so any work that constructor does repeats per call.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutClubFilterInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds an instance but never hands it out.
    new VideoWorkoutClubFilterInteractor();
    throw null;
  }
}
