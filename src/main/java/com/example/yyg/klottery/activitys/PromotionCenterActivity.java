/*
 * Shows the promotion center: balance, WeChat and Alipay payment-code upload status, bound real
 * name and invite code, with actions to upload a code, lock payment info, bind a name and
 * withdraw. Each request is sent by PostEventBus.toPost with a PostMap body, and onMessageEvent
 * handles events by title: it closes the progress DIYDialog, shows the returned message and asks
 * for the balance again so labels and buttons refresh. Uploading is a fixed chain: a button sets
 * type, a chooser requests permissions through PermissionGen, the granted callback opens
 * LQRPhotoSelectUtils, its result comes back through onActivityResult, Luban compresses the image
 * and uploadPayImage posts it as a Base64 data URI. The dialog, photo helper and bus registration
 * exist only once init has run.
 */
package com.example.yyg.klottery.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.CodeBoy;
import com.example.yyg.klottery.beans.YuEBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.LQRPhotoSelectUtils;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description 推广中心界面
 */
public class PromotionCenterActivity extends AppCompatActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.tv_ye_pc)
    TextView tvYePc;
    @BindView(R.id.tv_wxtu_pc)
    TextView tvWxtuPc;
    @BindView(R.id.tv_zfbtu_pc)
    TextView tvZfbtuPc;
    @BindView(R.id.tv_fuckname_pc)
    TextView tvFucknamePc;
    @BindView(R.id.tv_code_pc)
    TextView tvCodePc;
    @BindView(R.id.bt_copy_pc)
    Button btCopyPc;
    @BindView(R.id.rl_wdtd_pc)
    RelativeLayout rlWdtdPc;
    @BindView(R.id.rl_yjjl_pc)
    RelativeLayout rlYjjlPc;
    @BindView(R.id.rl_txjl_pc)
    RelativeLayout rlTxjlPc;
    @BindView(R.id.rl_kstg_pc)
    RelativeLayout rlKstgPc;
    @BindView(R.id.rl_zyhlb_pc)
    RelativeLayout rlZyhlbPc;
    @BindView(R.id.ll_back_pc)
    LinearLayout llBackPc;
    @BindView(R.id.bt_wxtu_pc)
    Button btWxtuPc;
    @BindView(R.id.bt_zfbtu_pc)
    Button btZfbtuPc;
    @BindView(R.id.bt_fuckname_pc)
    Button btFucknamePc;
    @BindView(R.id.bt_suowa)
    Button btSuowa;
    @BindView(R.id.bt_tx_pc)
    Button btTxPc;

    /**
     * Created in init; onFinish of its listener starts compression and upload, and
     * onActivityResult hands it the camera or gallery result.
     */
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    /**
     * Created in init and shared by every request that shows a progress dialog and by every result
     * case that closes it.
     */
    DIYDialog diyDialog;
    /**
     * Written as "1" by the WeChat button and "2" by the Alipay button, then read in
     * uploadPayImage after the photo has been picked and compressed, so it holds whichever button
     * was pressed last.
     */
    String type = "";//上传二维码的类型

    ///////////////////////////////生命周期/////////////////////////

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotioncenter);
        ButterKnife.bind(this);
        // Requesting portrait can recreate the activity when it is currently landscape. init()
        // therefore runs only once the configuration is already portrait (or side by side with
        // another app, where the request is not applied), so the dialog, invite code and photo
        // helper are set up in the instance that stays.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // && binds tighter than ||, so this reads portrait OR (API 24+ AND multi-window); the
        // version check guards isInMultiWindowMode, which exists only from API 24.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();

            //注册事件总线
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Unregisters even when onCreate skipped registration because the instance was about to be
     * recreated.
     */
    @Override
    protected void onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /////////////////////////////初始化//////////////////////////////
    private void init() {

        // Must be built before postReturnIntegral, since the balance result and later requests all
        // call isBb on it.
        diyDialog = new DIYDialog(this);

        //获取邀请码
        tvCodePc.setText(PrefUtils.getString(this, "code", ""));
        //获取余额信息
        postReturnIntegral();

        //上传图片工具类
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {


            // Receives the captured or picked file; only its path is passed on, to the compressor.
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                //压缩图片
                compressImage(outputFile.getPath());
            }
        }, false);
    }

    /////////////////////////////处理消息总线数据///////////////////////////////////

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {

        // EventBus calls a plain @Subscribe method on the thread that posted the event, so view
        // updates are moved to the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {

                    case "returnIntegral": //获取金额信息
                        // The balance reply drives every status on screen; getAccount() + "" makes
                        // the value text, so a numeric account cannot reach the setText overload
                        // that takes a resource id.
                        YuEBean yuEBean = new Gson().fromJson(event.message, YuEBean.class);
                        tvYePc.setText(yuEBean.getData().getAccount() + "");
                        // uploadStatus turns each flag into the label text that the lock button
                        // later compares against.
                        tvWxtuPc.setText(uploadStatus(yuEBean.getData().isPayWechat()));
                        tvZfbtuPc.setText(uploadStatus(yuEBean.getData().isPayAli()));
                        // Only a non-null, non-empty name replaces the label; otherwise it keeps
                        // its previous text, which the withdraw button checks.
                        if (yuEBean.getData().getRealName() != null && !yuEBean.getData().getRealName().
                                equals("")) {
                            tvFucknamePc.setText(yuEBean.getData().getRealName());
                        }
                        // When payment info is locked, the WeChat, Alipay, lock and name buttons
                        // are hidden; the withdraw button stays visible either way.
                        if (yuEBean.getData().isPlayLock()){
                            btWxtuPc.setVisibility(View.GONE);
                            btSuowa.setVisibility(View.GONE);
                            btZfbtuPc.setVisibility(View.GONE);
                            btFucknamePc.setVisibility(View.GONE);
                        }else {
                            btWxtuPc.setVisibility(View.VISIBLE);
                            btSuowa.setVisibility(View.VISIBLE);
                            btZfbtuPc.setVisibility(View.VISIBLE);
                            btFucknamePc.setVisibility(View.VISIBLE);
                        }
                        break;

                    // The upload, withdrawal, name-binding and lock results all follow the same
                    // steps: end the progress dialog if isBb reports it, reload the balance so
                    // statuses and buttons refresh, and toast the reply's msg.
                    case "uploadPay": //上传二维码结果
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        postReturnIntegral();
                        CodeBoy codeBoy1 = new Gson().fromJson(event.message, CodeBoy.class);
                        Toast.makeText(PromotionCenterActivity.this, codeBoy1.getMsg(), Toast.LENGTH_SHORT).show();
                        break;

                    case "withdrawal": //提交提现信息结果
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        postReturnIntegral();
                        CodeBoy codeBoy2 = new Gson().fromJson(event.message, CodeBoy.class);
                        Toast.makeText(PromotionCenterActivity.this, codeBoy2.getMsg(), Toast.LENGTH_SHORT).show();
                        break;

                    case "userinfoEdit": //绑定用户真实姓名
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        postReturnIntegral();
                        CodeBoy codeBoy3 = new Gson().fromJson(event.message, CodeBoy.class);
                        Toast.makeText(PromotionCenterActivity.this, codeBoy3.getMsg(), Toast.LENGTH_SHORT).show();
                        break;

                    case "LockUserPlayInfo": //锁定用户信息
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }

                        //重新获取金额信息
                        postReturnIntegral();

                        CodeBoy codeBoy4 = new Gson().fromJson(event.message, CodeBoy.class);

                        Toast.makeText(PromotionCenterActivity.this, codeBoy4.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    // Only ends the progress dialog, with no refresh and no toast.
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });

    }

    ///////////////////////////////网络请求/////////////////////////////////
    private void postReturnIntegral() { //获取金额信息
        // Sends the oldMap body with no extra fields; the reply arrives as the returnIntegral case
        // of onMessageEvent.
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(this);
        postEventBus.toPost(Api.RETURNINTEGRAL, postMap.oldMap());
    }

    private void postLookUser() { //锁定用户信息
        // The progress dialog is shown only when isBb is false, and the matching result case in
        // onMessageEvent ends it.
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(this);
        postEventBus.toPost(Api.LOOKUSER, postMap.oldMap());
    }

    private void postWithdrawal(String topUpType, String amount) { //提交提现信息
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        // The topUpType uses the same codes as type: "1" for WeChat and "2" for Alipay, as chosen
        // in showListDialog2.
        Map<String, String> map = new HashMap<>();
        map.put("topUpType", topUpType);//提现类型
        map.put("amount", amount);//提现金额
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(this);
        postEventBus.toPost(Api.WITHDRAWAL, postMap.newMap(map));
    }

    private void postEditName(String realName) { //绑定用户真实姓名
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        Map<String, String> map = new HashMap<>();
        // The edit key names which user field the data value replaces.
        map.put("edit", "real_name");//修改数据
        map.put("data", realName);//真实姓名
        PostEventBus postEventBus = new PostEventBus();
        PostMap postMap = new PostMap(this);
        postEventBus.toPost(Api.USERINFOEDIT, postMap.newMap(map));
    }

    ////////////////////////////////点击事件////////////////////////////////
    @OnClick({R.id.bt_fuckname_pc, R.id.bt_suowa, R.id.bt_zfbtu_pc, R.id.bt_wxtu_pc, R.id.bt_copy_pc, R.id.rl_wdtd_pc, R.id.rl_yjjl_pc
            , R.id.rl_txjl_pc, R.id.rl_kstg_pc, R.id.rl_zyhlb_pc, R.id.ll_back_pc, R.id.bt_tx_pc})

    public void onViewClicked(View view) {
        // Navigation cases just start another screen; the action cases first check the on-screen
        // labels that the last balance reply set.
        switch (view.getId()) {
            case R.id.bt_fuckname_pc:  //绑定真实姓名
                showFuckNameDialog();
                break;
            // Locking is offered only when at least one label reads "已上传", the text uploadStatus
            // writes for a true flag.
            case R.id.bt_suowa: //锁定二维码信息
                if (tvWxtuPc.getText().toString().equals("已上传") || tvZfbtuPc.getText().toString().
                        equals("已上传")) {
                    showNormalDialog();
                } else {
                    Toast.makeText(this, "请先上传微信或支付宝收款码", Toast.LENGTH_SHORT).show();
                }

                break;
            // Withdrawal requires a bound name: the label must be neither "未绑定" nor empty.
            case R.id.bt_tx_pc:
                if (!(tvFucknamePc.getText().toString().equals("未绑定")) && !(tvFucknamePc.getText().toString().equals(""))
                        && tvFucknamePc.getText().toString() != null) {
                    showListDialog2();//提现
                } else {
                    Toast.makeText(this, "请先绑定真实姓名", Toast.LENGTH_SHORT).show();
                }
                break;
            // type must be set before the chooser opens, because the upload that follows reads it
            // asynchronously.
            case R.id.bt_wxtu_pc:
                type = "1";
                showListDialog();//上传微信收款码
                break;
            case R.id.bt_zfbtu_pc:
                type = "2";
                showListDialog();//上传支付宝收款码
                break;
            case R.id.bt_copy_pc: //复制邀请码
                onClickCopy();
                break;
            case R.id.rl_wdtd_pc: //我的团队
                Intent intent = new Intent(PromotionCenterActivity.this, MyTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_yjjl_pc: //佣金记录
                Intent intent1 = new Intent(PromotionCenterActivity.this, TeamMoneyActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_txjl_pc: //提现记录
                Intent intent2 = new Intent(PromotionCenterActivity.this, PresentRecordActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_kstg_pc:
                Intent intent3 = new Intent(PromotionCenterActivity.this, OtherDogsActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_zyhlb_pc: //直邀会员列表
                Intent intent4 = new Intent(PromotionCenterActivity.this, SonUserActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_back_pc: //返回
                finish();
                break;
        }
    }

    /**
     * Copies whatever invite code init loaded from PrefUtils, using the text-only
     * android.text.ClipboardManager.
     */
    public void onClickCopy() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(tvCodePc.getText().toString());
        Toast.makeText(this, "邀请码复制成功", Toast.LENGTH_LONG).show();
    }


    //压缩图片的方法
    private void compressImage(String path) {
        // THIRD_GEAR selects Luban's compression level; compression runs in the background and
        // reports through the listener below.
        Luban.get(this)
                .load(new File(path))                     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        //设置压缩开始时调用
                    }

                    // The original path is passed along with the compressed one so
                    // encodeBase64File can take the extension from the original file name.
                    @Override
                    public void onSuccess(File file) {
                        //设置压缩成功时调用，返回压缩后的图片文件
                        uploadPayImage(path, file.getPath());//上传二维码参数
                    }

                    // On failure nothing is uploaded, and no progress dialog has been shown yet,
                    // so there is nothing to close.
                    @Override
                    public void onError(Throwable e) {
                        //设置当压缩失败时调用
                    }
                }).launch();    //启动压缩
    }

    /**
     * Shows progress first, then builds a map with img and topUpType; the result comes back as the
     * uploadPay case.
     */
    private void uploadPayImage(String path, String compressPath) { //上传二维码
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        Map<String, String> map = new HashMap<>();
        String strBase64 = null;
        try {
            strBase64 = encodeBase64File(path, compressPath);
            map.put("img", strBase64);//上传二维码图片
            map.put("topUpType", type);//上传二维码的类型
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            PostEventBus postEventBus = new PostEventBus();
            PostMap postMap = new PostMap(this);
            postEventBus.toPost(Api.UPLOADPAY, postMap.newMap(map));
        }

    }

    public String encodeBase64File(String path, String compressPath) throws Exception {
        // Extension comes from the original path, e.g. "/x/a.jpg" gives ".jpg"; the bytes come
        // from the compressed file.
        String suffix = path.substring(path.lastIndexOf("."));
        File file = new File(compressPath);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // Produces a data URI such as "data:image/jpg;base64,..."; Base64.DEFAULT wraps the
        // encoded text with line breaks.
        return "data:image/" + suffix.replace(".", "") + ";base64," + Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    private void showListDialog() {
        final String[] items = {"拍照选取", "相册选取"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("上传二维码");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Taking a photo asks for storage and camera access under code 10001,
                        // which PermissionGen routes to takePhoto on grant or showTip1 on denial.
                        PermissionGen.with(PromotionCenterActivity.this)
                                .addRequestCode(10001)
                                .permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                )
                                .request();
                        break;
                    case 1:
                        // Picking from the gallery needs only storage access, under code 10002,
                        // routed to selectPhoto or showTip2.
                        PermissionGen.needPermission(PromotionCenterActivity.this, 10002,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                });
                        break;
                }
            }
        });
        listDialog.show();
    }

    private void showListDialog2() { //选择提现方式
        final String[] items = {"提现到微信", "提现到支付宝"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        // Item 0 sends withdrawal code "1" (WeChat) and item 1 sends "2" (Alipay) to
        // showInputDialog.
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (tvFucknamePc.getText().toString().length() != 0 || !tvFucknamePc.getText().toString().
                                equals("未绑定")) {
                            showInputDialog("1");
                        } else {
                            Toast.makeText(PromotionCenterActivity.this, "请先填入真实姓名", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        if (tvFucknamePc.getText().toString().length() != 0 || !tvFucknamePc.getText().toString().
                                equals("未绑定")) {
                            showInputDialog("2");
                        } else {
                            Toast.makeText(PromotionCenterActivity.this, "请先填入真实姓名", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        listDialog.show();
    }

    private void showInputDialog(final String topUpType) { //提现金额
        final EditText editText = new EditText(PromotionCenterActivity.this);
        // Number-with-decimal input allows digits and one decimal point, e.g. "12.5"; the typed
        // text is sent as is, with no further parsing here.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入金额").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postWithdrawal(topUpType, editText.getText().toString());
                    }
                }).show();
    }

    private void showFuckNameDialog() { //绑定用户真实姓名
        final EditText editText = new EditText(PromotionCenterActivity.this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入姓名").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty name sends nothing and the dialog simply closes.
                        if (editText.getText().toString().length() != 0) {
                            postEditName(editText.getText().toString());
                        }
                    }
                }).show();
    }

    //////////////////////////////拍照，相册，权限。。。。///////////////////////////////
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        // Runs only after PermissionGen reports code 10001 granted; mLqrPhotoSelectUtils exists
        // only once init has run.
        mLqrPhotoSelectUtils.takePhoto();
    }

    /**
     * Gallery counterpart of takePhoto, for code 10002.
     */
    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto();
    }

    /**
     * Both denial codes lead to the same settings prompt.
     */
    @PermissionFail(requestCode = 10001)
    private void showTip1() {
        showDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void showTip2() {
        showDialog();
    }

    /**
     * Without this forward, PermissionGen never calls the annotated success or fail methods, and
     * the upload chain stops after the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo helper reads the camera or gallery result from here and then calls onFinish,
        // which continues to compression.
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    public void showDialog() {        //权限被拒绝时的提示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-虎嗅-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, where the denied permissions
                // can be granted by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Cancel only closes the prompt; the upload is abandoned.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showNormalDialog() { //锁定二维码信息
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("锁定收款信息后将再也无法修改！！！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the lock request; its LockUserPlayInfo result reloads the balance,
                        // and a true isPlayLock then hides the edit buttons.
                        postLookUser();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("关闭",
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
     * The returned strings are the exact labels the lock button compares against, so changing them
     * changes that check too.
     */
    private String uploadStatus(boolean flag) {
        String status = "";
        if (flag) {
            status = "已上传";
        } else {
            status = "未上传";
        }
        return status;
    }

}
