/*
 * Lets Dagger inject members into DiaryDayWorkoutDelegateAdapter's nested ViewHolder;
 * injectMembers is empty, so the holder passed in keeps its current state.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayWorkoutDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<DiaryDayWorkoutDelegateAdapter.ViewHolder> {
  @Override
  public void injectMembers(DiaryDayWorkoutDelegateAdapter.ViewHolder instance) {
  }
}
