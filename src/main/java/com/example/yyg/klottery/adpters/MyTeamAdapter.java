/*
 * Lists team members in item_rv_myteam rows, showing a running number, the username and the count
 * of people suffixed with 人.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.MyTeamBean;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean.DataBean, BaseViewHolder> {


    public MyTeamAdapter() {
        super(R.layout.item_rv_myteam);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.DataBean item) {
        // The int sum is taken before the string concatenation, so position 0 shows "1", not "01".
        helper.setText(R.id.tv_item_id_mt, helper.getPosition() + 1 + "")
                .setText(R.id.tv_item_username_mt, item.getUsername())
                .setText(R.id.tv_item_son_mt, item.getCount() + "人");


    }
}
