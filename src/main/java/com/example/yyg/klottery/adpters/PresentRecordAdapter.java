/*
 * Lists withdrawal records in item_rv_pr rows, showing the time, a status text, the order number,
 * a channel title chosen from the order type, and the amount suffixed with 元.
 */
package com.example.yyg.klottery.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.WithdrawalInforsBean;

public class PresentRecordAdapter extends BaseQuickAdapter<WithdrawalInforsBean.DataBean, BaseViewHolder> {
    public PresentRecordAdapter() {
        super(R.layout.item_rv_pr);
    }


    @Override
    protected void convert(BaseViewHolder helper, WithdrawalInforsBean.DataBean item) {
        helper.setText(R.id.tv_time_item_pr, item.getCreateTime())
                .setText(R.id.tv_zt_item_pr, wtfzt(item.getOrderState()))
                .setText(R.id.tv_danzi_pr, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_title_item_pr, item.getOrderType() == 1 ? "提现-微信提现" : "提现-支付宝提现")
                .setText(R.id.tv_money_item_pr, item.getAmount() + "元");

    }

    /**
     * Maps the order state to a status label: 0 under review, 1 withdrawal succeeded, 2 failed
     * with a hint to tap for the reason; any other value gives an empty string.
     */
    private String wtfzt(int orderState) {
        switch (orderState) {
            case 0:
                return "审核中";
            case 1:
                return "提现成功";
            case 2:
                return "提现失败（点击查看详细原因）";

        }
        return "";


    }
}
