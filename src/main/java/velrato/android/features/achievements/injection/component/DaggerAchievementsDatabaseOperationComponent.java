/*
 * Supplies the mappers that the achievement database replace operations need. A caller fills
 * Builder.applicationComponent and calls build, then passes each operation to the matching inject
 * method, which sets that operation's mapper field directly.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition;
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;

@DaggerGenerated
public final class DaggerAchievementsDatabaseOperationComponent {

    public static final class Builder {
        /**
         * Must be set before build is called, although the component implementation that build
         * returns does not keep or read it.
         */
        public ApplicationComponent applicationComponent;

        public final AchievementsDatabaseOperationComponent build() {
            // Fails here if applicationComponent is still null, so a missing dependency shows up
            // at build time rather than during injection.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new AchievementsDatabaseOperationComponentImpl();
        }
    }

    public static final class AchievementsDatabaseOperationComponentImpl implements AchievementsDatabaseOperationComponent {
        @Override
        public final void injectDefinitionOperation(ReplaceAchievementDefinition definition) {
            // Each call assigns a fresh mapper and replaces whatever the operation held, so no
            // mapper instance is shared between operations.
            definition.achievementDefinitionMapper = new AchievementDefinitionMapper();
        }

        @Override
        public final void injectInstanceOperation(ReplaceAchievementInstance instance) {
            instance.achievementInstanceMapper = new AchievementInstanceMapper();
        }
    }
}
