/*
 * Shows the user's invite code with a copy button, together with an image from the server in a
 * WebView. In the orientation branch, onCreate requests the image list. The reply reaches
 * onMessageEvent, which picks one image URL and calls init. init fills in the code from
 * preferences, wraps the URL in a small HTML page sized to the screen width, and loads it. When
 * the page finishes, its script reports the image's natural size back through a Java object
 * exposed as stub, which only logs it.
 */
package com.example.yyg.klottery.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.ImgListBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherDogsActivity extends AppCompatActivity{
    @BindView(R.id.ll_back_otherdogs)
    LinearLayout llBackOtherdogs;
    @BindView(R.id.tv_yqm_otherdogs)
    TextView tvYqmOtherdogs;
    @BindView(R.id.bt_copy_otherdogs)
    Button btCopyOtherdogs;
    @BindView(R.id.web_otherdogs)
    WebView webOtherdogs;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherdogs);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Only the request sits inside the orientation check. The EventBus registration below runs
        // for every instance.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            postImgList();
        }
        //注册广播
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Runs once for each image-list reply. The URL is HTML-escaped before it goes into the src
     * attribute, so quotes in it cannot close the attribute early. The width is the screen width
     * converted by px2dp; for example, 1080 px at density 3.0 becomes 360.
     */
    private void init(String url) {
        tvYqmOtherdogs.setText(PrefUtils.getString(this,"code",""));
        String content = "<html><body>   <style type=\"text/css\">    body{     margin:0px;    }    </style>  <img id=\"img\" src=\""+TextUtils.htmlEncode(url)+"\" width=\""+px2dp(this,getScreenWidth(this))+"\"/><script> function getsize(){  var img = document.getElementById(\"img\");  javascript:stub.getNaturalSize(img.naturalWidth,img.naturalHeight); }</script></body></html>";
        // The client, the JavaScript setting and the stub object are all set before loadData
        // because the page needs them. onPageFinished calls getsize, which only works with
        // JavaScript enabled and stub already injected. An interface added after a page has loaded
        // is seen only by later pages.
        webOtherdogs.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:getsize()");
            }
        });
        WebSettings setting = webOtherdogs.getSettings();
        setting.setJavaScriptEnabled(true);
        webOtherdogs.addJavascriptInterface(new Object() {
            // The page's script calls this on a WebView thread, not the UI thread; it touches no
            // views.
            @JavascriptInterface
            public void getNaturalSize(int width,int height) {//这里记得添加注解
                Log.i("image size","width: " + width + " height: " + height);
            }
        },"stub");
        webOtherdogs.loadData(content, "text/html", "utf-8");
    }
    @OnClick({R.id.ll_back_otherdogs, R.id.bt_copy_otherdogs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_otherdogs:
                finish();
                break;
            case R.id.bt_copy_otherdogs:
                onClickCopy();
                break;
        }
    }
    /**
     * Returns the physical width in pixels from the current display metrics; the activity is held
     * in portrait, so this is the portrait width.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
    }
    /**
     * Divides by the density factor, then adds 0.5 before truncating, which rounds to the nearest
     * value for positive input. For example, 1080 px at 3.0 gives 360.5, truncated to 360; 400 px
     * at 1.5 gives 267.17, truncated to 267.
     */
    public static int px2dp(Context context, int pxVale) {
        final float scale = context.getResources().getDisplayMetrics().density; // 屏幕密度（0.75 / 1.0 / 1.5）
        return (int) (pxVale / scale + 0.5f); // 四舍五入取整
    }

    //点击复制
    public void onClickCopy() {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将邀请码放到系统剪贴板里。
        cm.setText(tvYqmOtherdogs.getText().toString());
        // The toast shows on every tap. Until init has run, the copied text is the view's text
        // from the layout, not the stored code.
        Toast.makeText(this, "邀请码复制成功", Toast.LENGTH_LONG).show();
    }
    /**
     * The handling is moved to the UI thread because init changes views and the WebView. Only the
     * getimglist title is handled.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title){
                    case "getimglist":
                        ImgListBean imgListBean = new Gson().fromJson(event.message.trim(), ImgListBean.class);
                        String url="";
                        // Scans the whole list, so when several entries have img_id 101 the last
                        // one wins. When none match, init still runs with url left at its empty
                        // starting value.
                        for (int i=0;i<imgListBean.getData().size();i++){
                            if (imgListBean.getData().get(i).getImg_id()==101)
                                url=imgListBean.getData().get(i).getImg_url();
                        }
                        init(url);
                        break;
                }
            }
        });

    }
    /**
     * Returns at once; init runs only after an event titled getimglist arrives.
     */
    private void postImgList() {
        new PostEventBus().toPost(Api.GETIMGLIST,new PostMap(this).oldMap());
    }
}
