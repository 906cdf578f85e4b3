/*
 * Dagger members injector for the barcode creation interactor. injectMembers has an empty body: no
 * fields are set, and any instance passed, null included, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckInBarcodeCreateInteractor_MembersInjector implements MembersInjector<CheckInBarcodeCreateInteractor> {
  @Override
  public void injectMembers(CheckInBarcodeCreateInteractor instance) {
  }
}
