/*
 * Dagger factory for ActivityDiaryDaySelector. Every get() builds a new selector with the
 * no-argument constructor, and the nested holder constructs one factory when that holder class is
 * initialized.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityDiaryDaySelector_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityDiaryDaySelector();
  }

  /**
   * Class initialization runs this static block once per class loader, so the factory here is
   * constructed only once.
   */
  public static final class InstanceHolder {
    static {
      new ActivityDiaryDaySelector_Factory();
    }
  }
}
