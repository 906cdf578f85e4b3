/*
 * Dagger-generated Factory binding for CheckInBarcodeRepository. The empty scope and qualifier
 * metadata mark it as an unscoped, unqualified binding.
 */
package velrato.android.common.domain.db.checkinbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInBarcodeRepository_Factory implements Factory<CheckInBarcodeRepository> {
  @Override
  public CheckInBarcodeRepository get() {
    // Uses the no-argument constructor, so the factory supplies no dependencies.
    new CheckInBarcodeRepository();
    throw null;
  }
}
