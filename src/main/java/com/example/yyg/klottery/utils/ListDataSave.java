/*
 * Stores lists as JSON strings under a tag in one named preferences file. setDataList accepts any
 * element type, but getDataList always parses back to PowerListBean, so only that type
 * round-trips. Both methods share the preferences opened in the constructor.
 */
package com.example.yyg.klottery.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yyg.klottery.beans.LoginBoy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*把列表以 JSON 形式保存在指定名字的配置文件中*/
public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // One editor is created here and reused for every write.
        editor = preferences.edit();
    }

    /**
     * 保存列表
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        String strJson = new Gson().toJson(datalist);
        editor.putString(tag, strJson);
        // commit writes synchronously, so the value is stored on disk when this returns.
        editor.commit();
    }

    /**
     * 读取列表。保存的只有权限列表，按 PowerListBean 解析；没有数据时返回空列表
     */
    public List<LoginBoy.DataBean.PowerListBean> getDataList(String tag) {
        List<LoginBoy.DataBean.PowerListBean> datalist = new ArrayList<>();
        String strJson = preferences.getString(tag, null);
        // A missing tag gives an empty, mutable list rather than null.
        if (strJson == null) {
            return datalist;
        }
        // If a null list was saved, the stored text is null and this returns null, not an empty
        // list.
        datalist = new Gson().fromJson(strJson, new TypeToken<List<LoginBoy.DataBean.PowerListBean>>() {
        }.getType());
        return datalist;
    }
}
