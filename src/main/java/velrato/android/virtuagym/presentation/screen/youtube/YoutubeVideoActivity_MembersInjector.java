/*
 * Dagger members injector for YoutubeVideoActivity; injectMembers assigns no fields, so the
 * activity receives nothing from this class when injected.
 */
package velrato.android.virtuagym.presentation.screen.youtube;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class YoutubeVideoActivity_MembersInjector implements MembersInjector<YoutubeVideoActivity> {
  @Override
  public void injectMembers(YoutubeVideoActivity instance) {
  }
}
