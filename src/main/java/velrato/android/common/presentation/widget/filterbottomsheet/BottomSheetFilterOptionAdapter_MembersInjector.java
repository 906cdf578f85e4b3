/*
 * Dagger members injector for BottomSheetFilterOptionAdapter; injectMembers is empty, so an
 * adapter from the factory above comes out of it unchanged.
 */
package velrato.android.common.presentation.widget.filterbottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BottomSheetFilterOptionAdapter_MembersInjector implements MembersInjector<BottomSheetFilterOptionAdapter> {
  @Override
  public void injectMembers(BottomSheetFilterOptionAdapter instance) {
    }
}
