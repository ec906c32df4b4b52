package com.calvonix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the README's SOAP stand-in once for the test run, reached through the JVM's proxy setting. */
public final class StandIn {
    /**
     * Zero until the first start; later calls reuse the same port and process.
     */
    private static int port;

    public static synchronized void start() throws Exception {
        if (port == 0) {
            // Binding port 0 lets the system pick a free port; the socket closes again so the
            // child process can bind that number.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            final Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/soap-service/SoapService.java", String.valueOf(port)).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Blocks until the child prints its first line, its listening message, so no request
            // goes out before the server is up.
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Lets background calls and the main looper run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            // Under Robolectric's paused looper, results posted to the main thread by background
            // calls run only when the looper is idled like this.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
