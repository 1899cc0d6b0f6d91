/*
 * Publishes a request on the default EventBus as a GoPost event whose text is the name and the
 * body joined by one space.
 */
package com.example.yyg.klottery.sockets;

import com.example.yyg.klottery.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PostEventBus {
    public PostEventBus() {
    }

    public void toPost(String posname, String postmap) {
        EventBus.getDefault().post(new MessageEvent("GoPost", posname + " " + postmap));
    }
}
