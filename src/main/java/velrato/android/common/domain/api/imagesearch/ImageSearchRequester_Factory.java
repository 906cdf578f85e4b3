/*
 * Supplies ImageSearchRequester objects for Dagger; the type needs nothing injected, so get only
 * calls its no-argument constructor.
 */
package velrato.android.common.domain.api.imagesearch;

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
public final class ImageSearchRequester_Factory implements Factory<ImageSearchRequester> {
  @Override
  public ImageSearchRequester get() {
    return newInstance();
  }

  public static ImageSearchRequester_Factory create() {
    // The factory holds no state, so every create call returns the one shared instance kept in
    // InstanceHolder. get still builds a new requester on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ImageSearchRequester newInstance() {
    return new ImageSearchRequester();
  }

  // The nested holder class delays creating the shared factory until create first touches it,
  // relying on the JVM's lazy, thread-safe class initialisation.
  public static final class InstanceHolder {
    private static final ImageSearchRequester_Factory INSTANCE = new ImageSearchRequester_Factory();

    private InstanceHolder() {}
  }
}
