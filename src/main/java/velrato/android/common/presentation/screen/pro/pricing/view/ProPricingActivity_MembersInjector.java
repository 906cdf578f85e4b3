package velrato.android.common.presentation.screen.pro.pricing.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProPricingActivity_MembersInjector implements MembersInjector<ProPricingActivity> {
  /**
   * Sets no fields: the components fill ProPricingActivity's fields themselves.
   */
  @Override
  public void injectMembers(ProPricingActivity instance) {
  }
}
