/*
 * Binds each subordinate user to an item_rv_sua row, writing the username and the create_time
 * value into two text views.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.SonUserBean;

public class SonUserAdapter extends BaseQuickAdapter<SonUserBean.DataBean, BaseViewHolder> {
    public SonUserAdapter() {
        super(R.layout.item_rv_sua);
    }


    @Override
    protected void convert(BaseViewHolder helper, SonUserBean.DataBean item) {
        helper.setText(R.id.tv_username_sua_rv, item.getUsername()).setText(R.id.tv_time_sua_rv, item.getCreate_time());

    }
}
