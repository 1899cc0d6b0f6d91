/*
 * Shows the home screen: an advert banner, two tabs that switch between a notice list and a
 * group-notice text, and a side-menu button. onCreateView binds the views, subscribes to the
 * default EventBus and sends the advert and notice requests. Incoming MessageEvents are handled by
 * title on the UI thread, filling the banner and the list. The lists openadarr, arrstr and ggArr
 * are shared between that handler and the click listeners, and onDestroyView undoes the
 * subscription and the binding.
 */
package com.example.yyg.klottery.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.activitys.AdvertisementActivity;
import com.example.yyg.klottery.adpters.GongGaoAdapter;
import com.example.yyg.klottery.beans.GongGaoBean;
import com.example.yyg.klottery.beans.LotteryIDBean;
import com.example.yyg.klottery.beans.VPBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.GlideImageLoader;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends Fragment{
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_ha)
    RecyclerView rvHa;
    @BindView(R.id.gouge_hf)
    ImageView gougeHf;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_qungonggao_hf)
    TextView tvQungonggaoHf;
    @BindView(R.id.sv_suosuo_hf)
    ScrollView svSuosuoHf;
    /**
     * These are parallel lists filled together in the softad case: arrstr[i] is the image path of
     * openadarr[i], so one banner position indexes both.
     */
    ArrayList<VPBoy.DataBean> openadarr = new ArrayList<>();
    ArrayList<String> arrstr = new ArrayList<>();
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    GongGaoAdapter gongGaoAdapter;
    /**
     * Holds the notices in newest-first order once sorted. It is also the source for list item
     * clicks, so its order must match what the adapter shows.
     */
    ArrayList<GongGaoBean.DataBean.NoticeBean> ggArr = new ArrayList<>();
    DIYDialog diyDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding comes first because init reads the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registered before init, so the subscriber is already in place when init sends its
        // requests.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    private void init() {
        diyDialog = new DIYDialog(getActivity());

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the notice list and tab 1 the scroll view, and each case hides the
                // other. Any other position changes nothing.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        svSuosuoHf.setVisibility(View.GONE);
                        rvHa.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        rvHa.setVisibility(View.GONE);
                        svSuosuoHf.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        gongGaoAdapter = new GongGaoAdapter();
        gongGaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly in ggArr, which is the list last passed to the
                // adapter. The dialog gets that row's notice text as its message and its name as
                // its title.
                showNormalDialog(ggArr.get(position).getNotice(), ggArr.get(position).getNoticeName());
            }
        });
        rvHa.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHa.setAdapter(gongGaoAdapter);
        // The banner's loader and click listener are set before postAD, so they exist before any
        // images are set.
        initBanner();

        postAD();
        postGongGao();

    }

    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(15000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before any advert data has loaded are ignored. After that, position
                // indexes openadarr, which is in the same order as the images given to the banner.
                if (openadarr.size() > 0) {
                    switch (openadarr.get(position).getOpen()) {
                        // Open type 1 does nothing, 2 hands the URL to any app that can view it,
                        // and 3 opens it in AdvertisementActivity. Any other value also does
                        // nothing.
                        case "1":
                            break;
                        case "2": //跳转浏览器
                            Uri uri = Uri.parse(openadarr.get(position).getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            break;
                        case "3": //跳转webview
                            Intent intent1 = new Intent(getActivity(), AdvertisementActivity.class);
                            intent1.putExtra("url", openadarr.get(position).getUrl());
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing first stops new events; a Runnable already queued is handled by the
        // getView check in onMessageEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // After this the view fields are null.
        unbinder.unbind();
    }


    /**
     * With EventBus's default thread mode this runs on the posting thread, so all the work is
     * moved to the UI thread below.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply queued just before the view was destroyed has nothing left to show.
                if (getView() == null) {
                    return;
                }
                switch (event.title) {
                    case "HomePageXW": //公告
                        ggArr.clear();
                        // The reply is parsed separately for the notice list, the disclaimer, the
                        // promotion notes and the group notice, which makes four Gson parses of
                        // the same message.
                        ggArr = (ArrayList<GongGaoBean.DataBean.NoticeBean>) new Gson().fromJson(event.message, GongGaoBean.class).getData().getNotice();
                        String disclaimer = new Gson().fromJson(event.message, GongGaoBean.class).getData().getDisclaimer();
                        String promotionNotes = new Gson().fromJson(event.message, GongGaoBean.class).getData().getPromotionNotes();

                        // The disclaimer and promotion notes are stored in preferences under the
                        // keys mianze and tuiguang.
                        PrefUtils.putString(getActivity(), "mianze", disclaimer);
                        PrefUtils.putString(getActivity(), "tuiguang", promotionNotes);
                        tvQungonggaoHf.setText(new Gson().fromJson(event.message, GongGaoBean.class).getData().getQunNotice());
                        // Bubble sort by creation time, largest first. With times 100, 300, 200,
                        // the first pass swaps to 300, 100, 200 and then to 300, 200, 100, and the
                        // second pass finds nothing to swap. Lists of zero or one item skip the
                        // loop.
                        for (int i = 0; i < ggArr.size() - 1; i++) {
                            // 通过循环交换相邻的元素位置，“气泡”会慢慢升到数组的顶端
                            for (int j = 0; j < ggArr.size() - 1 - i; j++) {
                                if (DateUtils.getStringToDate(ggArr.get(j).getCreateTime()) < DateUtils.getStringToDate(ggArr.get(j + 1).getCreateTime())) {
                                    GongGaoBean.DataBean.NoticeBean noticeBean = ggArr.get(j);
                                    ggArr.set(j, ggArr.get(j + 1));
                                    ggArr.set(j + 1, noticeBean);
                                }
                            }
                        }
                        // The sorted list is handed to the adapter, and ggArr keeps pointing at it
                        // for the click listener.
                        gongGaoAdapter.setNewData(ggArr);
                        break;
                    case "softad":

                        VPBoy vpBoy = new Gson().fromJson(event.message.trim(), VPBoy.class);
                        ArrayList<VPBoy.DataBean> data = (ArrayList<VPBoy.DataBean>) vpBoy.getData();
                        // Both lists are cleared first, so a repeat reply replaces the banner
                        // content instead of appending to it.
                        arrstr.clear();
                        openadarr.clear();
                        for (int i = 0; i < data.size(); i++) {
                            arrstr.add(data.get(i).getImgpath());
                            openadarr.add(data.get(i));
                        }
                        // The views are bound here: run() has returned above once they are
                        // gone.
                        banner.setImages(arrstr);
                        // This code already runs on the UI thread, so runOnUiThread runs
                        // banner.start() at once, after setImages.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                banner.start();
                            }
                        });
                        break;
                    case "刷新公告":
                        // Sends the notice request again, as init does.
                        postGongGao();
                        break;
                    case "stopdialog":

                        // The dialog is closed only when isBb() reports true.
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }

                        break;
                }
            }
        });

    }


    private void postGongGao() {
        // Both requests use the same parameter map built from the activity and differ only in the
        // Api endpoint.
        new PostEventBus().toPost(Api.GONGGAO, new PostMap(getActivity()).oldMap());
    }

    private void postAD() {
        new PostEventBus().toPost(Api.SOFTAD, new PostMap(getActivity()).oldMap());
    }

    @OnClick(R.id.gouge_hf)
    public void onViewClicked() {
        // Posts a MessageEvent titled 打开侧滑 with an empty message; this fragment's handler has no
        // case for that title.
        EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
    }
    /**
     * Shows message under title. The 确定 button only closes the dialog.
     */
    private void showNormalDialog(String message, String title) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(title);
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normalDialog.show();
    }
}
