package com.example.yyg.klottery.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.SocketConnect;
import com.example.yyg.klottery.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*后台服务：持有与服务器的长连接，把消息总线上的请求发给服务器*/
public class PostService extends Service implements SocketConnect.Callback {
    private static final String TAG = "PostService";
    private static final String CHANNEL_ID = "post_service";
    private static final int NOTIFICATION_ID = 1;

    private SocketConnect socketConnect;
    //连接建立前的请求先存起来，连上后再发
    private List<String> waitList = new ArrayList<>();
    //所有发送都在这一个线程中按顺序进行
    private ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    //页面在 onCreate 中先发请求再注册总线，所以请求等主线程当前的工作做完再交给发送线程，回复不会先于注册到达
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, createNotification());
        EventBus.getDefault().register(this);
        socketConnect = new SocketConnect(this, Api.SERVER_HOST, Api.DK, this);
        socketConnect.connect();
    }

    private Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "连接服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("正在连接服务器")
                .build();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        switch (event.title) {
            case "GoPost":
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                waitList.add(event.message);
                                sendWaitList();
                            }
                        });
                    }
                });
                break;
            case "nobb":
                if (event.message.equals("1")) {
                    socketConnect.setNobb(true);
                } else if (event.message.equals("2")) {
                    socketConnect.setNobb(false);
                }
                break;
            case "stopService":
                socketConnect.disconnect();
                stopForeground(true);
                stopSelf();
                break;
        }
    }

    /**
     * 已连接时按顺序发出所有等待的请求，只在发送线程中调用
     */
    private void sendWaitList() {
        if (!socketConnect.isConnected) {
            return;
        }
        for (int i = 0; i < waitList.size(); i++) {
            socketConnect.send(waitList.get(i));
        }
        waitList.clear();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        socketConnect.disconnect();
        sendExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /////////////////////////////连接回调，收到的数据由 SocketConnect 自己分发///////////////////////////////

    @Override
    public void onConnected() {
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sendWaitList();
            }
        });
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onSend() {
    }

    @Override
    public void onReceived(byte[] data) {
    }

    @Override
    public void onError(String error) {
        Log.e(TAG, error);
    }

    @Override
    public void onReconnected() {
    }
}
