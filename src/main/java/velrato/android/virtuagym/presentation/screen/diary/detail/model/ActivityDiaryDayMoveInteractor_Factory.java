/*
 * Dagger factory for ActivityDiaryDayMoveInteractor. Every get() call returns a freshly
 * constructed interactor, and a nested holder class creates one factory instance when the class
 * loads.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityDiaryDayMoveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityDiaryDayMoveInteractor();
  }

  /**
   * The JVM runs this static block once, on the holder's first use, which constructs a single
   * factory.
   */
  public static final class InstanceHolder {
    static {
      new ActivityDiaryDayMoveInteractor_Factory();
    }
  }
}
