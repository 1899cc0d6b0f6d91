/*
 * Drives the app's socket transport at the byte level and checks what reaches EventBus. The first
 * two tests stop the backend and bind Api.SERVER_HOST:Api.DK with their own ServerSocket, so they
 * can read the raw requests and write replies in chosen pieces. Their finally blocks close that
 * listener and start the backend again for the tests that follow. The login test goes through the
 * backend instead. Replies are observed through a Recorder registered on the default EventBus.
 */
package com.example.yyg.klottery;

import com.example.yyg.klottery.beans.LoginBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.services.PostService;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.MD5Util;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PostService and SocketConnect: requests out to the server, replies back to EventBus. */
public class TransportTest extends AppHost {

    public static class Recorder {
        /**
         * Synchronized because events are added on the posting thread while the test reads them;
         * the loops over it hold its lock, as iterating such a list requires.
         */
        final List<MessageEvent> events = Collections.synchronizedList(new ArrayList<MessageEvent>());

        @Subscribe
        public void on(MessageEvent event) {
            // GoPost events are dropped, so the title lists compared in the tests hold only the
            // other events.
            if (!event.title.equals("GoPost")) {
                events.add(event);
            }
        }

        List<String> titles() {
            List<String> titles = new ArrayList<>();
            synchronized (events) {
                for (MessageEvent e : events) {
                    titles.add(e.title);
                }
            }
            return titles;
        }

