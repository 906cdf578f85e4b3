/*
 * Dagger members injector for BrandAwareBaseDialog; its injectMembers contains no statements, so
 * the dialog gets no fields set here.
 */
package velrato.android.common.presentation.widget.dialog.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareBaseDialog_MembersInjector implements MembersInjector<BrandAwareBaseDialog> {
  @Override
  public void injectMembers(BrandAwareBaseDialog instance) {
    }
}
