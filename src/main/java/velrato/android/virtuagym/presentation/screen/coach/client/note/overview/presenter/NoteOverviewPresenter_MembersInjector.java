/*
 * Dagger members injector for NoteOverviewPresenter; it has no providers because the presenter has
 * no injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewPresenter_MembersInjector implements MembersInjector<NoteOverviewPresenter> {
  /**
   * Sets no fields, so the presenter comes out unchanged.
   */
  @Override
  public void injectMembers(NoteOverviewPresenter instance) {
  }
}
