/*
 * Dagger factory binding for the check-in barcode creation interactor, whose get() constructs a
 * CheckInBarcodeCreateInteractor with its no-argument constructor, drawing no dependencies from
 * the graph.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Factory for {@link velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInBarcodeCreateInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new CheckInBarcodeCreateInteractor();
    throw null;
  }
}
