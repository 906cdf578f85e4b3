/*
 * Dagger-generated Factory for DownloadMemberNotes; get() creates the download step with its
 * no-argument constructor, and the scope and qualifier metadata annotations are left empty.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadMemberNotes_Factory implements Factory<DownloadMemberNotes> {
  @Override
  public DownloadMemberNotes get() {
    new DownloadMemberNotes();
    throw null;
  }
}
