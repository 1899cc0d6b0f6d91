/*
 * Runs the app end to end outside a test runner. main() runs the one test through JUnitCore,
 * prints each failure's trace, and exits with 0 on success or 1 otherwise.
 */
package com.example.yyg.klottery;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The app's start (README): the back-end stand-in, then the app as Android starts it, for a bounded time
 * (-Dstart.seconds, 20 by default). Each screen shown is printed and saved as target/screens/NAME.png.
 */
public class AppStart extends AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // Set before start() so every screen launched from the first one onward is saved as it
        // opens.
        savePngs = true;
        backend();
        System.out.println("back-end stand-in on port " + com.example.yyg.klottery.https.Api.DK);
        start();
        pump(Long.getLong("start.seconds", 20) * 1000);
        // The screen on top when time runs out is saved too, under its class name.
        save(top(), top().getClass().getSimpleName());
        stopApp();
        backend.stop();
    }
}
