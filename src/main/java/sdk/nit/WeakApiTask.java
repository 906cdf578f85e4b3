/*
 * Wraps an AsyncTask so that each lifecycle callback fetches the weakly held QNBleApi first. The
 * matching subclass hook, whether preExecute, background or postExecute, runs only while that
 * target is still reachable.
 */
package sdk.nit;

import android.os.AsyncTask;

import com.qn.device.out.QNBleApi;

import java.lang.ref.WeakReference;

/**
 * 只持有目标的弱引用，目标被回收后不再回调
 */
public abstract class WeakApiTask<WeakTarget, Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public final WeakReference<WeakTarget> target;

    public WeakApiTask(QNBleApi qnBleApi) {
        // The cast to WeakTarget is unchecked because of erasure, so nothing is verified when the
        // task is built.
        this.target = new WeakReference<>((WeakTarget) qnBleApi);
    }

    @Override
    public final Result doInBackground(Params... params) {
        final WeakTarget target = this.target.get();
        if (target != null) {
            this.background(target, params);
        }
        // The result is always null, so onPostExecute and postExecute always receive null.
        return null;
    }

    protected abstract void background(WeakTarget target, Params... params);

    @Override
    public final void onPostExecute(Result result) {
        final WeakTarget target = this.target.get();
        if (target != null) {
            this.postExecute(target, result);
        }

    }

    protected abstract void postExecute(WeakTarget target, Result result);

    @Override
    public final void onPreExecute() {
        final WeakTarget target = this.target.get();
        if (target != null) {
            this.preExecute(target);
        }

    }

    protected abstract void preExecute(WeakTarget target);
}
