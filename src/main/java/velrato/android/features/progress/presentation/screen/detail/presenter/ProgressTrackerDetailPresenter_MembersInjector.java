/*
 * Dagger members injector for ProgressTrackerDetailPresenter; injectMembers leaves the instance
 * untouched, so no fields or methods are set on it after construction.
 */
package velrato.android.features.progress.presentation.screen.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProgressTrackerDetailPresenter_MembersInjector implements MembersInjector<ProgressTrackerDetailPresenter> {
  @Override
  public void injectMembers(ProgressTrackerDetailPresenter instance) {
  }
}
