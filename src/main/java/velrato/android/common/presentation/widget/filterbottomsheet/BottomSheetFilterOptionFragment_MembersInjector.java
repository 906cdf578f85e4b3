/*
 * Dagger members injector for BottomSheetFilterOptionFragment; injectMembers holds no statements,
 * so it sets nothing on the fragment and ignores a null.
 */
package velrato.android.common.presentation.widget.filterbottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BottomSheetFilterOptionFragment_MembersInjector implements MembersInjector<BottomSheetFilterOptionFragment> {
  @Override
  public void injectMembers(BottomSheetFilterOptionFragment instance) {
    }
}
