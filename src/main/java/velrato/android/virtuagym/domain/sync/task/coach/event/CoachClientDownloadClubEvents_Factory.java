/*
 * Dagger-generated Factory for CoachClientDownloadClubEvents; get() creates the download step with
 * its no-argument constructor, and the scope and qualifier metadata annotations are left empty.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientDownloadClubEvents_Factory implements Factory<CoachClientDownloadClubEvents> {
  @Override
  public CoachClientDownloadClubEvents get() {
    new CoachClientDownloadClubEvents();
    throw null;
  }
}
