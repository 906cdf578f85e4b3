/*
 * Dagger factory for HttpRequester with no dependencies: get builds each object through the
 * no-argument constructor, and a nested holder keeps one shared, stateless factory object.
 */
package velrato.android.common.data.http;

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
public final class HttpRequester_Factory implements Factory<HttpRequester> {
  @Override
  public HttpRequester get() {
    HttpRequester instance = new HttpRequester();

    return instance;
  }

  // Holder idiom: the JVM creates INSTANCE only when this nested class is first initialized,
  // giving one factory without explicit synchronization.
  public static final class InstanceHolder {
    private static final HttpRequester_Factory INSTANCE = new HttpRequester_Factory();
  }
}
