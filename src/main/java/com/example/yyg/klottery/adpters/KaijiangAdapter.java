/*
 * Lists history entries in item_rv_kj rows, each showing its period label, its date_time and a
 * nested ten-column grid of the entry's comma-separated numbers. The list reference is supplied by
 * the constructor or setArrayList and read directly on every bind.
 */
package com.example.yyg.klottery.adpters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.KaiJiangBoy;

import java.util.ArrayList;

public class KaijiangAdapter extends RecyclerView.Adapter<KaijiangAdapter.KaijiangViewHolder> {
    boolean refreshed = true;
    Context context;
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> arrayList;

    public KaijiangAdapter(Context context, ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    /**
     * Only swaps the list reference and sets refreshed; no notify call is made, so the caller must
     * trigger a refresh before the new rows appear.
     */
    public void setArrayList(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> newList) {
        refreshed = true;
        arrayList = newList;
    }

    @Override
    public KaijiangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_rv_kj, parent, false);
        KaijiangViewHolder mViewHolder = new KaijiangViewHolder(mView);

        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(KaijiangViewHolder holder, int position) {
        // The period number gets the suffix 期, so num 20 shows "20期".
        holder.tv_kjqh.setText(arrayList.get(position).getNum() + "期");
        holder.xuhao.setText("" + arrayList.get(position).getDate_time());
        String number = arrayList.get(position).getNumber();

        // Each bind builds a new grid manager and a new KJNumAdapter2 for the nested list, so no
        // number adapter carries over from the row's previous entry.
        holder.tv_num.setLayoutManager(new GridLayoutManager(context, 10));
        KJNumAdapter2 numAdapter = new KJNumAdapter2();
        holder.tv_num.setAdapter(numAdapter);
        ArrayList<String> numbers = new ArrayList<>();
        // Splits on commas, so "3,7,12" gives the cells "3", "7" and "12"; an empty string gives
        // one empty cell, and a null number throws NullPointerException.
        for (int i = 0; i < number.split(",").length; i++) {
            numbers.add(number.split(",")[i]);
        }
        numAdapter.setNewData(numbers);


    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setArrayList makes this throw.
        return arrayList.size();
    }

    class KaijiangViewHolder extends RecyclerView.ViewHolder {
        TextView tv_kjqh, xuhao;
        RecyclerView tv_num;


        public KaijiangViewHolder(View itemView) {
            super(itemView);
            tv_kjqh = (TextView) itemView.findViewById(R.id.tv_kjqh);
            tv_num = (RecyclerView) itemView.findViewById(R.id.tv_num);
            xuhao = (TextView) itemView.findViewById(R.id.xuhao);
        }
    }
}
