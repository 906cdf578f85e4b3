/*
 * Gives Dagger a MembersInjector for the nested SelectedCoachClientAdapter.ViewHolder type; its
 * injectMembers call is empty, so a view holder passed in keeps its current field values.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectedCoachClientAdapter_ViewHolder_MembersInjector implements MembersInjector<SelectedCoachClientAdapter.ViewHolder> {
  @Override
  public final void injectMembers(SelectedCoachClientAdapter.ViewHolder instance) {
  }
}
