/*
 * Dagger MembersInjector for ObvadorPromotionBottomSheetFragment; injectMembers returns without
 * changing the fragment, and the injector itself stores nothing between calls.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ObvadorPromotionBottomSheetFragment_MembersInjector implements MembersInjector<ObvadorPromotionBottomSheetFragment> {
  @Override
  public void injectMembers(ObvadorPromotionBottomSheetFragment instance) {
    // No members to inject.
  }
}
