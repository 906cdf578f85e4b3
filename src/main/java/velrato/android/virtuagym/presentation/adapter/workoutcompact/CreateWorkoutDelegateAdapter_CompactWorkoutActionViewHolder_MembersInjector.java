/*
 * Dagger member injector for the compact workout action view holder of
 * CreateWorkoutDelegateAdapter; its injection method has an empty body, so calling it leaves the
 * holder exactly as it was.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreateWorkoutDelegateAdapter_CompactWorkoutActionViewHolder_MembersInjector implements MembersInjector<CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder instance) {
  }
}
