/*
 * Lets Dagger inject members into a DiaryDayGpsPathDelegateAdapter; injectMembers is empty, so the
 * adapter passed in is left untouched.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayGpsPathDelegateAdapter_MembersInjector implements MembersInjector<DiaryDayGpsPathDelegateAdapter> {
  @Override
  public void injectMembers(DiaryDayGpsPathDelegateAdapter instance) {
  }
}
