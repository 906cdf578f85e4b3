package velrato.android.common.presentation.screen.pro.pricing.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProIabInteractor_MembersInjector implements MembersInjector<ProIabInteractor> {
  /**
   * Sets no fields: the components fill ProIabInteractor's fields themselves.
   */
  @Override
  public void injectMembers(ProIabInteractor instance) {
  }
}
