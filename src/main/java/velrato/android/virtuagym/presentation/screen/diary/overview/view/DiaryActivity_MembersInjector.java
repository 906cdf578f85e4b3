/*
 * Lets Dagger inject members into a DiaryActivity; the empty injectMembers body sets nothing on
 * the activity it receives.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryActivity_MembersInjector implements MembersInjector<DiaryActivity> {
  @Override
  public void injectMembers(DiaryActivity instance) {
  }
}
