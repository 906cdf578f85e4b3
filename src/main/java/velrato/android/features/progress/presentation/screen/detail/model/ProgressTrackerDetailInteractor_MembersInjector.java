/*
 * Dagger members injector for ProgressTrackerDetailInteractor; injectMembers leaves the instance
 * untouched, so no fields or methods are set on it after construction.
 */
package velrato.android.features.progress.presentation.screen.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProgressTrackerDetailInteractor_MembersInjector implements MembersInjector<ProgressTrackerDetailInteractor> {
  @Override
  public void injectMembers(ProgressTrackerDetailInteractor instance) {
  }
}
