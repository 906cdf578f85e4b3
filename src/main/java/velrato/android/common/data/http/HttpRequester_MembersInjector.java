/*
 * Dagger members injector for HttpRequester that stores no providers, so the constructor takes no
 * arguments and injectMembers performs no assignments on the instance.
 */
package velrato.android.common.data.http;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kotlin.Unit;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpRequester_MembersInjector implements MembersInjector<HttpRequester> {
  public HttpRequester_MembersInjector() {
  }

  @Override
  public void injectMembers(HttpRequester instance) {
    // The requester builds its own client; nothing is injected.
  }

}
