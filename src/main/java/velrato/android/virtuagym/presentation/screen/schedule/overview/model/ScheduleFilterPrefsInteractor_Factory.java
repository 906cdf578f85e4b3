/*
 * Dagger Factory whose get returns a fresh ScheduleFilterPrefsInteractor from its no-argument
 * constructor on every call, so two calls yield two distinct objects and nothing is shared between
 * them.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleFilterPrefsInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new ScheduleFilterPrefsInteractor();
  }

  /**
   * Its static initializer builds one factory when the holder class is first initialized, without
   * storing it in any field.
   */
  public static final class InstanceHolder {
    static {
      new ScheduleFilterPrefsInteractor_Factory();
    }
  }
}
