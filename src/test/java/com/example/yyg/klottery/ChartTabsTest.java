package com.example.yyg.klottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.yyg.klottery.activitys.HistoryActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.example.yyg.klottery.https.Api;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.PrefUtils;
import org.robolectric.shadows.ShadowAlertDialog;
import com.google.gson.JsonArray;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five chart tabs, each computing its charts from the draws the stand-in serves, and the draw history. */
public class ChartTabsTest extends AppHost {

    @Test
    public void coldHotCountsDigitsOverChosenDraws() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        View tab = openTab(main, 1, "coldAndHotFragment");
        Spinner lotteries = tab.findViewById(R.id.sp_cz_cah);
        assertEquals(list("五位数字彩", "三分数字彩"), items(lotteries));
        // The second lottery's id, 106, is saved under cahid, and its newest period heads the
        // screen.
        lotteries.setSelection(1);
        pump(800);
        JsonArray draws = draws("106");
        String[] d = numbers(draws);
        assertEquals("106", PrefUtils.getString(main, "cahid", ""));
        assertEquals("当前期号：" + field(draws, 0, "num"), text(main, R.id.xiaobiao));
        Spinner periods = tab.findViewById(R.id.sp_qs_cah);
        assertEquals("50期", periods.getSelectedItem());
        for (int n : new int[]{50, 2}) {
            // The periods list counts down from 50期, so n periods sit at index 50 − n: index 0 for
            // 50期, index 48 for 2期.
            periods.setSelection(50 - n);
            pump(300);
            // Four rows, one per chart: how many fields equal the digit, its current miss, its
            // longest miss run, and how many draws hold it more than once.
            int[][] want = new int[4][10];
            for (int a = 0; a < 10; a++) {
                int run = 0;
                // the current miss counts back from the newest draw, index 0
                for (int b = 0; b < n && !d[b].contains("" + a); b++) {
                    want[1][a]++;
                }
                // Walks the n draws from oldest to newest, so run counts the misses since the last
                // hit. For example, with newest-first draws "1,2,3,4,5" then "6,7,8,9,0", digit 1
                // gets a longest miss of 1 and a current miss of 0.
                for (int b = n - 1; b >= 0; b--) {
                    boolean has = d[b].contains("" + a);
                    run = has ? 0 : run + 1;
                    want[2][a] = Math.max(want[2][a], run);
                    // Removing the digit and comparing lengths counts its occurrences; two or more
                    // in one draw adds 1.
                    want[3][a] += d[b].length() - d[b].replace("" + a, "").length() > 1 ? 1 : 0;
                    for (String f : d[b].split(",")) {
                        want[0][a] += f.equals("" + a) ? 1 : 0;
                    }
                }
            }
            int[] charts = {R.id.zhu1, R.id.zhu2, R.id.zhu3, R.id.zhu4};
            for (int c = 0; c < 4; c++) {
                assertEquals(n + "期 chart " + (c + 1), ints(want[c]), ys(tab, charts[c]));
            }
            if (n == 2) {
                // Checks that the two draws leave at least one digit uncounted, so a zero bar is
                // covered.
                assertTrue("a digit missing from both draws", ints(want[0]).contains(0));
            }
        }
    }

    @Test
    public void drawTrendPlotsFivePositions() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        View tab = openTab(main, 2, "lotterytrend");
        assertEquals(list("五位数字彩", "三分数字彩", "十一选五"), items(tab.findViewById(R.id.sp_cz_lt)));
        String[] d = numbers(draws("1"));
        // Field c of each draw is plotted on zhe(5 − c), the first field on zhe5 and the last on
        // zhe1, over the 50 newest draws.
        int[] charts = {R.id.zhe5, R.id.zhe4, R.id.zhe3, R.id.zhe2, R.id.zhe1};
        for (int c = 0; c < 5; c++) {
            List<Integer> want = new ArrayList<>();
            for (int i = 0; i < 50; i++) {
                want.add(Integer.parseInt(d[i].split(",")[c]));
            }
            assertEquals("zhe" + (5 - c), want, ys(tab, charts[c]));
        }
        // The x values start at 1.
        assertEquals(1f, entries(tab, R.id.zhe1, 0).get(0).getX(), 0);

        // a history without draws for the chosen lottery leaves the charts empty
        arrive("KLineDatas", "{\"title\":\"KLineDatas\",\"code\":200,\"msg\":\"\",\"data\":{\"lid\":1,\"historyPlay\":[]}}");
        pump(100);
        for (int chart : charts) {
            assertEquals(null, ((Chart<?>) tab.findViewById(chart)).getData());
        }
    }

    @Test
    public void aReplyQueuedAsTheChartsCloseIsDropped() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        // All five tabs are opened so each one is created and listening before the replies come.
        String[] tags = {"coldAndHotFragment", "lotterytrend", "singletrend", "ktrend", "kcontrast"};
        for (int i = 0; i < tags.length; i++) {
            openTab(main, i + 1, tags[i]);
        }
        // replies on their way to every tab when the user leaves the main screen
        arrive("newGetLotteryId", "{\"title\":\"newGetLotteryId\",\"code\":200,\"msg\":\"\",\"data\":[{\"lottery_id\":\"1\",\"lottery_name\":\"五位数字彩\"}]}");
        arrive("HomePageXW", "{\"title\":\"HomePageXW\",\"code\":200,\"msg\":\"\",\"data\":{\"notice\":[],\"qunNotice\":\"\"}}");
        // The main screen is torn down directly, without follow(), and the idle then delivers
        // whatever was queued; the test passes if nothing throws.
        stack.remove(stack.size() - 1).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleTrendCandlesForChosenNumber() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        View tab = openTab(main, 3, "singletrend");
        Spinner lotteries = tab.findViewById(R.id.sp_cz_sl);
        assertEquals(list("五位数字彩", "三分数字彩", "三骰快彩", "十一选五"), items(lotteries));
        // Index 2 is the dice lottery, id 201, with numbers 1 to 6; index 3 of the number spinner
        // picks 4.
        lotteries.setSelection(2);
        pump(800);
        Spinner number = tab.findViewById(R.id.sp_hao_sl);
        assertEquals(list("1", "2", "3", "4", "5", "6"), items(number));
        number.setSelection(3);
        pump(100);
        click(main, R.id.bt_sl);
        String[] d = numbers(draws("201"));
        int qs = 200;
        boolean[] hit = new boolean[qs];
        List<Integer> closes = new ArrayList<>();
        int close = 0;
        // Covers the 200 newest draws, oldest first. A draw holding the chosen number adds the
        // number of times it appears, and a draw without it subtracts 1. For example, "4,4,1" then
        // "2,3,5" give closes of 2 and 1.
        for (int i = qs - 1; i >= 0; i--) {
            int occ = 0;
            for (String f : d[i].split(",")) {
                occ += f.equals("4") ? 1 : 0;
            }
            hit[qs - 1 - i] = occ > 0;
            close += occ > 0 ? occ : -1;
            closes.add(close);
        }
        assertEquals(closes, closes(tab, R.id.k1));
        int[] r = runs(hit);
        // The rate text comes from float arithmetic, so it must match exactly: 50 hits in 200 give
        // 25.0%.
        assertEquals("中奖概率：" + ((float) r[0] / qs) * 100 + "%", text(tab, R.id.tv_zhonglv_sl));
        assertEquals("最大连中：" + r[1], text(tab, R.id.tv_lianzhong_sl));
        assertEquals("最大连挂：" + r[2], text(tab, R.id.tv_liangua_sl));

        // 80 draws refreshed (the second time with no new request), then 150: the second lottery is charted over
        // its 100期, not the first one's 80
        lotteries.setSelection(3);
        pump(800);
        click(main, R.id.bt_sl);
        pump(800);
        click(main, R.id.bt_sl);
        assertEquals(80, closes(tab, R.id.k1).size());
        lotteries.setSelection(1);
        pump(800);
        assertEquals(list("100期"), items(tab.findViewById(R.id.sp_qs_sl)));
        assertEquals(100, closes(tab, R.id.k1).size());
    }

    @Test
    public void kTrendPlaysPadPresetsAndMinimumPicks() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        View tab = openTab(main, 4, "ktrend");
        // The K-line tab lists five lotteries; the first one, id 1, is analysed first.
        assertEquals(5, ((Spinner) tab.findViewById(R.id.sp_cz_kt)).getCount());
        assertEquals(list("前三组六", "中三组六", "后三组六", "前三组三", "中三组三", "后三组三", "个位", "十位", "百位", "千位", "万位"),
                items(tab.findViewById(R.id.sp_zu_kt)));
        Spinner presets = tab.findViewById(R.id.sp_ds_kt);
        // Presets fill the pad: index 1 picks the odd digits, index 3 the digits 5 to 9.
        presets.setSelection(1);
        pump(100);
        assertEquals(list("1", "3", "5", "7", "9"), picks(tab, R.id.rv_num_kt));
        presets.setSelection(3);
        pump(100);
        assertEquals(list("5", "6", "7", "8", "9"), picks(tab, R.id.rv_num_kt));
        ((Spinner) tab.findViewById(R.id.sp_zu_kt)).setSelection(6);
        // Play index 6 is 个位, the last field, so a draw hits when its last digit is 5 or more.
        pump(100);
        click(main, R.id.bt_kt);
        String[] d = numbers(draws("1"));
        boolean[] hit = new boolean[d.length];
        for (int j = d.length - 1; j >= 0; j--) {
            hit[d.length - 1 - j] = Integer.parseInt(d[j].split(",")[4]) >= 5;
        }
        checkKTrend(tab, hit);
        // Tapping positions 5 to 9 again unpicks the preset, and with nothing picked every draw
        // counts as a miss.
        for (int i = 5; i < 10; i++) {
            tapPad(tab, R.id.rv_num_kt, i);
        }
        click(main, R.id.bt_kt);
        checkKTrend(tab, new boolean[d.length]);

        ((Spinner) tab.findViewById(R.id.sp_cz_kt)).setSelection(3);
        pump(800);
        // Switching lottery clears the picks, and this lottery's pad has six numbers.
        assertEquals(list(), picks(tab, R.id.rv_num_kt));
        assertEquals(6, ((RecyclerView) tab.findViewById(R.id.rv_num_kt)).getAdapter().getItemCount());
        ((Spinner) tab.findViewById(R.id.sp_zu_kt)).setSelection(4);
        pump(100);
        // Play index 4 is 中三组三, and a single pick is refused with a dialog asking for at least
        // two.
        tapPad(tab, R.id.rv_num_kt, 1);
        click(main, R.id.bt_kt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择2位数或以上的数字！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Positions 1 and 4 hold numbers 2 and 5, so a draw hits when it contains both.
        tapPad(tab, R.id.rv_num_kt, 4);
        click(main, R.id.bt_kt);
        d = numbers(draws("201"));
        hit = new boolean[d.length];
        for (int j = d.length - 1; j >= 0; j--) {
            hit[d.length - 1 - j] = d[j].contains("2") && d[j].contains("5");
        }
        checkKTrend(tab, hit);

        // 350 draws: the periods start at 300期, and that many draws are analysed
        ((Spinner) tab.findViewById(R.id.sp_cz_kt)).setSelection(2);
        pump(800);
        assertEquals(list("300期", "200期", "100期"), items(tab.findViewById(R.id.sp_qs_kt)));
        assertEquals(300, closes(tab, R.id.k2).size());
    }

    @Test
    public void kContrastSplitsEarlierAndCurrentHalves() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        View tab = openTab(main, 5, "kcontrast");
        assertEquals(list("前三组六", "中三组六", "后三组六", "前三组三", "中三组三", "后三组三"),
                items(tab.findViewById(R.id.sp_zu_kc)).subList(0, 6));
        ((Spinner) tab.findViewById(R.id.sp_ds_kc)).setSelection(2);
        pump(100);
        // Preset index 2 with the first play counts a draw when each of its first three fields is
        // even and appears once among those three.
        click(main, R.id.bt_kc);
        String[] d = numbers(draws("1"));
        int qs = d.length;
        List<Float> blue = new ArrayList<>(), red = new ArrayList<>();
        // The line starts at 500 and moves 3 per draw, oldest first, up on a hit and down on a
        // miss; it restarts at 500 when j reaches qs / 2.
        int value = 500;
        for (int j = qs - 1; j >= 0; j--) {
            value = j == qs / 2 ? 500 : value;
            String[] f = d[j].split(",");
            boolean six = true;
            String three = f[0] + f[1] + f[2];
            for (int i = 0; i < 3; i++) {
                // a repeat counts among the three fields of the play, not the other two
                six &= Integer.parseInt(f[i]) % 2 == 0 && three.length() - three.replace(f[i], "").length() == 1;
            }
            value += six ? 3 : -3;
            (qs - 1 - j < qs / 2 ? blue : red).add((float) value);
        }
        // The older half is data set 1, starting at x 1, and the newer half is data set 0,
        // starting at x 0. For example, with qs = 5, draws j = 4 and 3 go to the older half, and
        // the newer half restarts at 500 with j = 2.
        assertEquals(red, yf(entries(tab, R.id.shuangqu, 0)));
        assertEquals(blue, yf(entries(tab, R.id.shuangqu, 1)));
        assertEquals(0f, entries(tab, R.id.shuangqu, 0).get(0).getX(), 0);
        assertEquals(1f, entries(tab, R.id.shuangqu, 1).get(0).getX(), 0);
    }

    @Test
    public void historyListsDrawsAndRefreshes() {
        String name = newAccount("pw1234");
        backend().addCode("H" + name, "time", 86400);
        MainActivity main = loginAs(name, "pw1234");
        Map<String, String> code = new HashMap<>();
        code.put("rechangecode", "H" + name);
        new PostEventBus().toPost(Api.RECHARGECODE, new PostMap(main).newMap(code));
        View tab = openTab(main, 4, "ktrend");
        ((Spinner) tab.findViewById(R.id.sp_cz_kt)).setSelection(2);
        pump(800);
        // The history opened from the K-line tab after choosing lottery index 2 shows 十位赛车, whose
        // draws are those of id 101.
        click(main, R.id.tv_bitchopen_kt);
        HistoryActivity history = waitFor(HistoryActivity.class, 3000);
        pump(1000);
        assertEquals("十位赛车", ((Spinner) history.findViewById(R.id.spinner_cz_history)).getSelectedItem());
        JsonArray draws = draws("101");
        RecyclerView rows = history.findViewById(R.id.rv_history);
        assertEquals(draws.size(), rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        // Each row shows the period followed by 期, the draw time, and the drawn numbers one per
        // cell in a ten-column grid.
        assertEquals(field(draws, 0, "num") + "期", text(row, R.id.tv_kjqh));
        assertEquals(field(draws, 0, "date_time"), text(row, R.id.xuhao));
        assertEquals(list(field(draws, 0, "number").split(",")), cells(row));
        assertEquals(10, ((GridLayoutManager) ((RecyclerView) row.findViewById(R.id.tv_num)).getLayoutManager()).getSpanCount());

        SmartRefreshLayout refresh = history.findViewById(R.id.refreshLayout_kj);
        // A drag from y 10 through 300 to 600 pulls the list down far enough to start a refresh.
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        // The refresh empties the list at once, and the reply fills it again.
        assertEquals(0, rows.getAdapter().getItemCount());
        pump(1000);
        assertEquals(draws.size(), rows.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void historyTellsExpiredUser() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        openTab(main, 1, "coldAndHotFragment");
        click(main, R.id.tv_bitchopen_hotf);
        HistoryActivity history = waitFor(HistoryActivity.class, 3000);
        pump(1000);
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // A fresh account without a code gets one row spelling 用户已过期, one character per cell.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(list("用", "户", "已", "过", "期"), cells(rows.getChildAt(0)));
    }

    @Test
    public void newDrawReachesTheChartTab() {
        MainActivity main = loginAs(newAccount("pw1234"), "pw1234");
        View tab = openTab(main, 2, "lotterytrend");
        JsonArray before = draws("1");
        assertEquals("当前期号：" + field(before, 0, "num"), text(main, R.id.xiaobiao));
        long last = DateUtils.getStringToDate(field(before, 0, "date_time"));
        long next = 2 * last - DateUtils.getStringToDate(field(before, 1, "date_time"));
        backend().shiftClock(next - backend().shiftClock(0) - 2);
        // The time left before the draw, compared below with the countdown after it.
        int left = seconds(text(main, R.id.tv_djs));

        String num = "" + (Long.parseLong(field(before, 0, "num")) + 1);
        // The new period must reach the screen within 10 s; its numbers must then appear on the
        // main screen and first on every trend chart.
        waitText(main, R.id.xiaobiao, "当前期号：" + num, 10000);
        pump(1000);
        JsonArray after = draws("1");
        assertEquals(num, field(after, 0, "num"));
        String[] drawn = field(after, 0, "number").split(",");
        RecyclerView shown = main.findViewById(R.id.rv_kjh);
        for (int i = 0; i < drawn.length; i++) {
            assertEquals(drawn[i], text(shown.getChildAt(i), R.id.tv_item_kjh));
        }
        int[] charts = {R.id.zhe5, R.id.zhe4, R.id.zhe3, R.id.zhe2, R.id.zhe1};
        for (int c = 0; c < 5; c++) {
            assertEquals(Integer.parseInt(drawn[c]), (int) ys(tab, charts[c]).get(0));
        }
        int toNext = seconds(text(main, R.id.tv_djs));
        // Once the draw is in, the countdown runs to the following draw, so it is longer than
        // before.
        assertTrue(left + " then " + toNext, toNext > left);
        pump(2200);
        // It then keeps counting down as time passes.
        assertTrue(seconds(text(main, R.id.tv_djs)) < toNext);
    }

    /** A countdown's "剩余时间：HH:MM:SS" in seconds. */
    static int seconds(String countdown) {
        // For example, "剩余时间：01:02:03" gives 3723.
        String[] f = countdown.replace("剩余时间：", "").split(":");
        return Integer.parseInt(f[0]) * 3600 + Integer.parseInt(f[1]) * 60 + Integer.parseInt(f[2]);
    }

    static List<String> cells(View row) {
        // Only the grid's laid-out children are read.
        RecyclerView grid = row.findViewById(R.id.tv_num);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(text(grid.getChildAt(i), R.id.tv_item_kjh2));
        }
        return out;
    }

    // ---- helpers ----

    /** The K-line tab's candles and three texts against hits given oldest first. */
    static void checkKTrend(View tab, boolean[] hit) {
        List<Integer> want = new ArrayList<>();
        // The closes are a running sum, +1 per hit and −1 per miss, oldest first.
        int y = 0;
        for (boolean h : hit) {
            y += h ? 1 : -1;
            want.add(y);
        }
        assertEquals(want, closes(tab, R.id.k2));
        int[] r = runs(hit);
        assertEquals("中奖概率：" + ((float) r[0] / (float) hit.length * 100f) + "%", text(tab, R.id.tv_zhonglv_kt));
        assertEquals("最大连中：" + r[1], text(tab, R.id.tv_lianzhong_kt));
        assertEquals("最大连挂：" + r[2], text(tab, R.id.tv_liangua_kt));
    }

    /** Hits, longest hit run and longest miss run, the last run included. */
    static int[] runs(boolean[] hit) {
        // For example, hit, hit, miss, miss, miss gives 2 hits, a longest hit run of 2 and a
        // longest miss run of 3.
        int[] r = new int[3];
        int on = 0, off = 0;
        for (boolean h : hit) {
            r[0] += h ? 1 : 0;
            on = h ? on + 1 : 0;
            off = h ? 0 : off + 1;
            r[1] = Math.max(r[1], on);
            r[2] = Math.max(r[2], off);
        }
        return r;
    }

    static View openTab(MainActivity main, int index, String tag) {
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        // Tabs 1 to 5 are the chart tabs; after the click, 1500 ms lets the fragment appear and
        // load before it is looked up by tag.
        tabs.getChildAt(index).performClick();
        pump(1500);
        Fragment f = main.getFragmentManager().findFragmentByTag(tag);
        return f.getView();
    }

    /** The pad's numbers shown as picked. */
    static List<String> picks(View tab, int pad) {
        RecyclerView rv = tab.findViewById(pad);
        Drawable.ConstantState yes = rv.getContext().getDrawable(R.drawable.yeskuang).getConstantState();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView cell = rv.getChildAt(i).findViewById(R.id.tv_duoxuan);
            // Cells drawn from the same drawable resource share one ConstantState, so identity
            // marks a picked cell; only cells on screen are seen.
            if (cell.getBackground().getConstantState() == yes) {
                out.add(cell.getText().toString());
            }
        }
        return out;
    }

    static void tapPad(View tab, int pad, int position) {
        ((RecyclerView) tab.findViewById(pad)).getChildAt(position).findViewById(R.id.tv_duoxuan).performClick();
        pump(50);
    }

    static String text(Object root, int id) {
        // Accepts either an activity or a row view as the root.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static List<String> items(Spinner s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) {
            out.add("" + s.getItemAtPosition(i));
        }
        return out;
    }

    static List<String> list(String... s) {
        return java.util.Arrays.asList(s);
    }

    /** The y values of a chart's first data set. */
    static List<Integer> ys(View root, int chart) {
        List<Integer> out = new ArrayList<>();
        for (Entry e : entries(root, chart, 0)) {
            // The y values are truncated to int.
            out.add((int) e.getY());
        }
        return out;
    }

    static List<Float> yf(List<? extends Entry> entries) {
        List<Float> out = new ArrayList<>();
        for (Entry e : entries) {
            out.add(e.getY());
        }
        return out;
    }

    static List<? extends Entry> entries(View root, int chart, int set) {
        // Throws if the chart has no data or no set at that index.
        return ((Chart<?>) root.findViewById(chart)).getData().getDataSetByIndex(set).getValues();
    }

    static List<Integer> closes(View root, int chart) {
        List<Integer> out = new ArrayList<>();
        for (Entry e : entries(root, chart, 0)) {
            // Only for candle charts, whose entries are CandleEntry.
            out.add((int) ((CandleEntry) e).getClose());
        }
        return out;
    }

    static List<Integer> ints(int[] a) {
        List<Integer> out = new ArrayList<>();
        for (int i : a) {
            out.add(i);
        }
        return out;
    }

    static String[] numbers(JsonArray draws) {
        String[] n = new String[draws.size()];
        for (int i = 0; i < n.length; i++) {
            // Kept in the draws' order, newest first.
            n[i] = field(draws, i, "number");
        }
        return n;
    }
}