        /**
         * Checks again after each pump(50) until 5 s pass and returns the first event with that
         * title, even one recorded earlier. On timeout the error lists every title seen.
         */
        MessageEvent await(String title) {
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                synchronized (events) {
                    for (MessageEvent e : events) {
                        if (e.title.equals(title)) {
                            return e;
                        }
                    }
                }
                pump(50);
            }
            throw new AssertionError("no " + title + " among " + titles());
        }
    }

    @Test
    public void queuedRequestGoesOutOnceAndRepliesArriveOnceEach() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        ServerSocket listener = new ServerSocket();
        try {
            Recorder recorder = new Recorder();
            EventBus.getDefault().register(recorder);
            service = Robolectric.buildService(PostService.class).create();
            pump(200);
            // Posted while nothing listens on the port, so the request has to wait and go out once
            // the app connects; the count below checks it is sent exactly once.
            new PostEventBus().toPost(Api.AD, "{\"n\":\"1\"}");
            pump(50);
            // Set before bind so the port can be bound again right after the backend released it.
            listener.setReuseAddress(true);
            listener.bind(new InetSocketAddress(InetAddress.getByName(Api.SERVER_HOST), Api.DK));
            listener.setSoTimeout(30000); // the app retries every 5 s
            Socket app = listener.accept();
            // Reads then time out after 300 ms instead of blocking, so the loop can stop at its
            // 1.5 s deadline; the extra time would also catch a second copy sent late.
            app.setSoTimeout(300);
            InputStream in = app.getInputStream();
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                try {
                    int n = in.read(b);
                    if (n < 0) break;
                    got.write(b, 0, n);
                } catch (SocketTimeoutException e) {
                    // keep reading until the time is up
                }
            }
            // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is how
            // often the framed request occurs: "ad {"n":"1"}&sup;heartbeat&sup;" gives 2 pieces,
            // so one request.
            assertEquals(got.toString("UTF-8"), 1, got.toString("UTF-8").split("ad \\{\"n\":\"1\"\\}&sup;", -1).length - 1);

            OutputStream out = app.getOutputStream();
            byte[] split = "{\"title\":\"split\",\"code\":200,\"msg\":\"成功\",\"data\":{}}&sup;".getBytes("UTF-8");
            int cut = 40; // inside the three bytes of 成
            out.write(split, 0, cut);
            out.flush();
            // The pauses let the app read each piece on its own, so it has to join a UTF-8
            // character whose bytes span two reads.
            Thread.sleep(300);
            out.write(split, cut, split.length - cut);
            out.flush();
            Thread.sleep(300);
            // Two complete frames in one write; the app has to cut them apart at each &sup;.
            out.write(("{\"title\":\"one\",\"code\":200,\"msg\":\"\"}&sup;{\"title\":\"two\",\"code\":201,\"msg\":\"密码错误\"}&sup;")
                    .getBytes("UTF-8"));
            out.flush();
            // The code-201 frame is expected to surface under its msg, not under its title "two".
            recorder.await("密码错误");
            // Gives any duplicate or late event time to arrive before the exact list is compared.
            pump(300);
            assertEquals("[split, one, 密码错误]", recorder.titles().toString());
            // The raw message keeps the reply's JSON, with the split character decoded whole.
            assertTrue(recorder.events.get(0).message.contains("\"msg\":\"成功\""));

            // a heartbeat before the start of a reply, and the reply's end cut inside its &sup;
            for (String part : new String[]{"heartbeat&sup;{\"title\":\"thr", "ee\",\"code\":200,\"msg\":\"\"}&su", "p;"}) {
                out.write(part.getBytes("UTF-8"));
                out.flush();
                Thread.sleep(300);
            }
            recorder.await("three");
            assertEquals("[split, one, 密码错误, three]", recorder.titles().toString());
            app.close();
        } finally {
            listener.close();
            if (backend != null) {
                backend.start();
            }
        }
    }

    @Test
    public void aLineTheServerClosesIsLeftWithoutSpinningAndComesBack() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        ServerSocket listener = new ServerSocket();
        try {
            service = Robolectric.buildService(PostService.class).create();
            pump(200);
            listener.setReuseAddress(true);
            listener.bind(new InetSocketAddress(InetAddress.getByName(Api.SERVER_HOST), Api.DK));
            listener.setSoTimeout(30000); // the app retries every 5 s
            // Accepting and closing at once hands the app a line the server has already ended.
            listener.accept().close();
            Thread.sleep(300); // the app has started reading the line by then
            // Samples the CPU time of every thread before and after a 1 s sleep. Each may use at
            // most 300 ms (300000000 ns), so a reader looping on end-of-stream fails here.
            ThreadMXBean threads = ManagementFactory.getThreadMXBean();
            long[] ids = threads.getAllThreadIds();
            long[] before = new long[ids.length];
            for (int i = 0; i < ids.length; i++) {
                before[i] = threads.getThreadCpuTime(ids[i]);
            }
            Thread.sleep(1000);
            for (int i = 0; i < ids.length; i++) {
                long used = threads.getThreadCpuTime(ids[i]) - before[i];
                assertTrue(threads.getThreadInfo(ids[i]) + " used " + used / 1000000 + " ms of 1 s", used < 300000000L);
            }
            listener.setSoTimeout(7000); // the app's next check, 5 s after it connected, connects again
            // A second accept within 7 s shows the app connected again after the closed line.
            listener.accept().close();
        } finally {
            listener.close();
            if (backend != null) {
                backend.start();
            }
        }
    }

    @Test
    public void loginThroughTheStandInAnswersWrongAndRightPassword() {
        String name = newAccount("pw2468");
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        Map<String, String> map = new HashMap<>();
        map.put("loginname", name);
        map.put("password", MD5Util.getMD5Str("wrong1"));
        new PostEventBus().toPost(Api.LOGIN, new PostMap(RuntimeEnvironment.getApplication()).newMap(map));
        // A wrong password is expected to come back as an event titled with the message itself,
        // whose msg field holds the same text.
        assertEquals("密码错误", new Gson().fromJson(recorder.await("密码错误").message,
                com.example.yyg.klottery.beans.CodeBoy.class).getMsg());
        assertTrue(!recorder.titles().contains("login"));

        map.put("password", MD5Util.getMD5Str("pw2468"));
        new PostEventBus().toPost(Api.LOGIN, new PostMap(RuntimeEnvironment.getApplication()).newMap(map));
        LoginBoy boy = new Gson().fromJson(recorder.await("login").message, LoginBoy.class);
        // A successful login is expected to raise a "刷新" event as well as "login".
        assertTrue(recorder.titles().contains("刷新"));
        assertTrue(boy.getData().getPowerList().size() > 0);
        assertTrue(boy.getData().getToken().length() > 0);
    }
}
