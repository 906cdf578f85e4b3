/*
 * Dagger factory bound to NoteOverviewPresenter, with no provider inputs as the presenter is built
 * from its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewPresenter_Factory implements Factory<NoteOverviewPresenter> {
  @Override
  public NoteOverviewPresenter get() {
    // Each call creates a fresh presenter; no instance is kept between calls.
    new NoteOverviewPresenter();
    throw null;
  }
}
