/*
 * Dagger members injector for WorkoutImageViewHolder, nested in JalsaRelImagesAdapter;
 * injectMembers throws UnsupportedOperationException for any holder, so none of its fields are set
 * here.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelImagesAdapter_WorkoutImageViewHolder_MembersInjector implements MembersInjector<JalsaRelImagesAdapter.WorkoutImageViewHolder> {
  @Override
  public void injectMembers(JalsaRelImagesAdapter.WorkoutImageViewHolder instance) {
    throw new UnsupportedOperationException();
  }
}
