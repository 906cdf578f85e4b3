/*
 * Lets Dagger inject members into a TrainingDetailBottomMenuPresenter, but injectMembers has an
 * empty body, so the instance passed in is left untouched.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingDetailBottomMenuPresenter_MembersInjector implements MembersInjector<TrainingDetailBottomMenuPresenter> {
  @Override
  public void injectMembers(TrainingDetailBottomMenuPresenter instance) {
  }
}
