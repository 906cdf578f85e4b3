/*
 * Meets Dagger's MembersInjector contract for ImageZoomActivity; injectMembers has an empty body,
 * so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.imagezoom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ImageZoomActivity_MembersInjector implements MembersInjector<ImageZoomActivity> {

  @Override
  public void injectMembers(ImageZoomActivity instance) {
  }
}
