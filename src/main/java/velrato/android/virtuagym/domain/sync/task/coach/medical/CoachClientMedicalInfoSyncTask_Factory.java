/*
 * Dagger-generated Factory for CoachClientMedicalInfoSyncTask; get() builds the medical sync task
 * through its no-argument constructor, and the scope and qualifier metadata annotations carry no
 * values.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientMedicalInfoSyncTask_Factory implements Factory<CoachClientMedicalInfoSyncTask> {
  @Override
  public CoachClientMedicalInfoSyncTask get() {
    new CoachClientMedicalInfoSyncTask();
    throw null;
  }
}
