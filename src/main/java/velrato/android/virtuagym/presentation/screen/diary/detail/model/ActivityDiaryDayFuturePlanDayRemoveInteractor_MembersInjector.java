/*
 * Dagger members injector for ActivityDiaryDayFuturePlanDayRemoveInteractor. Its injectMembers
 * body is empty, so passing any instance, even null, changes no field and throws nothing.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDiaryDayFuturePlanDayRemoveInteractor_MembersInjector implements MembersInjector<ActivityDiaryDayFuturePlanDayRemoveInteractor> {
  public ActivityDiaryDayFuturePlanDayRemoveInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDiaryDayFuturePlanDayRemoveInteractor instance) {
  }
}
