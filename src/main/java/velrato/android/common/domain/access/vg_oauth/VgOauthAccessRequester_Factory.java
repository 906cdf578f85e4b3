/*
 * Dagger factory for VgOauthAccessRequester with no dependencies and no holder singleton: get
 * builds the object through its no-argument constructor without caching it.
 */
package velrato.android.common.domain.access.vg_oauth;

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
public final class VgOauthAccessRequester_Factory implements Factory<VgOauthAccessRequester> {
  @Override
  public VgOauthAccessRequester get() {
    return new VgOauthAccessRequester();
  }
}
