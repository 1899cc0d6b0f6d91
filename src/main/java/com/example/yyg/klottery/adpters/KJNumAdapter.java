/*
 * Shows a list of strings, one per item_rv_kjh row, writing each string unchanged into its
 * tv_item_kjh text view.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;

public class KJNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KJNumAdapter() {
        super(R.layout.item_rv_kjh);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_kjh, item);

    }
}
