package velrato.android.coaching.domain.db.client;

import velrato.android.coaching.domain.model.client.CoachClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument function object that hands a CoachClient to
 * CoachClientDataMapper.storeSelectedCoachClient and returns Unit.
 */
public final class CoachClientMapperFunction implements Function1 {
    // Selects which of the shared lambda bodies runs
    public final int id;
    public final CoachClientDataMapper mapper;

    public CoachClientMapperFunction(CoachClientDataMapper mapper, int id) {
        this.id = id;
        this.mapper = mapper;
    }

    /**
     * Every id, 0 or any other, runs the same call, so the id never changes the result.
     */
    @Override
    public final Object invoke(Object client) {
        switch (this.id) {
            case 0:
                // getClass() forces a NullPointerException here when mapper is null, before the
                // static store call runs.
                this.mapper.getClass();
                // The cast throws ClassCastException if client is not a CoachClient; null passes the
                // cast unchanged.
                CoachClientDataMapper.storeSelectedCoachClient((CoachClient) client);
                return Unit.INSTANCE;
            default:
                this.mapper.getClass();
                CoachClientDataMapper.storeSelectedCoachClient((CoachClient) client);
                return Unit.INSTANCE;
        }
    }
}
