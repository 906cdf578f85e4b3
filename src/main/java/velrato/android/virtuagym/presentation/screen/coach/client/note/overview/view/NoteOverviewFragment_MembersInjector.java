/*
 * Dagger members injector for NoteOverviewFragment with no providers, as no fragment field is
 * injected through it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewFragment_MembersInjector implements MembersInjector<NoteOverviewFragment> {
  /**
   * Performs no assignments, leaving the fragment as passed in.
   */
  @Override
  public void injectMembers(NoteOverviewFragment instance) {
  }
}
