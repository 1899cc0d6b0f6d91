/*
 * Binds SingleTrendFragment's views from an inflated layout and wires three clickable views to the
 * fragment's single onViewClicked handler, then undoes all of it on unbind. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the target. Views
 * that carry a click listener are also kept in this object so that unbind can detach their
 * listeners. unbind may run only once, and after it the fragment's view fields are null.
 */
package com.example.yyg.klottery.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;
import com.github.mikephil.charting.charts.CandleStickChart;

public class SingleTrendFragment_ViewBinding implements Unbinder {
    private SingleTrendFragment target;
    /**
     * Kept only so unbind can clear the click listeners; the fragment's own fields hold the cast
     * views.
     */
    private View gougeSlView;
    private View tvBitchopenSlView;
    private View btSlView;

    @UiThread
    public SingleTrendFragment_ViewBinding(final SingleTrendFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from source, so a layout lacking gouge_sl
        // fails here rather than leaving a null field; the description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.gouge_sl, "field 'gougeSl' and method 'onViewClicked'");
        target.gougeSl = Utils.castView(view, R.id.gouge_sl, "field 'gougeSl'", ImageView.class);
        this.gougeSlView = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession. All three
        // clickable views share onViewClicked, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a listener are looked up and cast in one call and are not kept in this
        // object.
        target.spCzSl = Utils.findRequiredViewAsType(source, R.id.sp_cz_sl, "field 'spCzSl'", Spinner.class);
        target.spQsSl = Utils.findRequiredViewAsType(source, R.id.sp_qs_sl, "field 'spQsSl'", Spinner.class);
        target.k1 = Utils.findRequiredViewAsType(source, R.id.k1, "field 'k1'", CandleStickChart.class);
        target.spHaoSl = Utils.findRequiredViewAsType(source, R.id.sp_hao_sl, "field 'spHaoSl'", Spinner.class);
        target.tvZhonglvSl = Utils.findRequiredViewAsType(source, R.id.tv_zhonglv_sl, "field 'tvZhonglvSl'", TextView.class);
        target.tvLianzhongSl = Utils.findRequiredViewAsType(source, R.id.tv_lianzhong_sl, "field 'tvLianzhongSl'", TextView.class);
        target.tvLianguaSl = Utils.findRequiredViewAsType(source, R.id.tv_liangua_sl, "field 'tvLianguaSl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bitchopen_sl, "field 'tvBitchopenSl' and method 'onViewClicked'");
        target.tvBitchopenSl = Utils.castView(view, R.id.tv_bitchopen_sl, "field 'tvBitchopenSl'", TextView.class);
        this.tvBitchopenSlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sl, "field 'btSl' and method 'onViewClicked'");
        target.btSl = Utils.castView(view, R.id.bt_sl, "field 'btSl'", Button.class);
        this.btSlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleTrendFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes the check above fire on every later call.
        this.target = null;

        target.gougeSl = null;
        target.spCzSl = null;
        target.spQsSl = null;
        target.k1 = null;
        target.spHaoSl = null;
        target.tvZhonglvSl = null;
        target.tvLianzhongSl = null;
        target.tvLianguaSl = null;
        target.tvBitchopenSl = null;
        target.btSl = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener objects.
        this.gougeSlView.setOnClickListener(null);
        this.gougeSlView = null;
        this.tvBitchopenSlView.setOnClickListener(null);
        this.tvBitchopenSlView = null;
        this.btSlView.setOnClickListener(null);
        this.btSlView = null;
    }
}
