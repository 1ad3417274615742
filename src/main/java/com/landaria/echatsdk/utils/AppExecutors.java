/*
 * Holds four executors behind getters: a single-thread executor (getDiskIO), two separate fixed
 * pools of CPU_COUNT threads (getNetworkIO, getCpuIO), and one that posts work to the Android main
 * looper (getMainThread). Each AppExecutors instance builds its own pools.
 */
package com.landaria.echatsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    /**
     * Fewer than 2 reported processors gives 4 threads; otherwise the processor count is used,
     * e.g. 8 cores gives 8.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors() < 2 ? 4 : Runtime.getRuntime().availableProcessors();

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor cpuIO;

    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread, Executor cpuIO) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
        this.cpuIO = cpuIO;
    }

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(CPU_COUNT),
                new MainThreadExecutor(), Executors.newFixedThreadPool(CPU_COUNT));
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    public Executor getCpuIO() {
        return cpuIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Queues the task on the main looper, so it runs later even when execute is called
            // from the main thread itself.
            mainHandler.post(command);
        }
    }
}
