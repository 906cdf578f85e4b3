/*
 * Dagger members injector for the developer settings presenter; injectMembers performs no
 * assignments on the instance.
 */
package velrato.android.common.presentation.screen.devsettings.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DevSettingsPresenter_MembersInjector implements MembersInjector<DevSettingsPresenter> {
  @Override
  public void injectMembers(DevSettingsPresenter instance) {
  }
}
