/*
 * Meets Dagger's MembersInjector contract for BrandAwareRoundedButton with an empty injectMembers,
 * so calling it on any instance, even null, has no effect.
 */
package velrato.android.common.presentation.widget.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareRoundedButton_MembersInjector implements MembersInjector<BrandAwareRoundedButton> {
  /**
   * Sets no fields: the components fill BrandAwareRoundedButton's fields themselves.
   */
  @Override
  public void injectMembers(BrandAwareRoundedButton instance) {
  }
}
