/*
 * Dagger members injector for BrandAwareCheckBox; injectMembers has an empty body, so any instance
 * passed in, even null, is left untouched.
 */
package velrato.android.common.presentation.widget.checkbox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareCheckBox_MembersInjector implements MembersInjector<BrandAwareCheckBox> {
  @Override
  public void injectMembers(BrandAwareCheckBox instance) {
    }
}
