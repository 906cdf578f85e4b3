package velrato.android.common.presentation.screen.webpage.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebPageActivity_MembersInjector implements MembersInjector<WebPageActivity> {
  /**
   * Sets no fields: the components fill WebPageActivity's fields themselves.
   */
  @Override
  public void injectMembers(WebPageActivity instance) {
  }
}
