package velrato.android.virtuagym.presentation.adapter.workoutcompact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for the workout preview view holder; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class WorkoutPreviewViewHolder_MembersInjector implements MembersInjector<WorkoutPreviewViewHolder> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(WorkoutPreviewViewHolder instance) {
  }
}
