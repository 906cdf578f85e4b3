/*
 * Dagger factory for MedicalInfoFactory; being unscoped and unqualified and holding no fields, it
 * gives each caller of get() its own instance.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MedicalInfoFactory_Factory implements Factory {
  @Override
  public final Object get() {
    // A new instance is built and returned.
    return new MedicalInfoFactory();
  }
}
