/*
 * Shows a group's member roster and lets the owner or an admin run group operations: delete
 * members, set members permanently online, edit the group notice and open member permission
 * screens. Requests go out through PostEventBus with PostMap parameters, and replies come back as
 * MessageEvent posts whose title picks the branch in onMessageEvent. That handler refills the
 * shared lists arrayList (full roster) and arrayList2 (search results), which feed LeftAdapter and
 * the dialogs. The stored "power" preference decides what the user may do: the value 99999999
 * unlocks everything, bit 1 allows admin actions on members that lack bit 1, and bit 2 on a member
 * marks permanent online.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.LeftAdapter;
import com.example.yyg.klottery.beans.GroupsBean;
import com.example.yyg.klottery.beans.UserFatherBean;
import com.example.yyg.klottery.beans.XuanXuanWa;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QunActivity extends AppCompatActivity {


    /**
     * The bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that.
     */
    @BindView(R.id.tv_qcy)
    TextView tvQcy;
    @BindView(R.id.tv_gly)
    TextView tvGly;
    @BindView(R.id.tv_qf)
    TextView tvQf;
    @BindView(R.id.tv_qpe)
    TextView tvQpe;
    @BindView(R.id.ed_qunss)
    EditText edQunss;
    @BindView(R.id.bt_zcxcy)
    Button btZcxcy;
    @BindView(R.id.bt_sjq)
    Button btSjq;
    @BindView(R.id.bt_qgg)
    Button btQgg;
    @BindView(R.id.bt_plsc)
    Button btPlsc;
    @BindView(R.id.bt_plgl)
    Button btPlgl;
    @BindView(R.id.rvvvvv)
    RecyclerView rvvvvv;
    /**
     * Created in init. Its data list is swapped between arrayList and arrayList2 by the search box
     * and by server replies.
     */
    LeftAdapter leftAdapter;
    /**
     * The full roster shown when the search box is empty. After a "postAdminQun" reply it holds
     * the getAdmin entry at index 0, followed by every getUser entry.
     */
    List<GroupsBean.DataBean.UserBean> arrayList = new ArrayList<>();
    /**
     * The rows matching the search text. Whenever the search text is non-empty, adapter positions
     * index into this list instead of arrayList.
     */
    List<GroupsBean.DataBean.UserBean> arrayList2 = new ArrayList<>();
    DIYDialog diyDialog;
    /**
     * The group quota (getQun_quota) from the last roster reply. It is also saved to preferences
     * under "ren".
     */
    int ren = 0;
    /**
     * The notice text shown by the notice dialog. It is emptied while a roster or notice request
     * is pending.
     */
    String qgg = "";
    /**
     * Holds the notice text sent by updateProclamation. It is copied into qgg only when
     * "updateProclamation" confirms success.
     */
    String tempgg = "";
    /**
     * The comma-joined stop ids from the last online-settings confirm. They are sent with flag 0
     * once the "managementOnline2" reply arrives.
     */
    String wtfid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_groups);
        // Must follow setContentView, because bind looks the annotated view ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init and the EventBus registration run only when the configuration already reports
        // portrait, or side by side with another app, where no portrait instance follows.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            // The activity is registered after init, so server replies never find the adapter and
            // dialog fields still unset.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs whether or not onCreate registered the activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();


    }

    /**
     * Builds the adapter and dialog before anything uses them, then loads the roster. A
     * power-99999999 user without the "qun" flag is sent to PayForGroupsActivity instead, and this
     * activity closes.
     */
    private void init() {
        leftAdapter = new LeftAdapter(this);
        diyDialog = new DIYDialog(this);
        edQunss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds arrayList2 on every keystroke. Empty text shows the full list;
                // otherwise only usernames containing the text keep their place. For example, "ab"
                // keeps "xaby" and drops "ba". The match is case-sensitive.
                arrayList2.clear();
                if (charSequence.length() == 0) {
                    leftAdapter.setNewData(arrayList);
                } else {
                    for (int k = 0; k < arrayList.size(); k++) {
                        if (haveSon(arrayList.get(k).getUsername(), charSequence.toString())) {
                            arrayList2.add(arrayList.get(k));
                        }
                    }
                    leftAdapter.setNewData(arrayList2);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rvvvvv.setLayoutManager(new LinearLayoutManager(this));
        // The position is relative to whichever list the adapter currently shows. The dialogs
        // resolve it against arrayList2 or arrayList by checking the search text.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showNormalDialog2(position);
            }
        });
        rvvvvv.setAdapter(leftAdapter);
        // Starts empty. Rows appear only after the roster reply fills arrayList.
        leftAdapter.setNewData(arrayList);

        if (PrefUtils.getString(this, "power", "0").equals("99999999")) {
            if (PrefUtils.getBoolean(this, "qun", false)) {
                //有群
                getgroups();
            } else {
                Intent intent = new Intent(this, PayForGroupsActivity.class);
                intent.putExtra("kaifou", true);
                startActivity(intent);
                // Closes this screen so the user returns from the purchase screen to whatever was
                // below it, not to an empty roster.
                finish();
            }
        } else {
            getgroups();
        }
    }


    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // EventBus's default delivery runs on the posting thread, so the UI work is moved onto the
        // main thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "postAdminQun":
                        // isBb() is checked before ending and before showing, so the progress
                        // dialog is closed only when isBb() is true and opened only when it is
                        // false.
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }
                        // Each counter label is written as "used/limit". For example, quota_num 3
                        // with quota 10 gives "群配额：3/10".
                        GroupsBean groupsBean = new Gson().fromJson(event.message, GroupsBean.class);
                        qgg = groupsBean.getData().getStatistics().getQun_notice();
                        ren = groupsBean.getData().getStatistics().getQun_quota();
                        tvQpe.setText("群配额：" + groupsBean.getData().getStatistics().getQun_quota_num() + "/" + groupsBean.getData().getStatistics().getQun_quota());
                        PrefUtils.putInt(QunActivity.this,"ren",ren);
                        tvGly.setText("管理员：" + groupsBean.getData().getStatistics().getQun_adim_num() + "/" + groupsBean.getData().getStatistics().getQun_adim());
                        tvQf.setText("群发：" + groupsBean.getData().getStatistics().getQun_batch_num() + "/" + groupsBean.getData().getStatistics().getQun_batch());

                        // The admin is not in getUser, so a row is built for it from getAdmin with
                        // power 99999999. That power keeps it out of both batch dialogs.
                        GroupsBean.DataBean.UserBean userBean = new GroupsBean.DataBean.UserBean();
                        userBean.setId(groupsBean.getData().getAdmin().getId());
                        userBean.setPower(99999999);
                        userBean.setUsername(groupsBean.getData().getAdmin().getUsername());
                        userBean.setSub_expire_time(groupsBean.getData().getAdmin().getOver_time());
                        // The admin's over_time is stored under "qunzhutime" for use outside this
                        // activity.
                        PrefUtils.putLong(QunActivity.this,"qunzhutime",groupsBean.getData().getAdmin().getOver_time());
                        userBean.setOn_line_time(groupsBean.getData().getAdmin().getOn_line_time());
                        userBean.setSub_login_time(groupsBean.getData().getAdmin().getSub_login_time());
                        // Both lists are cleared here too, so two replies to overlapping
                        // requests do not list every member twice.
                        arrayList.clear();
                        arrayList2.clear();
                        arrayList.add(userBean);
                        arrayList.addAll(groupsBean.getData().getUser());


                        // The search list starts equal to the full roster, so a click made before
                        // any typing also resolves correctly.
                        arrayList2.addAll(arrayList);
                        // The count includes the admin row, and so does the limit, which is one
                        // above the quota. For example, 3 users and quota 10 show "群成员：4/11".
                        tvQcy.setText("群成员：" + arrayList.size() + "/" + (groupsBean.getData().getStatistics().getQun_quota() + 1));
                        leftAdapter.setNewData(arrayList);
                        break;
                    case "batchDelete":
                        Toast.makeText(QunActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                        // Reloads the roster so deleted members disappear. getgroups also reopens
                        // the progress dialog.
                        getgroups();
                        break;
                    case "managementOnline":
                        Toast.makeText(QunActivity.this,"设置成功",Toast.LENGTH_SHORT).show();
                        getgroups();
                        break;
                    case "managementOnline2":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }

                        // An empty wtfid means the start request was the only change. Otherwise
                        // the pending stop ids are sent now with flag 0.
                        if(wtfid.equals("")){
                            getgroups();
                            Toast.makeText(QunActivity.this,"设置成功",Toast.LENGTH_SHORT).show();
                        }else {
                            onlinePost(0,wtfid,true);
                        }
                        break;
                    case "updateProclamation":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }
                        // Tells other subscribers to refresh the notice. This switch has no case
                        // for that title, so this activity ignores its own post.
                        EventBus.getDefault().post(new MessageEvent("刷新公告",""));
                        Toast.makeText(QunActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                        qgg = tempgg;
                        break;

                    case "stopdialog":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }

                        break;
                    case "刷新群":
                        getgroups();
                        break;
                    case "验证群":
                        // Repeats init's ownership check without closing this activity: a
                        // power-99999999 user without the "qun" flag is sent to the purchase
                        // screen.
                        if (PrefUtils.getString(QunActivity.this, "power", "0").equals("99999999")) {
                            if (!PrefUtils.getBoolean(QunActivity.this, "qun", false)) {
                                Intent intent = new Intent(QunActivity.this,PayForGroupsActivity.class);
                                intent.putExtra("kaifou", true);
                                QunActivity.this. startActivity(intent);
                            }
                        }
                        break;
                }

            }
        });
    }

    @OnClick(value = {R.id.bt_zcxcy, R.id.bt_sjq, R.id.bt_qgg, R.id.bt_plsc, R.id.bt_plgl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_zcxcy:
                startActivity(new Intent(this, RegMemberActivity.class));
                break;
            case R.id.bt_sjq:
                Intent intent = new Intent(this, PayForGroupsActivity.class);
                intent.putExtra("kaifou", false);
                startActivity(intent);
                break;
            case R.id.bt_qgg:
                showNormalDialog3(qgg);
                break;
            case R.id.bt_plsc:
                // Always passes the full roster, so the batch dialogs ignore the current search
                // filter.
                chooseDialog(arrayList);
                break;
            case R.id.bt_plgl:
                chooseDialog2(arrayList);
                break;


        }
    }

    private void chooseDialog(List<GroupsBean.DataBean.UserBean> list) {
        // This local list shadows the field. In this method, "arrayList" means the eligible
        // members, and dialog indexes point into it.
        List<GroupsBean.DataBean.UserBean> arrayList = new ArrayList<>();
        for (int x = 0; x < list.size(); x++) {
            // Skips the admin row. A power-99999999 user may pick every other member; anyone else
            // may pick only members without bit 1.
            if (list.get(x).getPower() != 99999999) {
                if (PrefUtils.getString(QunActivity.this, "power", "0").equals("99999999")) {
                    arrayList.add(list.get(x));
                } else {
                    if ((list.get(x).getPower() & 1) != 1) {
                        arrayList.add(list.get(x));
                    }
                }

            }

        }
        // Records checked item indexes in click order. Unchecking removes the matching XuanXuanWa
        // through its equality.
        final List<XuanXuanWa> list2 = new ArrayList<>();

        List<String> arrayList2 = new ArrayList<>();
        for (int k = 0; k < arrayList.size(); k++) {
            arrayList2.add(arrayList.get(k).getUsername());
        }
        String strs[] = arrayList2.toArray(new String[arrayList2.size()]);
        boolean[] booleans = new boolean[arrayList.size()];
        for (int v = 0; v < booleans.length; v++) {
            booleans[v] = false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除子用户");
        builder.setMultiChoiceItems(strs, booleans, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    list2.add(new XuanXuanWa(which, true));
                } else {
                    list2.remove(new XuanXuanWa(which, true));
                }
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            String str = "";

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each checked index maps back to a member id, in check order. For example, ids 5
                // and 8 build ",5,8", which becomes "5,8" after the leading comma is dropped.
                for (int i = 0; i < list2.size(); i++) {
                    str = str + "," + arrayList.get(list2.get(i).getI()).getId();
                }
                // With nothing checked, str stays empty and no delete request is sent.
                if (str.length() != 0) {
                    str = str.substring(1, str.length());
                    delPost(str);
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    private void chooseDialog2(List<GroupsBean.DataBean.UserBean> list) {

        // Wraps each eligible member with a flag for its current check state, using the same
        // eligibility rule as chooseDialog.
        List<UserFatherBean> arrayList = new ArrayList<>();
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).getPower() != 99999999) {
                if (PrefUtils.getString(QunActivity.this, "power", "0").equals("99999999")) {
                    arrayList.add(new UserFatherBean(list.get(x), false));
                } else {
                    if ((list.get(x).getPower() & 1) != 1) {
                        arrayList.add(new UserFatherBean(list.get(x), false));
                    }

                }

            }

        }

        List<String> arrayList2 = new ArrayList<>();
        for (int k = 0; k < arrayList.size(); k++) {
            arrayList2.add(arrayList.get(k).getUserBean().getUsername());
        }
        String strs[] = arrayList2.toArray(new String[arrayList2.size()]);
        boolean[] booleans = new boolean[arrayList.size()];
        for (int v = 0; v < booleans.length; v++) {
            // Bit 2 of a member's power pre-checks the item. The flag is set to match, so an
            // untouched item produces no change on confirm.
            if ((arrayList.get(v).getUserBean().getPower() & 2) == 2) {
                booleans[v] = true;
                arrayList.get(v).setB(true);//原来是否有
            } else {
                booleans[v] = false;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置永久在线");
        // Only flips the wrapper flag. The power value stays as it was and is used for the
        // comparison on confirm.
        builder.setMultiChoiceItems(strs, booleans, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    arrayList.get(which).setB(true);
                } else {
                    arrayList.get(which).setB(false);
                }
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            String stopIds = "";//停止
            String startIds = "";//启动

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only users whose state changed are sent. A user checked now who lacks bit 2 goes
                // to startIds, and a user unchecked now who has bit 2 goes to stopIds. For example, if
                // ids 4 and 7 are newly checked, startIds builds as ",4,7" and is trimmed to "4,7".
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isB()) {
                        if ((arrayList.get(i).getUserBean().getPower() & 2) != 2) {
                            startIds = startIds + "," + arrayList.get(i).getUserBean().getId();
                        }
                    } else {
                        if ((arrayList.get(i).getUserBean().getPower() & 2) == 2) {
                            stopIds = stopIds + "," + arrayList.get(i).getUserBean().getId();
                        }
                    }
                }
                if (!startIds.equals("")) {
                    startIds = startIds.substring(1, startIds.length());
                }
                if (!stopIds.equals("")) {
                    stopIds = stopIds.substring(1, stopIds.length());
                }

                // Called even when nothing changed. onlinePost2 then sends no request.
                onlinePost2(startIds, stopIds);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Confirms deletion of one member. The id comes from arrayList2 when a search is active,
     * otherwise from arrayList, matching the list the adapter shows.
     */
    private void showNormalDialog(final int position) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除该用户？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (edQunss.getText().length() != 0) {
                            delPost(arrayList2.get(position).getId());
                        } else {
                            delPost(arrayList.get(position).getId());
                        }
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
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
     * The per-member menu. "权限管理" opens DogManagementActivity, and "删除用户" leads to the confirm
     * dialog. Both require power 99999999 or bit 1 of the stored power.
     */
    private void showNormalDialog2(final int position) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("子用户管理");
        normalDialog.setPositiveButton("权限管理",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // lb is 1 for a power-99999999 user and 2 for an admin. Both also pass the
                        // member's power (rz), expiry (dqsj) and id (sonid).
                        if (PrefUtils.getString(QunActivity.this, "power", "0").equals("99999999")) {
                            Intent intent = new Intent(QunActivity.this, DogManagementActivity.class);
                            intent.putExtra("lb", 1);
                            if (edQunss.getText().length() != 0) {
                                intent.putExtra("rz", arrayList2.get(position).getPower());
                                intent.putExtra("dqsj", arrayList2.get(position).getSub_expire_time());
                                intent.putExtra("sonid", arrayList2.get(position).getId());
                            } else {
                                intent.putExtra("rz", arrayList.get(position).getPower());
                                intent.putExtra("dqsj", arrayList.get(position).getSub_expire_time());
                                intent.putExtra("sonid", arrayList.get(position).getId());
                            }
                            startActivity(intent);
                        } else {
                            // The stored power is a decimal string. The default "0" parses to 0,
                            // which fails the bit-1 test and leads to the no-permission toast.
                            int power = Integer.parseInt(PrefUtils.getString(QunActivity.this, "power", "0"));
                            if ((power & 1) == 1) {
                                //如果是管理员
                                Intent intent = new Intent(QunActivity.this, DogManagementActivity.class);
                                intent.putExtra("lb", 2);
                                if (edQunss.getText().length() != 0) {
                                    intent.putExtra("rz", arrayList2.get(position).getPower());
                                    intent.putExtra("dqsj", arrayList2.get(position).getSub_expire_time());
                                    intent.putExtra("sonid", arrayList2.get(position).getId());
                                } else {
                                    intent.putExtra("rz", arrayList.get(position).getPower());
                                    intent.putExtra("dqsj", arrayList.get(position).getSub_expire_time());
                                    intent.putExtra("sonid", arrayList.get(position).getId());
                                }
                                startActivity(intent);
                            } else {
                                //啥也不是
                                Toast.makeText(QunActivity.this, "您没有此操作权限", Toast.LENGTH_SHORT).show();
                            }
                        }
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
        normalDialog.setNegativeButton("删除用户",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same permission rule as the "权限管理" button before the
                        // confirmation step.
                        if (PrefUtils.getString(QunActivity.this, "power", "0").equals("99999999")) {
                            showNormalDialog(position);
                        } else {
                            int power = Integer.parseInt(PrefUtils.getString(QunActivity.this, "power", "0"));
                            if ((power & 1) == 1) {
                                //如果是管理员
                                showNormalDialog(position);
                            } else {
                                //啥也不是
                                Toast.makeText(QunActivity.this, "您没有此操作权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }


    /**
     * Shows the current notice q. "修改" opens an editor prefilled with it.
     */
    private void showNormalDialog3(final String q) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("群公告");
        normalDialog.setMessage(q);
        normalDialog.setPositiveButton("修改",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showInputDialog(q);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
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
     * The text field's content at confirm time is sent as the new notice. An empty field is sent
     * as an empty notice.
     */
    private void showInputDialog(String q) {
        final EditText inputServer = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改公告").setView(inputServer);
        inputServer.setText(q);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateProclamation(inputServer.getText().toString());
                    }
                }
        ).
                show();
    }

    /**
     * True when ddd occurs anywhere in str. onTextChanged calls it only with non-empty search
     * text.
     */
    private boolean haveSon(String str, String ddd) {
        return str.indexOf(ddd) != -1;
    }

    private void getgroups() {
        // Empties the notice and both lists, then requests the roster. The "postAdminQun" event
        // refills them.
        if(!diyDialog.isBb()){
            diyDialog.showProgressDialog();
        }
        qgg = "";
        // Both lists are cleared and the rows redrawn empty before the request, so no stale row
        // stays on screen while the reply is pending.
        arrayList.clear();
        arrayList2.clear();
        leftAdapter.notifyDataSetChanged();
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(QunActivity.this);
        postEventBus.toPost(Api.QUNXINXI, postMap.oldMap());
    }

    /**
     * str is a single member id or a comma-joined id list; both are sent as user_id.
     */
    private void delPost(String str) {
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("user_id", str);
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(QunActivity.this);
        postEventBus.toPost(Api.DELETEMEMBER, postMap.newMap(parmMap));
    }

    /**
     * Sends user_id with flag as its decimal text. The only call in this activity passes 0, with
     * the comma-joined stop ids.
     */
    private void onlinePost( int flag,String str, boolean b) {
        Map map = new HashMap<>();
        map.put("user_id", str);
        map.put("flag", flag+"");
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(QunActivity.this);
        postEventBus.toPost(Api.ONLINE, postMap.newMap(map));
    }

    private void onlinePost2(String startIds, String stopIds) {
        // Stop ids wait in wtfid when a start request goes out first. The "managementOnline2"
        // handler then sends them after the start succeeds.
        wtfid=stopIds;
        // With only stop ids, they go straight out with flag 0 and no progress dialog. With
        // neither start nor stop ids, nothing is sent.
        if(startIds.equals("") ){
            if(!stopIds.equals("")){
                onlinePost(0,stopIds,true);
            }
        }else{
            if(!diyDialog.isBb()){
                diyDialog.showProgressDialog();
            }
            Map map = new HashMap<>();
            map.put("user_id", startIds);
            map.put("flag", 1+"");
            PostEventBus postEventBus = new PostEventBus();
            PostMap postMap = new PostMap(QunActivity.this);
            postEventBus.toPost(Api.ONLINE2, postMap.newMap(map));
        }


    }

    /**
     * Clears qgg until the "updateProclamation" event copies tempgg back. A failed update
     * therefore leaves the notice dialog showing empty text.
     */
    private void updateProclamation(String ss) {
        qgg = "";
        tempgg = ss;
        Map map = new HashMap<>();
        map.put("notice", ss);
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(QunActivity.this);
        postEventBus.toPost(Api.QGG, postMap.newMap(map));
    }

}
