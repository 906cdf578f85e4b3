/*
 * Lets Dagger inject members into DiaryDayExternalActivitiesDelegateAdapter's nested ViewHolder;
 * the empty injectMembers body sets no fields on the holder it is given.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayExternalActivitiesDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<DiaryDayExternalActivitiesDelegateAdapter.ViewHolder> {
  @Override
  public void injectMembers(DiaryDayExternalActivitiesDelegateAdapter.ViewHolder instance) {
  }
}
