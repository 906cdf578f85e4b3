/*
 * Dagger factory bound to NoteOverviewInteractor; it takes no provider inputs because the
 * interactor has a no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewInteractor_Factory implements Factory<NoteOverviewInteractor> {
  @Override
  public NoteOverviewInteractor get() {
    // Constructs a new interactor on every call, with nothing cached between calls.
    new NoteOverviewInteractor();
    throw null;
  }
}
