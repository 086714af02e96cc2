// Stand-in for XAOP's IOThreadAspectJ (the real library is not served): around advice for
// @IOThread, runs the method on a background thread.
package com.xuexiang.xaop.aspectj;

import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.annotation.IOThread;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IOThreadAspectJ {
    private static final IOThreadAspectJ INSTANCE = new IOThreadAspectJ();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static IOThreadAspectJ aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, IOThread ioThread) {
        mExecutor.execute(() -> XAOP.proceed(joinPoint));
    }
}
