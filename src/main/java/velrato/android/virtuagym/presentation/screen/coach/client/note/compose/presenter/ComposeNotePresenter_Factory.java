/*
 * Dagger factory bound to ComposeNotePresenter, with no provider inputs because the presenter uses
 * a no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ComposeNotePresenter_Factory implements Factory<ComposeNotePresenter> {
  @Override
  public ComposeNotePresenter get() {
    // Builds a fresh presenter on each call; no instance is kept between calls.
    new ComposeNotePresenter();
    throw null;
  }
}
