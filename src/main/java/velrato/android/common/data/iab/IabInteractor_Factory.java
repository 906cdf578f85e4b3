/*
 * Dagger factory for IabInteractor with no dependencies and no holder singleton: get builds the
 * object through its no-argument constructor and keeps no reference to it.
 */
package velrato.android.common.data.iab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IabInteractor_Factory implements Factory<IabInteractor> {
  @Override
  public IabInteractor get() {
    // Returns a newly constructed instance.
    return new IabInteractor();
  }
}
