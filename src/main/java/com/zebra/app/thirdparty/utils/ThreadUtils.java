/*
 * Runs submitted tasks on a shared pool of five threads; extra tasks wait in the pool's queue
 * until a thread is free.
 */
package com.zebra.app.thirdparty.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static ExecutorService sThreadPool = Executors.newFixedThreadPool(5);

    private static ExecutorService getExecutorServide() {
        if (sThreadPool == null)
            sThreadPool = Executors.newFixedThreadPool(5);
        return sThreadPool;
    }

    public static void execute(Runnable command) {
        getExecutorServide().execute(command);
    }
}
