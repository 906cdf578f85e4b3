/*
 * Lets Dagger inject members into a DiaryDayInfoMapper; injectMembers is empty, so it changes
 * nothing on the given instance.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryDayInfoMapper_MembersInjector implements MembersInjector<DiaryDayInfoMapper> {
  @Override
  public void injectMembers(DiaryDayInfoMapper instance) {
  }
}
