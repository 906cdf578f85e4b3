/*
 * Meets Dagger's MembersInjector contract for ImageViewerActivity; injectMembers has an empty
 * body, so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ImageViewerActivity_MembersInjector implements MembersInjector<ImageViewerActivity> {

  @Override
  public void injectMembers(ImageViewerActivity instance) {
  }
}
