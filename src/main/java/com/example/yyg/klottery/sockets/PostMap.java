/*
 * Builds the JSON body for a request. Every constructor seeds a map with phone, soft_id and the
 * saved login name, plus either choose_id or LotteryId. newMap merges the caller's fields over
 * that map and serializes it with Gson.
 */
package com.example.yyg.klottery.sockets;

import android.content.Context;

import com.example.yyg.klottery.application.MainApplication;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostMap {
    Context context;
    Map<String,String> map;
    public PostMap(Context context) {
        this.context = context;
        map = new HashMap<>();
        map.put("phone","1");
        map.put("soft_id", MainApplication.VER);
        map.put("choose_id", PrefUtils.getString(context, "gpjf", "1"));
        map.put("username", PrefUtils.getString(context,"loginname",""));

    }

    /**
     * Sends LotteryId instead of choose_id. The two- and three-argument constructors differ only
     * in which key holds lotteryid; the boolean's value is never read.
     */
    public PostMap(Context context,String lotteryid) {
        this.context = context;
        map = new HashMap<>();
        map.put("phone","1");
        map.put("soft_id", MainApplication.VER);
        map.put("LotteryId", lotteryid);
        map.put("username", PrefUtils.getString(context,"loginname",""));

    }
    public PostMap(Context context,String lotteryid,boolean type) {
        this.context = context;
        map = new HashMap<>();
        map.put("phone","1");
        map.put("soft_id", MainApplication.VER);
        map.put("choose_id", lotteryid);
        map.put("username", PrefUtils.getString(context,"loginname",""));

    }

    public String oldMap(){
        return new Gson().toJson(map);
    }

    public String newMap(Map<String,String> newmap){
        // putAll overwrites seeded keys of the same name and changes this map, so a second newMap
        // call also carries the first call's fields.
        map.putAll(newmap);
        return new Gson().toJson(map);
    }

}
