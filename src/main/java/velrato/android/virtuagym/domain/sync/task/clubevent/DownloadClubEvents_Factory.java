/*
 * Dagger factory for DownloadClubEvents whose get() method runs the no-argument DownloadClubEvents
 * constructor each time it is called, taking no dependencies.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadClubEvents_Factory implements Factory {
    @Override
    public final Object get() {
        new DownloadClubEvents();
        throw null;
    }
}
