package com.example.yyg.klottery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyg.klottery.activitys.FirstActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.application.MainApplication;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.services.PostService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric, no more: Robolectric creates MainApplication; this creates
 * and starts the service that its onCreate asked for, launches FirstActivity from the launcher intent, launches
 * each activity the app starts in turn (pausing and stopping the one below, finishing and resuming as Android
 * does), and runs the main looper. The back-end stand-in of stubs/ is started on this machine first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHost {
    /**
     * Started lazily once and shared by every test in the JVM; only AppStart stops it.
     */
    static BackendStub backend;
    /**
     * When set, launch() saves a PNG of each screen it opens.
     */
    static boolean savePngs;
    /**
     * Non-null from start() until stopApp(); newAccount() uses it to tell whether the app is
     * running.
     */
    static ServiceController<PostService> service;
    /**
     * Ordered bottom to top: the last element is the resumed screen that top() returns.
     */
    static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (browser, chooser, chat), which the host only records. */
    static final List<Intent> external = new ArrayList<>();
    /** Set by a test: the next screens open as on a device held in landscape, side by side with another app or not. */
    static boolean landscape, multiWindow;

    static BackendStub backend() {
        if (backend == null) {
            backend = new BackendStub(Api.DK).start();
        }
        return backend;
    }

    /** The app's start, as the launcher does it; returns the screen shown after a short run. */
    static Activity start() {
        // Stopping first lets a test call start() again with no screens, bus subscribers or
        // service left from the earlier run.
        stopApp();
        backend();
        // A device has a notification sound, which MainActivity plays on each draw; Robolectric's has none.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Takes the service intent that the application's onCreate queued and hands it to the
        // service, which is created and then started with flags 0 and start id 1.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(PostService.class, serviceIntent).create().startCommand(0, 1);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // A 300 ms pump lets the first screen draw and react before the shown screen is returned.
        return pump(300);
    }

    /** Runs the main looper (its clock kept with the real one) for about the given time, following the app. */
    static Activity pump(long millis) {
        // The loop body runs at least once, even for 0 ms. Each pass moves the looper clock 10 ms
        // and sleeps 10 ms of real time, so socket replies from other threads can land. pump(400)
        // takes at most 40 passes, and the looper clock never runs ahead of the real one.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        return top();
    }

    /** Pumps until the top screen is of the given class, or fails after the time given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T waitFor(Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Checks before pumping, so a screen already on top returns at once; otherwise it pumps in
        // 50 ms steps and may pass the limit by one step.
        while (!screen.isInstance(top())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + screen.getSimpleName() + ", shown: " + top());
            }
            pump(50);
        }
        return (T) top();
    }

    /** Registers an account with the back-end through the app's own transport, as RegActivity sends it. */
    static String newAccount(String password) {
        return newAccount(password, "");
    }

    /** The same with an invite code, which makes the new account an invitee of the code's owner. */
    static String newAccount(String password, String inviteCode) {
        // The request goes through the app's own transport, so the app is started first if it is
        // not running.
        if (service == null) {
            start();
        }
        String phone = "13" + (100000000 + (int) (Math.random() * 899999999));
        Map<String, String> map = new HashMap<>();
        map.put("soft_id", MainApplication.VER);
        map.put("phone", phone);
        new PostEventBus().toPost(Api.REGSMS, new Gson().toJson(map));
        long end = System.currentTimeMillis() + 5000;
        while (backend().lastSms(phone) == null && System.currentTimeMillis() < end) {
            pump(50);
        }
        // The same map carries soft_id and phone into the registration, now joined by the code and
        // both passwords.
        map.put("code", backend().lastSms(phone));
        map.put("password", password);
        map.put("repassword", password);
        map.put("membercode", inviteCode);
        new PostEventBus().toPost(Api.PHONEREG, new Gson().toJson(map));
        // The reply is only pumped for, not checked; the phone number becomes the new account's
        // name.
        pump(300);
        return phone;
    }

    /** The app's start, then the name and password typed into LoginActivity; returns the main screen. */
    static MainActivity loginAs(String name, String password) {
        // Every draw of the stand-in falls on a whole minute (its data file's intervals are whole minutes): with its
        // clock put 1 s past one, no draw comes in the next 59 s, and the app logs in on that clock.
        backend().shiftClock(61 - backend().shiftClock(0) % 60);
        // The app starts only after the shift, so it reads the shifted clock. For example, a
        // reported 125 is shifted by 61 − 5 = 56 to 181, one past 180.
        Activity shown = start();
        if (shown instanceof FirstActivity) {
            click(shown, R.id.button_first);
        }
        LoginActivity login = waitFor(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.ed_usename_la)).setText(name);
        ((EditText) login.findViewById(R.id.ed_pwd_la)).setText(password);
        click(login, R.id.btn_login_la);
        return waitFor(MainActivity.class, 5000);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends a request through the app's own transport, with the caller's usual keys and the given ones. */
    static void send(Context context, String api, String... keysAndValues) {
        // Arguments come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at the last key.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        new PostEventBus().toPost(api, new PostMap(context).newMap(map));
    }

    /** Pumps until the view's text starts with the prefix, or fails with the text shown. */
    static String waitText(Activity activity, int id, String prefix, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Same polling as waitFor: the text is checked first, then pumped for in 50 ms steps until
        // the limit.
        while (!text(activity, id).startsWith(prefix)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + prefix + "..., shown: " + text(activity, id));
            }
            pump(50);
        }
        return text(activity, id);
    }

    /** A message posted on the app's bus from another thread, as SocketConnect hands on a reply. */
    static void arrive(String title, String message) {
        // Joining means the post has been made by the time this returns; handlers delivered on the
        // main thread still need a pump, which the tests give next.
        Thread t = new Thread(() -> EventBus.getDefault().post(new MessageEvent(title, message)));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static String field(JsonArray draws, int i, String name) {
        return draws.get(i).getAsJsonObject().get(name).getAsString();
    }

    /** The draws of a lottery, newest first, as a client of its own asks the stand-in for them. */
    static JsonArray draws(String lid) {
        try (Socket s = new Socket(Api.SERVER_HOST, Api.DK)) {
            OutputStream out = s.getOutputStream();
            out.write(("KLineDatas {\"LotteryId\":\"" + lid + "\"}&sup;").getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = s.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int b;
            // Reads one byte at a time until the buffer ends with the terminator or the stream
            // ends, so a reply split over several packets is still read whole.
            while (!buf.toString("UTF-8").endsWith("&sup;") && (b = in.read()) >= 0) {
                buf.write(b);
            }
            // The terminator is dropped and data.historyPlay is returned; any network or parse
            // failure becomes a RuntimeException.
            String reply = buf.toString("UTF-8").replace("&sup;", "");
            return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("historyPlay");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The 50 ms pump lets the click's immediate effects, such as a started activity, be
        // followed.
        pump(50);
    }

    private static void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Intents whose component is in the app's own package are launched; anything else is only
        // recorded and printed.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                launch(next);
            } else {
                external.add(next);
                System.out.println("external: " + next);
            }
        }
        // Scans from the top down, so removing an entry does not shift the entries still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // Only the top screen was resumed, so only it is paused; a lower screen was
                // already stopped. For example, with [Login, Reg] and Reg finishing, Reg is
                // paused, stopped and destroyed, then Login is restarted and resumed.
                if (wasTop) {
                    c.pause();
                }
                c.stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void launch(Intent intent) {
        Class<? extends Activity> screen;
        try {
            // The intent must name a component; its class is loaded by name.
            screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // A clearing launch finishes and destroys every screen. Only the previous top gets paused,
        // and nothing is left to stop once the new screen is up.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                if (!c.get().isFinishing()) {
                    c.get().finish();
                }
                if (c == below) {
                    c.pause();
                }
                c.stop().destroy();
            }
            below = null;
        } else if (below != null && !below.get().isFinishing()) {
            // The old top is paused before the new screen is created, and stopped only after
            // setup() has created, started and resumed the new one, which is the order Android
            // uses.
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent);
        stack.add(c);
        // The qualifiers and multi-window mode are set before setup() so the screen is created as
        // in landscape.
        if (landscape) {
            RuntimeEnvironment.setQualifiers("+land");
            shadowOf(c.get()).setInMultiWindowMode(multiWindow);
        }
        c.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        System.out.println("screen: " + screen.getSimpleName());
        if (savePngs) {
            // Idling the looper first lets posted layout work run before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            save(c.get(), screen.getSimpleName());
        }
    }

    /** Saves what the screen shows as target/screens/NAME.png. */
    static File save(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // A screen that was never laid out has zero width, so it is measured and laid out at the
        // display's size to keep the bitmap from being empty.
        if (root.getWidth() == 0) {
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /**
     * Every test ends with the app stopped, so the next one starts from an empty stack.
     */
    @After
    public void endApp() {
        stopApp();
    }

    /**
     * Ends the app as Android ends its process: nothing reaches it from the bus any more, then its screens and its
     * service go. A reply that was already on its way to a closed screen is dropped with it.
     */
    static void stopApp() {
        try {
            // EventBus's private typesBySubscriber map holds every registered subscriber; its keys
            // are copied before unregistering because unregister changes the map.
            Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Screens go top first, and a failure while tearing one down is ignored so the rest and
        // the service are still cleared.
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen already torn down by the test, or a reply that reached a closed screen
            }
        }
        external.clear();
        // The flags are reset so later launches skip the landscape setup unless a test sets them
        // again.
        landscape = multiWindow = false;
        if (service != null) {
            try {
                service.destroy();
            } catch (RuntimeException ignored) {
                // a reply that reached a closed screen
            }
            service = null;
        }
    }
}
