/*
 * Dagger-generated Factory for DownloadMedicalInfo; get() creates the step with its no-argument
 * constructor, and the scope and qualifier metadata annotations are left empty.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadMedicalInfo_Factory implements Factory<DownloadMedicalInfo> {
  @Override
  public DownloadMedicalInfo get() {
    new DownloadMedicalInfo();
    throw null;
  }
}
