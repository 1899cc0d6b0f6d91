/*
 * Shows a list of strings, one per item_rv_kjh2 row; KaijiangAdapter uses it to lay out the split
 * numbers of each history entry.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;

public class KJNumAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public KJNumAdapter2() {
        super(R.layout.item_rv_kjh2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_kjh2, item);

    }
}
