// Stand-in for RxUtil2's RxLifecycle (the real library is not served): binds Observables to an
// activity's or fragment's lifecycle, as .compose(RxLifecycle.with(this).bindToLifecycle());
// they end (complete) when it is destroyed.
package com.xuexiang.rxutil2.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycle {
    private final BehaviorSubject<Object> destroyed = BehaviorSubject.create();

    private RxLifecycle(LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            destroyed.onNext(owner);
        } else {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed.onNext(source);
                }
            });
        }
    }

    /** For a fragment (or an activity). */
    public static RxLifecycle with(LifecycleOwner owner) {
        return new RxLifecycle(owner);
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

}
