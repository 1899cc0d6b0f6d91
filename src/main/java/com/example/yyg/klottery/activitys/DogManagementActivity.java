/*
 * Edits one member's permission bits and expiry time, then sends the change to the server. The
 * launch extras supply the current flags, a category, the expiry timestamp and the member id. init
 * turns a locally saved permission list into two tick lists and pre-ticks them from the flags: a
 * full list for admins, and a shorter one holding only the entries valued 2 or 64. The
 * account-type row switches which list the adapter shows, the expiry row sets either permanent or
 * a picked time, and the button builds the request in rmPost. The progress dialog shown there is
 * closed by the EventBus subscriber, or directly in rmPost when nothing changed.
 */
package com.example.yyg.klottery.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.YHQXAdapter;
import com.example.yyg.klottery.beans.LoginBoy;
import com.example.yyg.klottery.beans.XZHPBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.ListDataSave;
import com.example.yyg.klottery.utils.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DogManagementActivity extends AppCompatActivity {

    @BindView(R.id.img_back_dm)
    ImageView imgBackDm;
    @BindView(R.id.tv_dqsj_dm)
    TextView tvDqsjDm;
    @BindView(R.id.rv_dm)
    RecyclerView rvDm;
    @BindView(R.id.bt_dm)
    Button btDm;
    @BindView(R.id.tv_zhlx_dm)
    TextView tvZhlxDm;
    @BindView(R.id.ll_lxkuang)
    LinearLayout llLxkuang;

    /**
     * Its data is switched between arrayList and arrayList2, and checkbox positions index
     * whichever of the two it currently holds.
     */
    YHQXAdapter yhqxAdapter = new YHQXAdapter();
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,3);
    DIYDialog diyDialog;
    /**
     * Full list of permission entries for admin accounts; each entry wraps one saved item with its
     * own tick flag.
     */
    ArrayList<XZHPBean> arrayList = new ArrayList<>();
    /**
     * Subset for ordinary members, built from the same saved items but with separate XZHPBean
     * wrappers, so ticks here never change arrayList.
     */
    ArrayList<XZHPBean> arrayList2 = new ArrayList<>();
    /**
     * Taken from extra "lb". A value of 1 makes rmPost send the full bit set, while other values
     * send only the changed bits. A value of 2 also hides the account-type row.
     */
    int category = 0;
    /**
     * Rebuilt from zero on each rmPost call and sent as the "power" field.
     */
    int power = 0;//用于返回权限值
    /**
     * The member's current bit set, from extra "rz". Bit 1 marks an admin and picks which list
     * init shows and which list setArr pre-ticks.
     */
    int permissionFlags = 0;
    /**
     * Expiry timestamp from extra "dqsj"; 0 is read as permanent.
     */
    long dqsj = 0;
    String user_id = "";
    /**
     * Expiry text as first displayed; rmPost compares the label against it to tell whether the
     * time was changed.
     */
    String dqtime = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dogmanagement);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init runs only in portrait, or side by side with another app where no portrait instance
        // follows, and every other method relies on diyDialog and the lists that init sets up.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()){ // 是竖屏
            init();
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the posting thread, so the body moves to the UI thread before
     * touching the dialog or showing a toast.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title){
                    // Closes the progress dialog if it is still up, then posts a "刷新群" event for
                    // other subscribers before confirming.
                    case "editPermissions"://修改权限
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        EventBus.getDefault().post(new MessageEvent("刷新群",""));
                        Toast.makeText(DogManagementActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        break;
                    // Only closes the dialog, with no toast.
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reads the launch extras and sets both labels. It then builds both lists from saved data and
     * pre-ticks them with setArr before handing one list to the adapter.
     */
    private void init() {
        diyDialog = new DIYDialog(this);
        Intent intent = getIntent();
        permissionFlags = intent.getIntExtra("rz",0);
        category = intent.getIntExtra("lb",0);
        dqsj = intent.getLongExtra("dqsj",0);
        // getStringExtra gives null when the extra is absent; the value goes into the request map
        // as it is.
        user_id = intent.getStringExtra("sonid");
        if (category == 2){
            llLxkuang.setVisibility(View.GONE);
        }
        if (dqsj == 0){//0为永久会员
            tvDqsjDm.setText("永久");
        }else{
            tvDqsjDm.setText(DateUtils.timeStampToStr2(dqsj));
        }
        // Captured from the label after formatting, so rmPost compares two display strings: "永久"
        // or the formatted time.
        dqtime = tvDqsjDm.getText().toString();
        if ((permissionFlags & 1) == 1){//最低位为管理员标志
            tvZhlxDm.setText("管理员");
        }else {
            tvZhlxDm.setText("普通会员");
        }
        // Copies each checkbox state into the model, choosing the list by the label text. This
        // matches the adapter's data because init and showNormalDialog2 always change the label
        // and setNewData together.
        yhqxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_xz){
                    CheckBox checkBox = (CheckBox) view;
                    if (checkBox.isChecked()){
                        if (tvZhlxDm.getText().equals("管理员"))
                        arrayList.get(position).setGou(true);else
                            arrayList2.get(position).setGou(true);
                    }else {
                        if (tvZhlxDm.getText().equals("管理员"))
                        arrayList.get(position).setGou(false);else
                            arrayList2.get(position).setGou(false);
                    }
                }
            }
        });

        // Every saved entry goes into arrayList, and only values 2 and 64 also go into arrayList2;
        // all start unticked.
        ListDataSave dataSave = new ListDataSave(this, "yangqi");
        List<LoginBoy.DataBean.PowerListBean> powerList = dataSave.getDataList("qxarr");
        for(int i=0;i<powerList.size();i++){
            arrayList.add(new XZHPBean(false,powerList.get(i)));
            if (powerList.get(i).getVal() == 2 || powerList.get(i).getVal() == 64)
                arrayList2.add(new XZHPBean(false,powerList.get(i)));
        }
        rvDm.setLayoutManager(layoutManager);
        rvDm.setAdapter(yhqxAdapter);
        setArr();
        if ((permissionFlags & 1) == 1)
        yhqxAdapter.setNewData(arrayList);else{
            yhqxAdapter.setNewData(arrayList2);
        }
    }

    @OnClick({R.id.img_back_dm, R.id.tv_dqsj_dm, R.id.bt_dm, R.id.tv_zhlx_dm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_dm:
                finish();
                break;
            case R.id.tv_dqsj_dm:
                showNormalDialog();
                break;
            case R.id.bt_dm:
                rmPost();
                break;
            case R.id.tv_zhlx_dm:
                showNormalDialog2();
                break;
            default:
                break;
        }
    }

    /**
     * Picking a type clears the ticks in both lists and then reapplies the original flags. Only
     * the list matching the member's original admin bit comes back pre-ticked; the other one is
     * shown empty.
     */
    private void showNormalDialog2(){
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("请选择账号类型");
        normalDialog.setPositiveButton("管理员",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvZhlxDm.setText("管理员");
                        cleanArr();
                        yhqxAdapter.setNewData(arrayList);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNeutralButton("普通会员",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvZhlxDm.setText("普通会员");
                        cleanArr();
                        yhqxAdapter.setNewData(arrayList2);
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * 清除arr值
     */
    private void cleanArr(){
        // Unticks every entry of both lists, then setArr restores the ticks implied by
        // permissionFlags, discarding the user's edits.
        for (int i = 0; i < arrayList.size(); i++) {//清空勾子
            if (arrayList.get(i).isGou())
                arrayList.get(i).setGou(false);
        }
        for (int i = 0; i < arrayList2.size(); i++) {//清空勾子
            if (arrayList2.get(i).isGou())
                arrayList2.get(i).setGou(false);
        }
        setArr();
    }
    /**
     * arr值设定
     */
    private void setArr(){
        // An entry is ticked when all its bits are in permissionFlags. For example, flags 67 tick
        // value 2 (67 & 2 = 2) but not value 4 (67 & 4 = 0). Entries are only ever ticked here,
        // never unticked, so callers clear them first.
        if ((permissionFlags & 1) == 1) {
            for (int i = 0; i < arrayList.size(); i++) {//赋值打勾
                if ((permissionFlags & arrayList.get(i).getVel().getVal()) == arrayList.get(i).getVel().getVal())
                    arrayList.get(i).setGou(true);
            }
        }else {
            for (int i = 0; i < arrayList2.size(); i++) {//赋值打勾
                if ((permissionFlags & arrayList2.get(i).getVel().getVal()) == arrayList2.get(i).getVel().getVal())
                    arrayList2.get(i).setGou(true);
            }
        }
    }

    private void showNormalDialog(){
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("到期时间设置");
        normalDialog.setMessage("是否设为永久会员?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the label changes; rmPost turns "永久" into time "0".
                        tvDqsjDm.setText("永久");
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("选择到期时间", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The current minute, in the same pattern the picker uses, becomes the earliest
                // selectable time.
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String strTime = sdf.format(date);
                TimeSelector timeSelector = new TimeSelector(DogManagementActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker returns minutes only, so ":00" is appended to give the text
                        // that rmPost sends as "time".
                        tvDqsjDm.setText(time+":00");
                    }
                }, strTime, "3000-1-1 24:00");
                timeSelector.show();
                dialog.dismiss();
            }
        });
        normalDialog.setNeutralButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Builds the request from the labels and ticks. When nothing changed, it returns early with a
     * success toast and no request; otherwise it posts and leaves closing the dialog to the event
     * handler.
     */
    private void rmPost() {
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        // Reset because power is a field and still holds the value from an earlier press.
        power = 0;
        Map<String,String > postMap = new HashMap<>();
        postMap.put("user_id",user_id);
        // Permanent is sent as "0", the same value init reads as permanent; any other label text
        // is sent unchanged.
        postMap.put("time",tvDqsjDm.getText().toString().trim().equals("永久")?"0":tvDqsjDm.getText().toString().trim());//如果为永久
        if (category == 1){
            if (tvZhlxDm.getText().toString().trim().equals("管理员")){
                // Ticked values are ORed together, and the power == 0 branch gives the same
                // result, since 0 | v is v. For example, ticking 2 and 64 on an admin gives 2 | 64
                // | 1 = 67.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isGou()){
                        if (power == 0){
                            power = (arrayList.get(i).getVel().getVal());
                        }else{
                            power = (power | arrayList.get(i).getVel().getVal());
                        }
                    }
                }
                power = (power | 1);//加上管理员标志
            }
            // Ordinary members get no admin bit, so with nothing ticked power stays 0.
            if (tvZhlxDm.getText().toString().trim().equals("普通会员")){
                for (int i = 0; i < arrayList2.size(); i++) {
                    if (arrayList2.get(i).isGou()){
                        if (power == 0){
                            power = (arrayList2.get(i).getVel().getVal());
                        }else{
                            power = (power | arrayList2.get(i).getVel().getVal());
                        }
                    }
                }
            }
            // Identical flags and unchanged expiry text leave nothing to save, so the dialog is
            // closed here instead of by the event handler.
            if (power == permissionFlags && dqtime.equals(tvDqsjDm.getText().toString())){
                if (diyDialog.isBb()) {
                    diyDialog.endDialog();
                }
                Toast.makeText(DogManagementActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                return;
            }else {
                postMap.put("power",""+power);
            }
        }else{
            // For other categories, power holds only the changed bits, set wherever a tick in the
            // list shown (the admin list for an admin) differs from permissionFlags. For example,
            // with flags 2, unticking 2 and ticking 64 makes power 66.
            ArrayList<XZHPBean> shown = tvZhlxDm.getText().toString().trim().equals("管理员") ? arrayList : arrayList2;
            for (int i = 0; i < shown.size(); i++) {
                if (shown.get(i).isGou()){
                    if (shown.get(i).getVel().getVal() != (permissionFlags & shown.get(i).getVel().getVal())){//如果操作的权限原来不具有
                        if (power == 0){
                            power = (shown.get(i).getVel().getVal());
                        }else{
                            power = (power | shown.get(i).getVel().getVal());
                        }

                    }
                }else{
                    if (shown.get(i).getVel().getVal() == (permissionFlags & shown.get(i).getVel().getVal())){//如果操作的权限原来具有
                        if (power == 0){
                            power = (shown.get(i).getVel().getVal());
                        }else{
                            power = (power | shown.get(i).getVel().getVal());
                        }
                    }
                }
            }
                // If the time is unchanged, a zero delta means nothing to send. If the time
                // changed, the request goes out anyway and carries "power" only when the delta is
                // nonzero.
                if (dqtime.equals(tvDqsjDm.getText().toString())){//如果没改时间
                        if (power == 0){
                            if (diyDialog.isBb()) {
                                diyDialog.endDialog();
                            }
                            Toast.makeText(DogManagementActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            postMap.put("power",""+power);
                        }
                }else{//如果改了时间
                    if (power != 0) {//如果改了权限
                        postMap.put("power", "" + power);
                    }
                }
        }
        // Sends the map, passed through PostMap.newMap, to Api.XGREG; in the non-1 category it may
        // lack "power" when only the time changed.
        new PostEventBus().toPost(Api.XGREG, new PostMap(this).newMap(postMap));
    }

}
