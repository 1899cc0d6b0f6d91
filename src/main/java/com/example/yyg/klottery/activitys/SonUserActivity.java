/*
 * Fetches and lists subordinate users. init sets up a vertical list, opens a progress dialog and
 * immediately posts a GETSUBORDINATEUSER request. The reply arrives as an EventBus MessageEvent
 * titled GetSubordinateUser. Its JSON message is parsed with Gson into SonUserBean, and the parsed
 * data becomes the adapter's list.
 */
package com.example.yyg.klottery.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.SonUserAdapter;
import com.example.yyg.klottery.beans.SonUserBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SonUserActivity extends AppCompatActivity {
    @BindView(R.id.ll_back_sua)
    LinearLayout llBackSua;
    @BindView(R.id.rv_sua)
    RecyclerView rvSua;
    RecyclerView.LayoutManager layoutManager;
    SonUserAdapter sonUserAdapter;
    DIYDialog diyDialog;
    ArrayList<SonUserBean.DataBean>arrayList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonuser);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // When this guard fails, no request is posted and no reply is received, so the list stays
        // empty.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init(){
        diyDialog=new DIYDialog(this);
        layoutManager=new LinearLayoutManager(this);
        sonUserAdapter=new SonUserAdapter();
        rvSua.setLayoutManager(layoutManager);
        rvSua.setAdapter(sonUserAdapter);
        postSon();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "GetSubordinateUser":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }
                        // The old list is cleared, then the field is replaced by the parsed data.
                        // The cast holds because Gson fills List fields with an ArrayList by
                        // default. A message that is not valid SonUserBean JSON makes fromJson
                        // throw on the UI thread.
                        arrayList.clear();
                        Gson gson=new Gson();
                        SonUserBean sonUserBean=gson.fromJson(event.message,SonUserBean.class);
                        arrayList=(ArrayList<SonUserBean.DataBean>)sonUserBean.getData();
                        sonUserAdapter.setNewData(arrayList);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.ll_back_sua)
    public void onViewClicked() {
        finish();
    }

    //查询下级成员
    private void postSon(){
        // The dialog opens unless already showing and is closed when the GetSubordinateUser event
        // arrives. oldMap supplies the request parameters, with nothing added here.
        if(!diyDialog.isBb()){
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.GETSUBORDINATEUSER,new PostMap(this).oldMap());
    }
}
