/*
 * Dagger members injector for ProgressTrackerDetailActivity; injectMembers leaves the activity
 * untouched, so no fields or methods are set on it after creation.
 */
package velrato.android.features.progress.presentation.screen.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProgressTrackerDetailActivity_MembersInjector implements MembersInjector<ProgressTrackerDetailActivity> {
  @Override
  public void injectMembers(ProgressTrackerDetailActivity instance) {
  }
}
