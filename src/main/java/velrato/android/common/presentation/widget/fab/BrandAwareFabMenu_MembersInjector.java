/*
 * Dagger members injector for BrandAwareFabMenu; injectMembers does nothing, so the menu gets no
 * fields set here.
 */
package velrato.android.common.presentation.widget.fab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareFabMenu_MembersInjector implements MembersInjector<BrandAwareFabMenu> {
  @Override
  public void injectMembers(BrandAwareFabMenu instance) {
    }
}
