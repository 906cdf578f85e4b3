/*
 * Dagger members injector for ActivityDiaryDayItemMapper. Its injectMembers has an empty body, so
 * any instance passed in, or null, is left exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDiaryDayItemMapper_MembersInjector implements MembersInjector<ActivityDiaryDayItemMapper> {
  public ActivityDiaryDayItemMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDiaryDayItemMapper instance) {
  }
}
