/*
 * Reads the header fields shared by every reply. Nothing but the parser assigns them, so an
 * omitted key reads as code 0 or a null string.
 */
package com.example.yyg.klottery.beans;

/**
 * The envelope every reply carries: the status code, the request title it answers and a message.
 */
public class CodeBoy {
    private int code;
    private String title;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
