/*
 * Binds each team money record to an item_rv_tm row, writing the subordinate username, the amount
 * and the creation time into three text views.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.TeamMoneybean;

public class TeamMoneyAdapter extends BaseQuickAdapter<TeamMoneybean.DataBean, BaseViewHolder> {
    public TeamMoneyAdapter() {
        super(R.layout.item_rv_tm);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMoneybean.DataBean item) {
        helper.setText(R.id.tv_name_tm, item.getSubordinateUserName())
                .setText(R.id.tv_pay_tm, item.getAmount()).setText(R.id.tv_get_tm, item.getCreatTime());


    }
}
