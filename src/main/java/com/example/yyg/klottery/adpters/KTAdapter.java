/*
 * Renders selectable DuoXuanWa options. Each row's background shows whether the item is marked,
 * and taps on its text view are reported to the adapter's child-click listener.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.DuoXuanWa;

public class KTAdapter extends BaseQuickAdapter<DuoXuanWa, BaseViewHolder> {


    public KTAdapter() {
        super(R.layout.item_duoxuan);
    }


    @Override
    protected void convert(BaseViewHolder helper, final DuoXuanWa item) {

        // Both branches set a background because rows are recycled, so a row that shows an
        // unmarked item must drop the marked frame left by an earlier item.
        if (item.isDian()) {
            helper.setBackgroundRes(R.id.tv_duoxuan, R.drawable.yeskuang);
        } else {
            helper.setBackgroundRes(R.id.tv_duoxuan, R.drawable.pipikuang);
        }

        helper.setText(R.id.tv_duoxuan, item.getString()).addOnClickListener(R.id.tv_duoxuan);

    }

}
