/*
 * Dagger members injector for the image loader; injectMembers performs no assignments, leaving the
 * instance exactly as constructed.
 */
package velrato.android.common.presentation.image.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageLoader_MembersInjector implements MembersInjector<ImageLoader> {
  @Override
  public void injectMembers(ImageLoader instance) {
  }
}
