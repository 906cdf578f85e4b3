/*
 * Runs a Single in two stages: it issues a page request, and on success it runs a separate items
 * request, pairing the resulting list with the page response. That pair goes to OnSuccessNextPage.
 * Subclasses supply both requests. Failures reach the same subscriber along two routes: an
 * HttpError passes through OnErrorPassThrough, and any other throwable goes straight to the
 * subscriber's onError.
 */
package velrato.android.common.data.api.pagination;

import android.util.Pair;

import velrato.android.common.data.api.errorhandling.HttpError;
import velrato.android.common.data.api.response.ApiResponse;

import java.util.Collection;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

@Deprecated
public abstract class GetAllByPaginationV0<ObjectType> implements Single.OnSubscribe<List<ObjectType>> {

    /**
     * Builds the first request. Its ApiResponse is not inspected here; it is only carried
     * alongside the items.
     */
    public abstract Single<ApiResponse> createPageRequest();
    /**
     * Called from ParseResult once for each page response, so every successful page request starts
     * a new items request.
     */
    public abstract Single<List<ObjectType>> createItemsRequest();

    @Override
    public void call(final SingleSubscriber<? super List<ObjectType>> subscriber) {
        OnSuccessNextPage onSuccess = new OnSuccessNextPage(2, subscriber);
        final OnErrorPassThrough onError = new OnErrorPassThrough(0);
        // This must be set before subscribing, because OnErrorPassThrough.call forwards to this
        // field and the int constructor leaves it unset.
        onError.subscriber = subscriber;
        createPageRequest()
                .flatMap(new ParseResult())
                .subscribe(onSuccess, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Splitting by type sends an HttpError through the pass-through handler,
                        // while every other throwable bypasses it and reaches the subscriber
                        // directly.
                        if (throwable instanceof HttpError) {
                            onError.call((HttpError) throwable);
                        } else {
                            subscriber.onError(throwable);
                        }
                    }
                });
    }

    public class OnSuccessNextPage implements Action1<Pair<ApiResponse, List<ObjectType>>> {
        public OnSuccessNextPage(int page, final SingleSubscriber<? super java.util.List<ObjectType>> subscriber) {

        }

        @Override
        public void call(final Pair<ApiResponse, List<ObjectType>> items_and_request) {
            final Collection<ObjectType> items = items_and_request.second;
            throw null;
        }
    }

    public class OnErrorPassThrough implements Action1<HttpError> {

        /**
         * Public and assigned after construction, as call() does above; call(HttpError) reads it.
         */
        public SingleSubscriber<? super List<ObjectType>> subscriber;

        public OnErrorPassThrough() {
            throw null;
        }

        /**
         * This is the constructor that call() uses; it leaves subscriber unset.
         */
        public OnErrorPassThrough(int value) {

        }

        @Override
        public void call(HttpError httpError) {
            subscriber.onError(httpError);
        }
    }

    /**
     * Used in flatMap: it waits for the page response, then emits one pair of that response and
     * the items list, for example (response, [a, b]).
     */
    public class ParseResult implements rx.functions.Func1<ApiResponse, Single<Pair<ApiResponse, List<ObjectType>>>> {
        @Override
        public Single<Pair<ApiResponse, List<ObjectType>>> call(final ApiResponse response) {
            return createItemsRequest()
                    .map(new Func1<List<ObjectType>, Pair<ApiResponse, List<ObjectType>>>() {
                        @Override
                        public Pair<ApiResponse, List<ObjectType>> call(List<ObjectType> objectTypes) {
                            // The captured page response stays paired with its items, so the
                            // success handler receives both together.
                            return new Pair<>(response, objectTypes);
                        }
                    });
        }
    }
}
