/*
 * Shows one of two text pages chosen by the tt intent extra. One is a disclaimer with text stored
 * under mianze. The other is a promotion page with the user's invite code, a registration link
 * built from that code, and text stored under tuiguang. Two buttons copy the code or the link to
 * the clipboard, and the back icon closes the screen.
 */
package com.example.yyg.klottery.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.utils.PrefUtils;

public class TextActivity extends AppCompatActivity {

    @BindView(R.id.black_ta)
    ImageView blackTa;
    @BindView(R.id.tv_title_ta)
    TextView tvTitleTa;
    @BindView(R.id.tv_ta)
    TextView tvTa;
    @BindView(R.id.tv_code_ta)
    TextView tvCodeTa;
    @BindView(R.id.bt_copy_ta)
    Button btCopyTa;
    @BindView(R.id.tv_codeurl_ta)
    TextView tvCodeurlTa;
    @BindView(R.id.bt_copyurl_ta)
    Button btCopyurlTa;
    @BindView(R.id.gmpyqm)
    LinearLayout gmpyqm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            // 竖屏下的初始化
            init();
        }
    }

    private void init() {
        // tt 1 selects the disclaimer and 2 the promotion page; a missing or other value keeps the
        // layout's defaults.
        int tt = getIntent().getIntExtra("tt", 0);
        switch (tt) {
            case 1:
                tvTitleTa.setText("免责声明");
                tvTa.setText(PrefUtils.getString(this, "mianze", ""));
                break;
            case 2:
                // The code section is shown only on the promotion page.
                gmpyqm.setVisibility(View.VISIBLE);
                tvCodeTa.setText(PrefUtils.getString(this, "code", ""));
                // The link is a fixed registration address with the saved code appended, so an
                // empty code gives the bare address.
                tvCodeurlTa.setText("https://www.lottery-app.example/Registration/" + PrefUtils.getString(this, "code", ""));
                tvTitleTa.setText("推广中心");
                tvTa.setText(PrefUtils.getString(this, "tuiguang", ""));
                break;
        }
    }

    @OnClick(R.id.black_ta)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.bt_copy_ta, R.id.bt_copyurl_ta})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_copy_ta:
                onClickCopy();
                break;
            case R.id.bt_copyurl_ta:
                onClickCopy2();
                break;
        }
    }

    public void onClickCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the text currently shown in the code view, not the stored preference.
        cmb.setText(tvCodeTa.getText().toString());
        Toast.makeText(this, "邀请码复制成功", Toast.LENGTH_LONG).show();
    }

    public void onClickCopy2() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the full link exactly as it is displayed.
        cmb.setText(tvCodeurlTa.getText().toString());
        Toast.makeText(this, "邀请码链接复制成功", Toast.LENGTH_LONG).show();
    }
}
