/*
 * Dagger factory for NoteOverviewNoteItemMapper that needs no dependencies, because the mapper has
 * a no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class NoteOverviewNoteItemMapper_Factory implements Factory<NoteOverviewNoteItemMapper> {
  /**
   * Returns a new mapper on every call, so two callers never share one mapper through this method.
   */
  @Override
  public NoteOverviewNoteItemMapper get() {
    return new NoteOverviewNoteItemMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first access to this holder class, not
   * when the outer factory loads.
   */
  public static final class InstanceHolder {
    private static final NoteOverviewNoteItemMapper_Factory INSTANCE = new NoteOverviewNoteItemMapper_Factory();
  }
}
