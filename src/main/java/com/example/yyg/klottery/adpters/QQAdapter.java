/*
 * Shows a list of strings, one per item_rv_qq row, writing each string unchanged into the qqwa
 * text view.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;

public class QQAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QQAdapter() {
        super(R.layout.item_rv_qq);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.qqwa, item);

    }
}
