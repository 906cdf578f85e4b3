/*
 * Dagger-generated Factory for SendUpdatedMedicalInfo; get() creates the step with its no-argument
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
public final class SendUpdatedMedicalInfo_Factory implements Factory<SendUpdatedMedicalInfo> {
  @Override
  public SendUpdatedMedicalInfo get() {
    new SendUpdatedMedicalInfo();
    throw null;
  }
}
