/*
 * Holds the Dagger builder and component implementation for application-level achievement
 * injection. The one injection method, for the sync worker, creates a NetworkDetector and then
 * throws instead of assigning anything to the worker.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.data.network.NetworkDetector;
import velrato.android.features.achievements.domain.sync.AchievementSyncWorker;

@DaggerGenerated
public final class DaggerAchievementsApplicationComponent {

    public static final class Builder {
    }

    public static final class AchievementsApplicationComponentImpl implements AchievementsApplicationComponent {
        @Override
        public final void injectAchievementSyncWorker(AchievementSyncWorker background) {
            new NetworkDetector();
            throw null;
        }
    }
}
