/*
 * Dagger MembersInjector for ObvadorPromotionView; injectMembers leaves the view untouched, so it
 * is harmless to call at any time.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ObvadorPromotionView_MembersInjector implements MembersInjector<ObvadorPromotionView> {
  @Override
  public void injectMembers(ObvadorPromotionView instance) {
    // No members to inject.
  }
}
