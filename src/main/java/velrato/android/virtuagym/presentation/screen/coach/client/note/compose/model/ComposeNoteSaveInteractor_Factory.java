/*
 * Dagger factory bound to ComposeNoteSaveInteractor; it needs no provider inputs since the
 * interactor is built with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ComposeNoteSaveInteractor_Factory implements Factory<ComposeNoteSaveInteractor> {
  @Override
  public ComposeNoteSaveInteractor get() {
    // A new interactor is constructed on every call, with no caching between calls.
    new ComposeNoteSaveInteractor();
    throw null;
  }
}
