/*
 * Dagger members injector for InsertCheckInBarcodes. injectMembers leaves the instance it is given
 * as it is: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.checkinbarcode.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InsertCheckInBarcodes_MembersInjector implements MembersInjector<InsertCheckInBarcodes> {
  @Override
  public void injectMembers(InsertCheckInBarcodes instance) {
  }
}
