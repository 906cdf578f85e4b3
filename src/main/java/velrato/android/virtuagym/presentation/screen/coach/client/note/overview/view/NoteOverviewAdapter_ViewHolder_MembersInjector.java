/*
 * Dagger members injector for the nested NoteOverviewAdapter.ViewHolder; it keeps no providers,
 * since the view holder receives no injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewAdapter_ViewHolder_MembersInjector implements MembersInjector<NoteOverviewAdapter.ViewHolder> {
  /**
   * Empty body, so injecting into a view holder changes nothing.
   */
  @Override
  public void injectMembers(NoteOverviewAdapter.ViewHolder instance) {
  }
}
