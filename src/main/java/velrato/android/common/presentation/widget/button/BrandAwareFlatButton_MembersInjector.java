package velrato.android.common.presentation.widget.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareFlatButton_MembersInjector implements MembersInjector<BrandAwareFlatButton> {
  /**
   * Sets no fields: the components fill BrandAwareFlatButton's fields themselves.
   */
  @Override
  public void injectMembers(BrandAwareFlatButton instance) {
  }
}
