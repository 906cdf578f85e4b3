/*
 * Lets Dagger inject members into a DiaryPresenter; injectMembers is empty, so the presenter comes
 * back with no fields set.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryPresenter_MembersInjector implements MembersInjector<DiaryPresenter> {
  @Override
  public void injectMembers(DiaryPresenter instance) {
  }
}
