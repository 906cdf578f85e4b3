/*
 * Dagger factory for BitmapResizer with no dependencies: get builds each object through the
 * no-argument constructor, and a nested holder keeps one shared, stateless factory object.
 */
package velrato.android.common.data.image;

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
public final class BitmapResizer_Factory implements Factory<BitmapResizer> {
  @Override
  public BitmapResizer get() {
    return new BitmapResizer();
  }

  // Holder idiom: INSTANCE is created when this nested class is first initialized, so the single
  // factory needs no explicit synchronization.
  public static final class InstanceHolder {
    private static final BitmapResizer_Factory INSTANCE = new BitmapResizer_Factory();
  }
}
