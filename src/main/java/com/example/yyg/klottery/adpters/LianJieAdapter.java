/*
 * Binds each link entry to an item_rv_lianjie row, writing only its title into the
 * rv_item_lianjie_title text view.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.LianJieBoy;

public class LianJieAdapter extends BaseQuickAdapter<LianJieBoy.DataBean, BaseViewHolder> {

    public LianJieAdapter() {
        super(R.layout.item_rv_lianjie);
    }

    @Override
    protected void convert(BaseViewHolder helper, LianJieBoy.DataBean item) {
        helper.setText(R.id.rv_item_lianjie_title, item.getTitle());

    }
}
