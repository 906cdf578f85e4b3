/*
 * Builds a DatabaseOperationComponent in a fixed order: call builder(), pass a non-null
 * ApplicationComponent, then call build(), which throws if that step was skipped. The
 * implementation fills one mapper field on the operation passed to each inject method. Club event,
 * notification and group mappers are plain new objects. Both recent-search operations get a
 * RecentSearchMapper from getRecentSearchMapper, which attaches a fresh UserDetails. Every inject
 * call creates new objects, so no mapper is shared between operations.
 */
package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents;
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups;
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications;
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches;
import velrato.android.virtuagym.domain.db.recentsearch.operation.UpdateRecentSearch;
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper;

/**
 * Component that fills mapper fields on database operations, drawing context and resources from
 * the application component.
 */
@DaggerGenerated
public final class DaggerDatabaseOperationComponent {

    private DaggerDatabaseOperationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Stays null until applicationComponent(...) is called; build() checks it, so a missing
         * call fails at build time and not later inside getRecentSearchMapper.
         */
        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null argument throws a NullPointerException right here, before the builder's state
            // changes.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public final DatabaseOperationComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DatabaseOperationComponentImpl(applicationComponent);
        }
    }

    public static final class DatabaseOperationComponentImpl
        implements DatabaseOperationComponent {

        public final ApplicationComponent applicationComponent;

        /**
         * Keeps the application component so that each recent search mapper can read context and
         * the resource retriever later.
         */
        public DatabaseOperationComponentImpl(ApplicationComponent aC) {
            applicationComponent = aC;
        }

        @Override
        public final void injectReplaceClubEvents(ReplaceClubEvents replaceClubEvents) {
            replaceClubEvents.clubEventMapper = new ClubEventMapper();
        }

        @Override
        public final void injectReplaceNotifications(ReplaceNotifications replaceNotifications) {
            replaceNotifications.mapper = new NotificationMapper();
        }

        @Override
        public final void injectInsertRecentSearches(InsertRecentSearches insertRecentSearches) {
            // Each call returns a separate mapper and UserDetails, even though both recent-search
            // operations go through this helper.
            insertRecentSearches.mapper = getRecentSearchMapper();
        }

        @Override
        public final void injectUpdateRecentSearch(UpdateRecentSearch updateRecentSearch) {
            updateRecentSearch.mapper = getRecentSearchMapper();
        }

        @Override
        public final void injectReplaceGroups(ReplaceGroups replaceGroups) {
            replaceGroups.mapper = new GroupMapper();
        }

        /**
         * Builds the mapper by hand: a new UserDetails takes its context and resource retriever
         * from the stored application component, and is then set on the mapper.
         */
        public final RecentSearchMapper getRecentSearchMapper() {
            RecentSearchMapper mapper = new RecentSearchMapper();
            UserDetails details = new UserDetails();
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getContext();
            // If the application component returns a null context, this throws before the context
            // is stored in the details and before any mapper is returned.
            Preconditions.checkNotNullFromComponent(context);
            details.context = context;
            // The resource retriever is taken without that check, so whatever the application
            // component returns is stored as it is.
            details.resourceRetriever = component.getResourceRetriever();
            mapper.userDetails = details;
            return mapper;
        }
    }
}
