package velrato.android.activity_core.domain.db.elralor;

import app.obvador.ListItemComparator;
import velrato.android.activity_core.domain.sync.elralor.ElraLorDownloadSelector;
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction;
import velrato.android.coaching.domain.model.client.CoachClient;
import velrato.android.coaching.domain.model.note.MemberNote;
import velrato.android.common.data.ZipSinglesAction;
import velrato.android.common.domain.access.AccessResultMapper;
import velrato.android.common.domain.api.ApiResult;
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper;
import ui.clicks.ActionDispatcher;
import app.data.mapping.ValueMapper;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

/**
 * One adapter class serves as an Rx Func1, Func2 or FuncN around a delegate. Only the one-argument
 * call looks at kind; the other two always assume a single delegate type.
 */
public final class ElraLorFunctionAdapter implements Func1, FuncN, Func2 {
    public final int kind;
    public final Object delegate;

    /**
     * The kind must match the delegate's real type. A mismatch only shows up later, as a
     * ClassCastException inside call.
     */
    public ElraLorFunctionAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object call(Object[] objArr) {
        return Integer.valueOf(((ZipSinglesAction) this.delegate).getSingles().size());
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return (Pair) ((ListItemComparator) this.delegate).invoke(obj, obj2);
    }

    @Override
    public Object call(Object obj) {
        Object obj2 = this.delegate;
        switch (this.kind) {
            case 0:
                return (ElraLorEquipmentRepository.Result) ((ValueMapper) obj2).invoke(obj);
            case 1:
                return (Integer) ((ActionDispatcher) obj2).invoke(obj);
            case 2:
                return (List) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 3:
                return (List) ((ElraLorQueryStep) obj2).invoke(obj);
            case 4:
                return (Pair) ((ValueMapper) obj2).invoke(obj);
            case 5:
                return (Single) ((ValueMapper) obj2).invoke(obj);
            case 6:
                return (Single) ((ElraLorDownloadSelector) obj2).invoke(obj);
            case 7:
                return (Single) ((ElraLorDownloadSelector) obj2).invoke(obj);
            case 8:
                return (Integer) ((ValueMapper) obj2).invoke(obj);
            case 9:
                return (Single) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            // Ignores the incoming value and returns the dispatcher's target as a Boolean. The
            // argument must still be an Integer or null, or the cast throws.
            case 10: {
                ActionDispatcher dispatcher = (ActionDispatcher) obj2;
                Integer value = (Integer) obj;
                return (Boolean) dispatcher.getTarget();
            }
            case 11:
                return (Single) ((ElraLorFunction) obj2).invoke(obj);
            case 12:
                return (Single) ((ElraLorFunction) obj2).invoke(obj);
            case 13:
                return (Single) ((ElraLorFunction) obj2).invoke(obj);
            case 14:
                return (Single) ((ElraLorFunction) obj2).invoke(obj);
            case 15:
                return (Single) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 16:
                return (Single) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 17:
                return (CoachClient) ((ElraLorFunction) obj2).invoke(obj);
            case 18:
                return (Single) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 19:
                return (MemberNote) ((ElraLorFunction) obj2).invoke(obj);
            case 21:
                return (Single) ((AccessResultMapper) obj2).invoke((ApiResult<?>) obj);
            case 22:
                return (Single) ((ActionDispatcher) obj2).invoke(obj);
            case 23:
                int i = ClubFeatureDataMapper.VERSION;
                return (Unit) ((ElraLorFunction) obj2).invoke(obj);
            case 24:
                int i4 = ClubFeatureDataMapper.VERSION;
                return (Set) ((ElraLorFunction) obj2).invoke(obj);
            case 26:
                return (Single) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 27:
                return (String) ((ElraLorFunction) obj2).invoke(obj);
            case 28:
                return (String) ((ElraLorFunction) obj2).invoke(obj);
            // Catches every kind without its own case. The delegate must then be an
            // ActionDispatcher whose result is a List.
            default:
                return (List) ((ActionDispatcher) obj2).invoke(obj);
        }
    }
}
