/*
 * Dagger factory for ActivityDiaryDayFuturePlanDayRemoveInteractor. Each get() call builds and
 * returns a new instance through the no-argument constructor, so no instance is cached or shared
 * between callers.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityDiaryDayFuturePlanDayRemoveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityDiaryDayFuturePlanDayRemoveInteractor();
  }
}
