package velrato.android.common.presentation.screen.webpage.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebPagePresenter_MembersInjector implements MembersInjector<WebPagePresenter> {
  /**
   * Sets no fields: the components fill WebPagePresenter's fields themselves.
   */
  @Override
  public void injectMembers(WebPagePresenter instance) {
  }
}
