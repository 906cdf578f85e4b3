/*
 * Dagger members injector for the equipment filter presenter; injectMembers performs no
 * assignments on the instance.
 */
package velrato.android.common.presentation.screen.selmero.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FilterEquipmentPresenter_MembersInjector implements MembersInjector<FilterEquipmentPresenter> {
  @Override
  public void injectMembers(FilterEquipmentPresenter instance) {
  }
}
