/*
 * Dagger factory tied to ActivityDiaryDayInteractor and marked with empty qualifier and scope
 * metadata. Its get() invokes that class's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityDiaryDayInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityDiaryDayInteractor();
    throw null;
  }
}
