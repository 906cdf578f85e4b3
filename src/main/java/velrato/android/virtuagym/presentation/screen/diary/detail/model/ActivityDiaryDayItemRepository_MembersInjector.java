/*
 * Dagger members injector for ActivityDiaryDayItemRepository. injectMembers performs no
 * assignments, so the repository's state after injection equals its state straight after
 * construction.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDiaryDayItemRepository_MembersInjector implements MembersInjector<ActivityDiaryDayItemRepository> {
  public ActivityDiaryDayItemRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDiaryDayItemRepository instance) {
  }
}
