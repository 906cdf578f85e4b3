/*
 * Lets Dagger inject members into a DiaryDayStepsDelegateAdapter; the empty injectMembers body
 * sets nothing on the adapter it receives.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayStepsDelegateAdapter_MembersInjector implements MembersInjector<DiaryDayStepsDelegateAdapter> {
  @Override
  public void injectMembers(DiaryDayStepsDelegateAdapter instance) {
  }
}
