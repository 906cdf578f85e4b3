/*
 * Dagger members injector for NoteOverviewInteractor that keeps no providers, since no interactor
 * field is injected.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewInteractor_MembersInjector implements MembersInjector<NoteOverviewInteractor> {
  /**
   * Empty body, so the interactor's state is not touched.
   */
  @Override
  public void injectMembers(NoteOverviewInteractor instance) {
  }
}
