/*
 * Dagger members injector for CheckInBarcodeRepository. injectMembers leaves the instance it is
 * given as it is: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.checkinbarcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckInBarcodeRepository_MembersInjector implements MembersInjector<CheckInBarcodeRepository> {
  @Override
  public void injectMembers(CheckInBarcodeRepository instance) {
  }
}
