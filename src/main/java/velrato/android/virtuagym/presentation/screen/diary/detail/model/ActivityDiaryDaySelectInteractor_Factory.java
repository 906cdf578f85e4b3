/*
 * Dagger factory for ActivityDiaryDaySelectInteractor. Each get() returns a new instance made by
 * the no-argument constructor, so two calls never give the same object.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityDiaryDaySelectInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityDiaryDaySelectInteractor();
  }
}
