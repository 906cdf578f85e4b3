/*
 * Dagger members injector for ContactRetriever that holds no providers, so injectMembers makes no
 * assignments and the given instance is left exactly as passed.
 */
package velrato.android.common.data.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactRetriever_MembersInjector implements MembersInjector<ContactRetriever> {
  public ContactRetriever_MembersInjector() {
  }

  @Override
  public void injectMembers(ContactRetriever instance) {
  }
}
