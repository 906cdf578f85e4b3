/*
 * Dagger-generated MembersInjector for WorkoutPreviewListItemMapper; the injectMembers body is
 * empty, so calling it leaves the mapper unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutPreviewListItemMapper_MembersInjector implements MembersInjector<WorkoutPreviewListItemMapper> {
  @Override
  public void injectMembers(WorkoutPreviewListItemMapper instance) {
  }
}
