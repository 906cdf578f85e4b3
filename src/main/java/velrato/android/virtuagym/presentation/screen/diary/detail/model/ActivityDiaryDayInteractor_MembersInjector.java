/*
 * Dagger members injector for ActivityDiaryDayInteractor. injectMembers does nothing with its
 * argument, so calling it before or after construction leaves the instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDiaryDayInteractor_MembersInjector implements MembersInjector<ActivityDiaryDayInteractor> {
  public ActivityDiaryDayInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDiaryDayInteractor instance) {
  }
}
