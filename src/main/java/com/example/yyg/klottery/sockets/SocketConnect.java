/*
 * Keeps a TCP connection to a server alive, ends outgoing text with a &sup; terminator and turns
 * incoming JSON replies into EventBus events. connect closes any previous socket, opens a new one
 * off the main thread and starts a watcher. Every five seconds the watcher sends a heartbeat and
 * reconnects once isConnected has dropped. A reader thread collects bytes into arrayList, splits
 * them on &sup;, passes each complete JSON piece to codeManager and keeps a trailing partial piece
 * for the next read. isConnected is the shared flag: the reader, the watcher, sendHeart and
 * _disconnect all clear it, and within this class only _connect sets it.
 */
package com.example.yyg.klottery.sockets;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.beans.CodeBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SocketConnect {

    private Thread mThread;
    private Socket mSocket;
    private String ip;
    private int port;
    private Callback callback;
    public volatile Boolean isConnected = false;
    /**
     * Each read lands here, up to 10240 bytes at a time, and is copied out before use.
     */
    private byte[] buffer = new byte[10240];
    private String TAG = "SocketConnect";
    private Thread watchThread = null;
    private volatile Boolean isAutoConnect = true;

    private Context context;
    private InputStream is = null;
    private InputStreamReader isr = null;
    private BufferedReader br = null;
    private OutputStream os = null;
    private String tempdata = "";
    /**
     * Stays false until the first successful connect, so loginPost runs on reconnects and not on
     * the first connection.
     */
    boolean login = false;
    /**
     * Bytes received but not yet split into complete messages.
     */
    ArrayList<Byte> arrayList = new ArrayList<>();

    private long lasttime;//最后一次收发数据的时间
    private long maxcs = 999999999;//无响应超时时长（毫秒）

    /**
     * Becomes true on the first send. From then on the watcher treats a gap longer than maxcs
     * since lasttime as a dead connection.
     */
    private Boolean waitAnswer = false;
    /**
     * Gates loginPost: automatic re-login after a reconnect happens only when this is true.
     */
    boolean nobb = false;

    public void setNobb(boolean nobb) {
        this.nobb = nobb;
    }

    /**
     * Sets maxcs in milliseconds, which the watcher compares against the time since the last
     * non-empty read or the first send.
     */
    public void setMaxOvertime(long cs) {
        maxcs = cs;
    }


    public interface Callback {
        void onConnected();

        void onDisconnected();

        void onSend();

        void onReceived(byte[] data);

        void onError(String error);

        void onReconnected();
    }

    /**
     * Only stores the settings; nothing connects until connect is called.
     */
    public SocketConnect(final Context context, String ip, int port, Callback callback) {
        this.context = context;
        this.ip = ip;
        this.port = port;
        this.callback = callback;

    }

    public void connect() {
        // Tears down any existing socket first, so calling connect twice leaves one connection.
        // isAutoConnect is set again because a prior disconnect clears it.
        _disconnect();
        isAutoConnect = true;
        // Socket creation blocks, and Android rejects network I/O on the main thread, so on that
        // thread the work moves to a new thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    _connect();
                }
            }).start();
        } else {
            _connect();
        }
        // Runs at once, even while _connect is still pending on the other thread; openWatchThread
        // does nothing if a watcher already exists.
        openWatchThread();
    }

    public void disconnect() {
        _disconnect();
        closeWatchThread();
    }

    private void _connect() {
        try {
            // new Socket connects before it returns. A failure here is only logged and leaves
            // isConnected false, so a running watcher retries.
            mSocket = new Socket(ip, port);
            if (mSocket.isConnected()) {
                is = mSocket.getInputStream();
                isr = new InputStreamReader(is, "UTF-8");
                br = new BufferedReader(isr);
                os = mSocket.getOutputStream();
                isConnected = true;
                callback.onConnected();
                Log.e(TAG, "onConnected");
                if (login) {
                    loginPost();
                }
                login = true;
                // The reader starts last, after the streams and isConnected are set, because its
                // loop exits at once while isConnected is false.
                openThread();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "连接失败");
        }
    }

    private void _disconnect() {
        try {
            if (mSocket != null) {
                // Cleared before the streams close, so the reader, whose blocking read fails when
                // the socket closes, leaves its loop instead of reading again.
                isConnected = false;
                closeThread();
                // A socket that is already closed skips the shutdown and stream closing but is
                // still nulled and reported as disconnected.
                if (!mSocket.isClosed()) {
                    if (!mSocket.isInputShutdown()) {
                        mSocket.shutdownInput();
                    }
                    if (!mSocket.isOutputShutdown()) {
                        mSocket.shutdownOutput();
                    }
                    if (br != null) {
                        br.close();
                        br = null;
                    }
                    if (isr != null) {
                        isr.close();
                        isr = null;
                    }
                    if (is != null) {
                        is.close();
                        is = null;
                    }
                    if (os != null) {
                        os.close();
                        os = null;
                    }
                    mSocket.close();
                }
                mSocket = null;
                // onDisconnected fires only when a socket existed, so calling this with no socket
                // does nothing.
                callback.onDisconnected();
                Log.e(TAG, "onDisconnected");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError("断开连接异常");
            Log.e(TAG, "断开连接异常");
        }
    }

    private void closeThread() {
        if (mThread != null) {
            isConnected = false;
            // interrupt alone does not unblock a socket read; the thread ends once isConnected is
            // false and its current read returns or fails.
            mThread.interrupt();
            mThread = null;
            Log.e(TAG, "close thread");
        }
    }

    private void closeWatchThread() {
        if (watchThread != null) {
            // Clearing isAutoConnect ends the watcher loop. interrupt wakes the watcher from its
            // sleep, after which it makes one more heartbeat attempt and exits without
            // reconnecting.
            isAutoConnect = false;
            watchThread.interrupt();
            watchThread = null;
            Log.e(TAG, "close watchThread");
        }
    }

    private void openThread() {
        // Any earlier reader thread is interrupted and dropped first.
        closeThread();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isConnected) {
                    try {
                        // Blocks until at least one byte arrives or the stream ends.
                        int length = is.read(buffer);
                        if (length < 0) {
                            // 服务器关闭了连接，交给守护线程重连
                            isConnected = false;
                        }
                        if (length > 0) {
                            byte[] arrBytes = new byte[length];
                            System.arraycopy(buffer, 0, arrBytes, 0, length);
                            // Every raw chunk reaches the callback before it is split, so
                            // onReceived may see partial or several messages.
                            callback.onReceived(arrBytes);
                            for (int i = 0; i < arrBytes.length; i++) {
                                arrayList.add(arrBytes[i]);
                            }

                            // 在累计的数据中找分隔符，分隔符被拆在两次读取之间时也能找到
                            String mq = new String(hmp(arrayList));
                            // Example: if the bytes are {A}&sup;{B, split gives {A}, which is
                            // handled now, and {B, which isJSON rejects and which goes back into
                            // arrayList to be joined with the next read. Trailing empty pieces are
                            // dropped by split, so {A}&sup; gives only {A}.
                            int separatorIndex = mq.indexOf("&sup;");
                            // Without a separator nothing is parsed, and the bytes stay buffered
                            // until a later read completes the message.
                            if (separatorIndex != -1) {
                                String[] mqs = mq.split("&sup;");
                                // 已取出的数据从缓存中清除，只有不完整的数据包会重新放回
                                arrayList.clear();
                                for (int i = 0; i < mqs.length; i++) {
                                    // A piece counts as complete only if it parses as CodeBoy with
                                    // a non-null title; cnmb strips CRLF pairs first.
                                    if (isJSON(cnmb(mqs[i]))) {
                                        Log.e(TAG,"请求结果:"+ new String(mqs[i]));
                                        codeManager(cnmb(new String(mqs[i])));
                                        arrayList.clear();
                                    } else {
                                        if (mqs[i].equals("heartbeat")) {
                                            // 心跳包不做处理
                                        } else {
                                            // 不完整的数据包留待与后续数据拼接
                                            byte[] bytemq1 = mqs[i].getBytes();
                                            for (int k = 0; k < bytemq1.length; k++) {
                                                arrayList.add(bytemq1[k]);
                                            }
                                        }
                                    }
                                }
                            }
                            // Refreshed on every non-empty read, whether or not that read
                            // completed a message.
                            lasttime = System.currentTimeMillis();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("读取数据异常");
                        Log.e(TAG, "读取数据异常");
                        // 连接已断，交给守护线程重连，不在此空转
                        isConnected = false;
                    }
                }
            }
        });
        mThread.start();
    }

    private void openWatchThread() {
        // Only one watcher per instance, so connect can call this repeatedly.
        if (watchThread != null) {
            return;
        }
        watchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isAutoConnect) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Example: with maxcs set to 30000, a first send at time t and no data
                        // until t+35000 mark the connection down on the next five-second tick.
                        if(waitAnswer && System.currentTimeMillis()-lasttime>maxcs){
                            isConnected = false;
                        }
                        // The heartbeat also tests the link: a failed write or a shut-down socket
                        // clears isConnected, which triggers the reconnect below.
                        sendHeart(0xff);
                        if (!isConnected && isAutoConnect) {
                            Log.e(TAG, "重新连接");
                            callback.onReconnected();
                            // Reconnects on this watcher thread, so _connect blocks it; the reader
                            // that _connect starts runs separately.
                            _disconnect();
                            _connect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("读取数据异常");
                        Log.e(TAG, "读取数据异常");
                    }
                }
            }
        });
        watchThread.start();
    }



    public void send(String msg) {
        try {
            // Every message gets the &sup; terminator that the reader also splits on. Before a
            // connect succeeds os is null, and the resulting exception is reported through
            // onError.
            os.write((msg + "&sup;").getBytes());
            os.flush();
            callback.onSend();
            Log.e(TAG, "onSend：" + msg);
            // Only the first send starts the timeout clock; after that only the reader moves
            // lasttime.
            if(!waitAnswer){
                waitAnswer = true;
                lasttime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.toString());
            Log.e(TAG, "请求失败");
        }
    }

    /**
     * 发送心跳包
     */
    private void sendHeart(int type) {
        try {
            os.write(("heartbeat&sup;").getBytes());
            os.flush();
            // A socket whose input or output has been shut down counts as disconnected even if the
            // write succeeded.
            if (mSocket.isInputShutdown() || mSocket.isOutputShutdown()) {
                isConnected = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "心跳包发送失败");
            isConnected = false;
        }
    }

    /**
     * Routes a parsed reply by its code. 200 posts under the reply's own title, plus an extra 刷新
     * event for login or getPackageChange. 201, 204, 402 and any other code post fixed event
     * names, and 202 opens LoginActivity.
     */
    private void codeManager(String msg) {
        String boodymessage = new String(msg);
        CodeBoy boy = new Gson().fromJson(boodymessage, CodeBoy.class);
        switch (boy.getCode()) {
            case 200:
                if (boy.getTitle().equals("login") || boy.getTitle().equals("getPackageChange")) {//登陆或套餐变更时刷新
                    EventBus.getDefault().post(new MessageEvent("刷新", new String(boodymessage)));
                }
                EventBus.getDefault().post(new MessageEvent(boy.getTitle(), new String(boodymessage)));
                break;
            case 201:
                EventBus.getDefault().post(new MessageEvent("密码错误", new String(boodymessage)));
                break;
            case 202:
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK drops
                // the existing back stack, so login becomes the only screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;
            case 204:
                EventBus.getDefault().post(new MessageEvent("stopdialog", boy.getMsg()));
                break;
            case 402:
                EventBus.getDefault().post(new MessageEvent("bitchuser", boy.getMsg()));
                break;
            // Unknown codes go to the same stopdialog event as 204.
            default:
                EventBus.getDefault().post(new MessageEvent("stopdialog", boy.getMsg()));
                break;
        }
    }

    /**
     * A parse failure and a missing title both count as incomplete data. An empty piece makes
     * fromJson return null, and the exception from getTitle also yields false.
     */
    private boolean isJSON(String msg) {
        try {
            CodeBoy jo = new Gson().fromJson(msg, CodeBoy.class);
            if (jo.getTitle() != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Sends only when nobb is set and both the saved name and password are non-empty. It posts
     * through PostEventBus rather than writing to the socket directly.
     */
    public void loginPost() {
        if (nobb) {
            String name = PrefUtils.getString(context, "loginname", "");
            String password = PrefUtils.getString(context, "password", "");
            if (name != null && !name.equals("") && password != null && !password.equals("")) {
                Map<String, String> map = new HashMap<>();
                map.put("loginname", name);
                // 保存的已是登录时发送的 MD5 值
                map.put("password", password);
                new PostEventBus().toPost(Api.LOGIN, new PostMap(context).newMap(map));
            }
        }
    }
    //集合转字节数组
    public byte[] hmp(ArrayList<Byte> ss) {
        // Copies the buffered bytes in order; an empty list gives an empty array.
        byte[] bytes = new byte[ss.size()];
        for (int i = 0; i < ss.size(); i++) {
            bytes[i] = ss.get(i);
        }
        return bytes;
    }

    //清除多余字符
    public String cnmb(String message) {
        // Removes every CRLF pair and any leftover terminator. replaceAll reads both patterns as
        // regex, and neither contains special characters.
        String s = new String(message);
        return s.replaceAll("\r\n", "").replaceAll("&sup;", "");
    }
}
