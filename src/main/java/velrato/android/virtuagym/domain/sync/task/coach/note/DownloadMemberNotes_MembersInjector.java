/*
 * Dagger-generated MembersInjector for DownloadMemberNotes; with no injected fields, the
 * constructor needs no providers and injectMembers does nothing to the instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadMemberNotes_MembersInjector implements MembersInjector<DownloadMemberNotes> {
  public DownloadMemberNotes_MembersInjector() {
  }

  @Override
  public void injectMembers(DownloadMemberNotes instance) {
  }
}
