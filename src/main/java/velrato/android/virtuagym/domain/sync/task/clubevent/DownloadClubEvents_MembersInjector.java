/*
 * Dagger members injector for DownloadClubEvents; injectMembers has an empty body, so it sets
 * nothing on the instance passed in.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadClubEvents_MembersInjector implements MembersInjector<DownloadClubEvents> {
    @Override
    public void injectMembers(DownloadClubEvents instance) {
    }
}
