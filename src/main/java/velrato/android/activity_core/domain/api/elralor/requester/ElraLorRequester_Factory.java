/*
 * Uses the raw Factory type, so get returns Object; its body calls the no-argument
 * ElraLorRequester constructor, and metadata annotations mark the class.
 */
package velrato.android.activity_core.domain.api.elralor.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies ElraLorRequester instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElraLorRequester_Factory implements Factory {
  @Override
  public final Object get() {
    new ElraLorRequester();
    throw null;
  }
}
