/*
 * Runs printer port tasks on a shared pool of two threads, created on the first getInstance call;
 * further tasks wait in the executor's queue.
 */
package com.sybevan.duogonghua_shop.home.printer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small shared pool for printer port work.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
