/*
 * Group menu screen whose rows open other screens. Two rows depend on the stored int "ren". When
 * it is 0, the group-payment screen gets "kaifou" true and member registration is blocked with a
 * toast; any other value passes "kaifou" false and allows registration. The back icon finishes the
 * activity, and one row only shows a not-yet-open toast.
 */
package com.example.yyg.klottery.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.utils.PrefUtils;

public class FirstQunActivity extends AppCompatActivity {

    @BindView(R.id.black_pay_fq)
    ImageView blackPay;
    @BindView(R.id.rl_sjq_fq)
    RelativeLayout rlSjqFq;
    @BindView(R.id.rl_qgg_fq)
    RelativeLayout rlQggFq;
    @BindView(R.id.rl_cygl_fq)
    RelativeLayout rlCyglFq;
    @BindView(R.id.rl_zcyh_fq)
    RelativeLayout rlZcyhFq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstqun);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){ // 是竖屏
            init();
        }
    }

    private void init() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.black_pay_fq, R.id.rl_sjq_fq, R.id.rl_qgg_fq, R.id.rl_cygl_fq, R.id.rl_zcyh_fq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_pay_fq:
                finish();
                break;
            case R.id.rl_sjq_fq:
                Intent intent = new Intent(this, PayForGroupsActivity.class);
                // Read from preferences on each click, so a change saved elsewhere applies the
                // next time the row is tapped.
                if (PrefUtils.getInt(this,"ren",0) == 0)
                    intent.putExtra("kaifou",true);
                else
                    intent.putExtra("kaifou",false);

                startActivity(intent);
                break;
            case R.id.rl_qgg_fq:
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_cygl_fq://成员管理
                // Opens with no extras.
                startActivity(new Intent(this, QunActivity.class));
                break;
            case R.id.rl_zcyh_fq://注册用户
                // The default 0 also applies when the value was never stored, so registration
                // stays blocked until it is set to something else.
                if (PrefUtils.getInt(this,"ren",0) == 0){
                    Toast.makeText(this, "请先开通群后再进行此操作", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(this, RegMemberActivity.class));
                }
                break;
            default:
                break;
        }

    }
}
