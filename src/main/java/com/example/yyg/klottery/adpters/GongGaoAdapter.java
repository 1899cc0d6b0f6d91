/*
 * Binds each notice entry to one row of item_rv_gonggao, writing its notice name, user and
 * creation time into three text views. BaseQuickAdapter inflates the rows and calls convert once
 * for each item it binds.
 */
package com.example.yyg.klottery.adpters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.GongGaoBean;

public class GongGaoAdapter extends BaseQuickAdapter<GongGaoBean.DataBean.NoticeBean, BaseViewHolder> {
    Context context;

    public GongGaoAdapter() {
        super(R.layout.item_rv_gonggao);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongGaoBean.DataBean.NoticeBean item) {
        helper.setText(R.id.tv_item_rv_title_gonggao, item.getNoticeName())
                .setText(R.id.tv_item_rv_people_gonggao, item.getUser())
                .setText(R.id.tv_item_rv_time_gonggao, item.getCreateTime());

    }


}
