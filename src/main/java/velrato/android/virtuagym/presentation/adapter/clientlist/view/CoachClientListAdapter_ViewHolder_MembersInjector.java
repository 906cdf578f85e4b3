package velrato.android.virtuagym.presentation.adapter.clientlist.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for the coach client list view holder; this class declares no members to
 * inject.
 */
@DaggerGenerated
@QualifierMetadata
public final class CoachClientListAdapter_ViewHolder_MembersInjector implements MembersInjector<CoachClientListAdapter.ViewHolder> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(CoachClientListAdapter.ViewHolder instance) {
  }
}
