/*
 * Dagger members injector for the equipment filter adapter's nested view holder; injectMembers
 * performs no assignments, so each holder keeps its constructed state.
 */
package velrato.android.common.presentation.screen.selmero.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FilterEquipmentAdapter_ViewHolder_MembersInjector implements MembersInjector<FilterEquipmentAdapter.ViewHolder> {
  @Override
  public void injectMembers(FilterEquipmentAdapter.ViewHolder instance) {
  }
}
