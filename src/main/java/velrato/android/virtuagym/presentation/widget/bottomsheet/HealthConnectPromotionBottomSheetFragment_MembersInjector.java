/*
 * Implements Dagger member injection for HealthConnectPromotionBottomSheetFragment with an empty
 * injectMembers body, so calling it changes nothing on the fragment and accepts null without
 * throwing.
 */
package velrato.android.virtuagym.presentation.widget.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnectPromotionBottomSheetFragment_MembersInjector implements MembersInjector<HealthConnectPromotionBottomSheetFragment> {
  @Override
  public void injectMembers(HealthConnectPromotionBottomSheetFragment instance) {
  }
}
