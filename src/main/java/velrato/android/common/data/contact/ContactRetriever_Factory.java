/*
 * Dagger factory for ContactRetriever with no providers and no holder singleton, so the graph
 * supplies no dependencies to it and get starts by calling the no-argument constructor.
 */
package velrato.android.common.data.contact;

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
public final class ContactRetriever_Factory implements Factory<ContactRetriever> {
  @Override
  public ContactRetriever get() {
    new ContactRetriever();
    // Always fails with a NullPointerException after construction.
    throw null;
  }
}
