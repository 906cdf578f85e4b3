/*
 * Dagger members injector for IabInteractor that holds no providers, so injectMembers makes no
 * assignments and the passed instance stays unchanged.
 */
package velrato.android.common.data.iab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IabInteractor_MembersInjector implements MembersInjector<IabInteractor> {
  public IabInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(IabInteractor instance) {
  }
}
