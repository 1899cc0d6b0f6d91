/*
 * Checks that a logged-in app stays logged in while idle and logs itself in again after the server
 * drops it. A Logins subscriber on the default EventBus counts "login" events. None may come
 * during 6 s of quiet, and exactly one must come within 15 s after the backend is stopped for a
 * while and started again.
 */
package com.example.yyg.klottery;

import com.example.yyg.klottery.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** The heartbeat keeps the line; a dropped line comes back logged in. */
public class StayLoggedInTest extends AppHost {

    /** Counts the "login" replies the app receives. */
    public static class Logins {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            if (event.title.equals("login")) {
                count.incrementAndGet();
            }
        }
    }

    @Test
    public void afterADroppedConnectionTheAppReconnectsAndLogsInAgain() {
        String name = newAccount("stay123");
        loginAs(name, "stay123");
        Logins logins = new Logins();
        // Registered after loginAs, so that first login is not counted and any count here means a
        // fresh login.
        EventBus.getDefault().register(logins);
        pump(6000);
        assertEquals("the heartbeat kept the line", 0, logins.count.get());

        backend().stop();
        // Stays true until start() has run, so the finally block restarts the backend only when
        // the try block failed before that point.
        boolean down = true;
        try {
            pump(1000);
            backend().start();
            down = false;
            long end = System.currentTimeMillis() + 15000;
            while (logins.count.get() == 0 && System.currentTimeMillis() < end) {
                pump(100);
            }
            assertEquals(1, logins.count.get());
        } finally {
            if (down) {
                backend().start();
            }
        }
    }
}
