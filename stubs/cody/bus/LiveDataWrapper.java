// Stand-in for ElegantBus's LiveDataWrapper (the real library is not served): one bus channel on
// androidx LiveData. A non-sticky channel gives an observer only the events posted after it came.
package cody.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class LiveDataWrapper<T> {

    private final MutableLiveData<T> data = new MutableLiveData<>();
    private final boolean sticky;
    private int version;

    LiveDataWrapper(boolean sticky) {
        this.sticky = sticky;
    }

    /** Posts value to the channel's observers, on the main thread. */
    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            version++;
            data.setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> post(value));
        }
    }

    /** Observes while owner is started; removed when owner is destroyed. */
    public void observe(LifecycleOwner owner, ObserverWrapper<T> observer) {
        int since = sticky ? -1 : version;
        data.observe(owner, v -> {
            if (version > since) {
                observer.onChanged(v);
            }
        });
    }

}
