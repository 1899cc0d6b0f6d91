/*
 * Carries one bus event as two public strings: the event's name and its payload.
 */
package com.example.yyg.klottery.utils;

/*消息总线事件：title 为事件名，message 为内容*/
public class MessageEvent {
    public String title;
    public String message;

    public MessageEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
