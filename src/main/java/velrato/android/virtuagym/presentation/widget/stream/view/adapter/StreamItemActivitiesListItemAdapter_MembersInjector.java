/*
 * Dagger members injector for StreamItemActivitiesListItemAdapter. injectMembers has an empty
 * body, so calling it leaves the adapter instance untouched.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StreamItemActivitiesListItemAdapter_MembersInjector implements MembersInjector<StreamItemActivitiesListItemAdapter> {
  @Override
  public void injectMembers(StreamItemActivitiesListItemAdapter instance) {
  }
}
