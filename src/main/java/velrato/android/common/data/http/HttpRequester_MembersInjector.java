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
    // Delegates to the static helper so the factory and this injector set the client the same way.
    injectClient(instance);
  }

  // Each call sets a fresh Client built with 0, replacing any client already on the instance.
  public static void injectClient(HttpRequester instance) {
    instance.setClient(new HttpRequester.Client(0));
    Unit unit = Unit.INSTANCE;
  }
}
