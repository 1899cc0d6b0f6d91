/*
 * Binds each member to an item_left row, choosing its badge, online text, expiry text, last-login
 * text and alternating background from the member's power bits and timestamps. The stored "power"
 * and "qunzhutime" preferences of the current user also steer which rows block touches and how
 * expiry is shown. Every branch sets the huahua touch listener anew because rows are recycled.
 */
package com.example.yyg.klottery.adpters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.GroupsBean;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.PrefUtils;

public class LeftAdapter extends BaseQuickAdapter<GroupsBean.DataBean.UserBean, BaseViewHolder> {
    Context context;

    public LeftAdapter(Context context) {
        super(R.layout.item_left);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupsBean.DataBean.UserBean userBean) {

        // A power of exactly 99999999 gets the qunma badge and a listener that returns true,
        // consuming every touch on huahua before the view handles it.
        if (userBean.getPower() == 99999999) {
            baseViewHolder.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }


            });
            baseViewHolder.setBackgroundRes(R.id.mj, R.drawable.qunma);

        } else {
            // Bit 1 picks the badge: power 3 or 5 gives gouma, power 4 gives puma.
            if ((userBean.getPower() & 1) == 1) {
                baseViewHolder.setBackgroundRes(R.id.mj, R.drawable.gouma);
            } else {
                baseViewHolder.setBackgroundRes(R.id.mj, R.drawable.puma);
            }
            // The stored power is parsed from a string, so a non-numeric value throws
            // NumberFormatException. When it equals 99999999, a listener left by an earlier row on
            // this recycled view is cleared.
            if (Integer.parseInt(PrefUtils.getString(context, "power", "0")) == 99999999) {
                baseViewHolder.getView(R.id.huahua).setOnTouchListener(null);
            } else {
                // If the stored power has bit 1 set, touches on huahua are consumed only on rows
                // whose power also has bit 1 and pass through (false) on the others; if it lacks
                // bit 1, every such row consumes touches.
                if ((Integer.parseInt(PrefUtils.getString(context, "power", "0")) & 1) == 1) {
                    if ((userBean.getPower() & 1) == 1) {
                        baseViewHolder.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    } else {
                        baseViewHolder.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                    }

                } else {
                    baseViewHolder.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }
        }

        // Bit 2 shows 在线 (online) at once, so power 6 is online; otherwise a nonzero on_line_time
        // shows 离线 (offline) and zero shows 在线.
        if ((userBean.getPower() & 2) == 2) {
            //在线
            baseViewHolder.setText(R.id.tv_zt_left, "在线");
        } else
            baseViewHolder.setText(R.id.tv_zt_left, userBean.getOn_line_time() != 0 ? "离线" : "在线");

        // The stored qunzhutime (default 1) is formatted, parsed back and divided by 1000, and
        // that value is compared with the fixed threshold 1893427200.
        if (DateUtils.getStringToDate10086(DateUtils.timeStampToStr(PrefUtils.getLong(context, "qunzhutime", 1))) / 1000 >= 1893427200) {
            if (userBean.getPower() == 99999999) {
                //永久
                baseViewHolder.setText(R.id.tv_dqsj_left, "永久");
            } else {
                // A row with zero sub_expire_time shows 永久 (permanent) instead of a date.
                baseViewHolder.setText(R.id.tv_dqsj_left, userBean.getSub_expire_time() != 0 ? DateUtils.timeStampToStr(userBean.getSub_expire_time()) : "永久");
            }

        } else {
            // Below the threshold a zero sub_expire_time falls back to the stored qunzhutime, so
            // every row shows a date.
            baseViewHolder.setText(R.id.tv_dqsj_left, DateUtils.timeStampToStr(userBean.getSub_expire_time() == 0 ? PrefUtils.getLong(context, "qunzhutime", 1) : userBean.getSub_expire_time()));
        }
        // A sub_login_time of zero shows 未登录 (not logged in) instead of a formatted date.
        baseViewHolder.setText(R.id.tv_zh_left, userBean.getUsername())
                .setText(R.id.tv_zhdl_left, userBean.getSub_login_time() == 0 ? "未登录" : DateUtils.timeStampToStr(userBean.getSub_login_time()));
        // Odd layout positions such as 1 and 3 get bg_item_member and even ones bg_item_member2,
        // striping the list.
        if (baseViewHolder.getLayoutPosition() % 2 != 0) {
            baseViewHolder.getView(R.id.scroll_item).setBackgroundResource(R.drawable.bg_item_member);
        } else {
            baseViewHolder.getView(R.id.scroll_item).setBackgroundResource(R.drawable.bg_item_member2);
        }
    }
}
