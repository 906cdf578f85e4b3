/*
 * Dagger members injector for BrandAwareFab; its injectMembers body is empty and assigns nothing
 * to the button.
 */
package velrato.android.common.presentation.widget.fab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareFab_MembersInjector implements MembersInjector<BrandAwareFab> {
  @Override
  public void injectMembers(BrandAwareFab instance) {
    }
}
