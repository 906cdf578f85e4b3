/*
 * Dagger component that wires database-operation objects from a parent ApplicationComponent. The
 * Builder needs applicationComponent set before build, which passes it to the implementation;
 * injectInsertVideoOnDemandVideos then assembles a VideoWorkoutVodItemMapper, with its
 * ClubFeatures and UserDetails, from the contexts and resource retriever the parent provides, and
 * stores it on the target.
 */
package velrato.android.features.vod.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.features.vod.domain.db.operation.InsertVideoOnDemandVideos;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;

@DaggerGenerated
public final class DaggerVideoWorkoutDatabaseOperationComponent {

    public static final class VideoWorkoutDatabaseOperationComponentImpl implements VideoWorkoutDatabaseOperationComponent {
        /**
         * Parent component that every injection reads contexts and the resource retriever from;
         * set only in the constructor.
         */
        public final ApplicationComponent applicationComponent;

        public VideoWorkoutDatabaseOperationComponentImpl(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final void injectInsertVideoOnDemandVideos(InsertVideoOnDemandVideos videos) {
            VideoWorkoutVodItemMapper mapper = new VideoWorkoutVodItemMapper();
            // ClubFeatures gets the application context, while the UserDetails nested in it gets
            // the plain context from getContext.
            ClubFeatures features = new ClubFeatures();
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getApplicationContext();
            // Throws a NullPointerException when the parent returns no context, so injection stops
            // before the target's mapper field is touched.
            Preconditions.checkNotNull(context);
            features.context = context;
            UserDetails details = new UserDetails();
            Context context1 = component.getContext();
            Preconditions.checkNotNull(context1);
            details.context = context1;
            details.resourceRetriever = component.getResourceRetriever();
            features.userDetails = details;
            mapper.clubFeatures = features;
            // A second UserDetails is built for the mapper itself, so features.userDetails and
            // mapper.userDetails are distinct objects filled from the same sources.
            UserDetails details1 = new UserDetails();
            Context context2 = component.getContext();
            Preconditions.checkNotNull(context2);
            details1.context = context2;
            details1.resourceRetriever = component.getResourceRetriever();
            mapper.userDetails = details1;
            mapper.resourceRetriever = component.getResourceRetriever();
            // Assigned last, so the target only ever receives a fully populated mapper.
            videos.mapper = mapper;
        }
    }

    public static final class Builder {

        public ApplicationComponent applicationComponent;

        public final VideoWorkoutDatabaseOperationComponent build() {
            // Throws an IllegalStateException when applicationComponent was never set.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new VideoWorkoutDatabaseOperationComponentImpl(applicationComponent);
        }
    }
}
