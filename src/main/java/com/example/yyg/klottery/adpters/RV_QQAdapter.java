/*
 * Shows a list of strings in item_rc_qq rows with a plain RecyclerView adapter and a holder that
 * looks up its qqwa text view once at creation. The list reference is read directly on every bind
 * and count.
 */
package com.example.yyg.klottery.adpters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yyg.klottery.R;

import java.util.ArrayList;

public class RV_QQAdapter extends RecyclerView.Adapter<RV_QQAdapter.QQViewHolder> {

    Context context;
    ArrayList<String> arrayList;

    public RV_QQAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    /**
     * Swaps the list reference without a notify call; the caller must refresh the view so the new
     * strings appear.
     */
    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public QQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_rc_qq, parent, false);
        QQViewHolder mViewHolder = new QQViewHolder(mView);

        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(QQViewHolder holder, int position) {
        holder.qqwa.setText(arrayList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setArrayList makes this throw.
        return arrayList.size();
    }

    /**
     * Caching the text view at creation lets each bind skip the findViewById lookup.
     */
    class QQViewHolder extends RecyclerView.ViewHolder {
        TextView qqwa;


        public QQViewHolder(View itemView) {
            super(itemView);
            qqwa = (TextView) itemView.findViewById(R.id.qqwa);

        }
    }
}
