/*
 * Dagger-generated MembersInjector for DownloadMedicalInfo; with no injected fields, the
 * constructor needs no providers and injectMembers does nothing to the instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadMedicalInfo_MembersInjector implements MembersInjector<DownloadMedicalInfo> {
  public DownloadMedicalInfo_MembersInjector() {
  }

  @Override
  public void injectMembers(DownloadMedicalInfo instance) {
  }
}
