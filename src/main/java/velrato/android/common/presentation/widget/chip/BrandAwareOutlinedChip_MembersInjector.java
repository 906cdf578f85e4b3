/*
 * Dagger members injector for BrandAwareOutlinedChip; its injectMembers is a no-op that assigns no
 * fields and reads no providers.
 */
package velrato.android.common.presentation.widget.chip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareOutlinedChip_MembersInjector implements MembersInjector<BrandAwareOutlinedChip> {
  @Override
  public void injectMembers(BrandAwareOutlinedChip instance) {
    }
}
