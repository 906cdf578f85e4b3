/*
 * Dagger-generated Factory for SendUnsyncedMedicalInfo; get() creates the upload step with its
 * no-argument constructor, and the scope and qualifier metadata annotations are left empty.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendUnsyncedMedicalInfo_Factory implements Factory<SendUnsyncedMedicalInfo> {
  @Override
  public SendUnsyncedMedicalInfo get() {
    new SendUnsyncedMedicalInfo();
    throw null;
  }
}
