/*
 * Dagger factory for BottomSheetFilterOptionAdapter; get creates a separate adapter with the
 * no-argument constructor on every call, so callers never share one adapter.
 */
package velrato.android.common.presentation.widget.filterbottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BottomSheetFilterOptionAdapter_Factory implements Factory<BottomSheetFilterOptionAdapter> {
  @Override
  public BottomSheetFilterOptionAdapter get() {
    return new BottomSheetFilterOptionAdapter();
  }
}
