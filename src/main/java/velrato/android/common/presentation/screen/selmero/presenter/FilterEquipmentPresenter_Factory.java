/*
 * Dagger factory for the equipment filter presenter, which takes no dependencies; get() never
 * returns the presenter it constructs.
 */
package velrato.android.common.presentation.screen.selmero.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterEquipmentPresenter_Factory implements Factory {
  /**
   * Because this throws, callers cannot obtain a presenter through this factory.
   */
  @Override
  public final Object get() {
    // Builds the instance, then always fails with a NullPointerException.
    new FilterEquipmentPresenter();
    throw null;
  }
}
