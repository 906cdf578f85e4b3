/*
 * Dagger members injector for BrandAwareChip whose injectMembers writes nothing and never
 * dereferences its argument, so null is accepted.
 */
package velrato.android.common.presentation.widget.chip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareChip_MembersInjector implements MembersInjector<BrandAwareChip> {
  @Override
  public void injectMembers(BrandAwareChip instance) {
    }
}
