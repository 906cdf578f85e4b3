/*
 * Lets Dagger inject members into a DiaryDayVideoWorkoutDelegateAdapter; injectMembers does
 * nothing, so the adapter's state is unchanged afterwards.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayVideoWorkoutDelegateAdapter_MembersInjector implements MembersInjector<DiaryDayVideoWorkoutDelegateAdapter> {
  @Override
  public void injectMembers(DiaryDayVideoWorkoutDelegateAdapter instance) {
  }
}
