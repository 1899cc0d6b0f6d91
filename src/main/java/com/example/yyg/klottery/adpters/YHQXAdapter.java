/*
 * Lists XZHPBean options in item_qxxz rows, each showing its name with a checkbox that reflects
 * its marked state.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.XZHPBean;

public class YHQXAdapter extends BaseQuickAdapter<XZHPBean, BaseViewHolder> {

    public YHQXAdapter() {
        super(R.layout.item_qxxz);
    }


    @Override
    protected void convert(BaseViewHolder helper, XZHPBean item) {
        helper.setText(R.id.tv_xz, item.getVel().getName())
                .setChecked(R.id.cb_xz, item.isGou());
        // Taps on the checkbox are reported to the adapter's child-click listener.
        helper.addOnClickListener(R.id.cb_xz);

    }
}
