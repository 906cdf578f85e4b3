/*
 * Dagger members injector for MedicalInfoDataMapper; injectMembers does nothing, so any instance,
 * null included, comes out untouched.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MedicalInfoDataMapper_MembersInjector implements MembersInjector<MedicalInfoDataMapper> {
  @Override
  public final void injectMembers(final MedicalInfoDataMapper instance) {
  }
}
