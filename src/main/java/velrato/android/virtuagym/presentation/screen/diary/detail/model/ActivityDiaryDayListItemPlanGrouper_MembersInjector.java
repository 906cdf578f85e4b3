/*
 * Dagger members injector for ActivityDiaryDayListItemPlanGrouper. Its injectMembers body is
 * empty, so calling it any number of times, or with null, has no effect.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDiaryDayListItemPlanGrouper_MembersInjector implements MembersInjector<ActivityDiaryDayListItemPlanGrouper> {
  public ActivityDiaryDayListItemPlanGrouper_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDiaryDayListItemPlanGrouper instance) {
  }
}
