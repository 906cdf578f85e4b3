/*
 * Lets Dagger inject members into a DiaryVideoWorkoutItemInteractor; injectMembers has an empty
 * body and never touches the passed instance.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryVideoWorkoutItemInteractor_MembersInjector implements MembersInjector<DiaryVideoWorkoutItemInteractor> {
  @Override
  public void injectMembers(DiaryVideoWorkoutItemInteractor instance) {
  }
}
