/*
 * Meets Dagger's MembersInjector contract for ProPricingPresenter with an empty injectMembers, so
 * calling it on any instance, even null, has no effect.
 */
package velrato.android.common.presentation.screen.pro.pricing.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProPricingPresenter_MembersInjector implements MembersInjector<ProPricingPresenter> {
  /**
   * Sets no fields: the components fill ProPricingPresenter's fields themselves.
   */
  @Override
  public void injectMembers(ProPricingPresenter instance) {
  }
}
