/*
 * Dagger members injector for ComposeNoteActivity with no providers, because the activity gets no
 * injected fields from it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ComposeNoteActivity_MembersInjector implements MembersInjector<ComposeNoteActivity> {
  /**
   * Does no work, leaving the activity exactly as it was given.
   */
  @Override
  public void injectMembers(ComposeNoteActivity instance) {
  }
}
