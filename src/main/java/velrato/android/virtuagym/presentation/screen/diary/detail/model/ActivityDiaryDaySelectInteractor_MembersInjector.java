/*
 * Dagger members injector for ActivityDiaryDaySelectInteractor. injectMembers leaves its argument
 * untouched, so the interactor needs nothing from it beyond the constructor's work.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDiaryDaySelectInteractor_MembersInjector implements MembersInjector<ActivityDiaryDaySelectInteractor> {
  public ActivityDiaryDaySelectInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDiaryDaySelectInteractor instance) {
  }
}
