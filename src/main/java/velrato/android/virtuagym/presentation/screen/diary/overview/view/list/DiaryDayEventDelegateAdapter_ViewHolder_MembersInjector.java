/*
 * Lets Dagger inject members into DiaryDayEventDelegateAdapter's nested ViewHolder; injectMembers
 * has an empty body and changes nothing on its argument.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayEventDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<DiaryDayEventDelegateAdapter.ViewHolder> {
  @Override
  public void injectMembers(DiaryDayEventDelegateAdapter.ViewHolder instance) {
  }
}
