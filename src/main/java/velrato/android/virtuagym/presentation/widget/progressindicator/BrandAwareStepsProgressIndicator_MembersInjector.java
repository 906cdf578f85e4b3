/*
 * Dagger members injector for BrandAwareStepsProgressIndicator. Its injectMembers sets nothing, so
 * any instance passed in is left exactly as it was.
 */
package velrato.android.virtuagym.presentation.widget.progressindicator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BrandAwareStepsProgressIndicator_MembersInjector implements MembersInjector<BrandAwareStepsProgressIndicator> {
  @Override
  public void injectMembers(BrandAwareStepsProgressIndicator instance) {
  }
}
