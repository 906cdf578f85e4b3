/*
 * Dagger members injector for AiCoachPromotionBottomSheetFragment; injectMembers is empty, so
 * calling it on a fragment sets no fields and leaves the fragment as it was.
 */
package velrato.android.ui.activity.presentation.widget.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AiCoachPromotionBottomSheetFragment_MembersInjector implements MembersInjector<AiCoachPromotionBottomSheetFragment> {
  @Override
  public void injectMembers(AiCoachPromotionBottomSheetFragment instance) {
  }
}
