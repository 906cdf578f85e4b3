/*
 * Dagger members injector for ImageInteractor that holds no providers, so injectMembers makes no
 * assignments and the passed instance stays unchanged.
 */
package velrato.android.common.data.image;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageInteractor_MembersInjector implements MembersInjector<ImageInteractor> {
  public ImageInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ImageInteractor instance) {
  }
}
