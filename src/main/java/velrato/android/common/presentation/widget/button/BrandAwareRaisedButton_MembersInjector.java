package velrato.android.common.presentation.widget.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareRaisedButton_MembersInjector implements MembersInjector<BrandAwareRaisedButton> {
  /**
   * Sets no fields: the components fill BrandAwareRaisedButton's fields themselves.
   */
  @Override
  public void injectMembers(BrandAwareRaisedButton instance) {
  }
}
