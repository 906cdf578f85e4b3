/*
 * Dagger members injector for ComposeNotePresenter that has no providers, since no presenter field
 * is injected.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ComposeNotePresenter_MembersInjector implements MembersInjector<ComposeNotePresenter> {
  /**
   * Sets nothing, so the presenter passed in stays unchanged.
   */
  @Override
  public void injectMembers(ComposeNotePresenter instance) {
  }
}
