/*
 * Dagger members injector for MedicalInfoFactory; injectMembers is empty, so calling it with any
 * instance, or null, has no effect.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MedicalInfoFactory_MembersInjector implements MembersInjector<MedicalInfoFactory> {
  @Override
  public final void injectMembers(final MedicalInfoFactory instance) {
  }
}
