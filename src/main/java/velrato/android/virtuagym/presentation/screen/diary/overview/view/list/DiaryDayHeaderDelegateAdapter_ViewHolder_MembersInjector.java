/*
 * Lets Dagger inject members into DiaryDayHeaderDelegateAdapter's nested ViewHolder; injectMembers
 * has an empty body and leaves the holder unchanged.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayHeaderDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<DiaryDayHeaderDelegateAdapter.ViewHolder> {
  @Override
  public void injectMembers(DiaryDayHeaderDelegateAdapter.ViewHolder instance) {
  }
}
