/*
 * Dagger members injector for BrandAwareCircle; injectMembers holds no statements, so calling it
 * has no effect on the view.
 */
package velrato.android.common.presentation.widget.circle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareCircle_MembersInjector implements MembersInjector<BrandAwareCircle> {
  @Override
  public void injectMembers(BrandAwareCircle instance) {
    }
}
