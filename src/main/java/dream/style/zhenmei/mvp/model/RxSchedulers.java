package dream.style.zhenmei.mvp.model;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io pool and delivers its result on the main thread.
 */
public class RxSchedulers {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN = Schedulers.from(MAIN_HANDLER::post);

    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }
}
