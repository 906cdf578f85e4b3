package velrato.android.common.presentation.screen.pro.pricing.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BecomeProInteractor_MembersInjector implements MembersInjector<BecomeProInteractor> {
  /**
   * Sets no fields: the components fill BecomeProInteractor's fields themselves.
   */
  @Override
  public void injectMembers(BecomeProInteractor instance) {
  }
}
