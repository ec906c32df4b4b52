/*
 * Application subclass that keeps a static reference to itself so other code can reach it through
 * getInstance. Its constructor also builds a single-thread executor and sets a close flag to
 * false.
 */
package com.calvonix.application;

import androidx.multidex.MultiDexApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Handler;

public class Application extends MultiDexApplication {
    public static final String TAG = Application.class.getName();
    private static Application _instance;
    private final Handler _handler;
    private final ExecutorService bgExecuter;
    private String applicationLocal;
    private boolean close;

    public Application() {
        // Each construction overwrites _instance, so getInstance returns the latest instance
        // built.
        _instance = this;
        _handler = null;

        bgExecuter = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return null;
            }
        });
        close = false;
    }

    public static Application getInstance() {
        // Builds a new instance only when none has been constructed yet.
        if (_instance == null) {
            _instance = new Application();
            return _instance;
        } else return _instance;
    }
}
