/*
 * Tests of two behaviours the app relies on. The first is RecyclerView click routing: a row click
 * reaches the item listener with its position, and a registered child view reaches the child
 * listener. This is checked on the login screen's QQ/WeChat list and on the KTrendFragment number
 * grid. The second is Luban compression: a large JPEG must come back as a smaller file with
 * bounded dimensions.
 */
package com.example.yyg.klottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.yyg.klottery.activitys.FirstActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.beans.DuoXuanWa;
import com.example.yyg.klottery.fragments.KTrendFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the library stand-ins that jobs rest on: list click routing and image compression. */
public class StandInRulesTest extends AppHost {

    @Test
    public void rowClicksGoToItemListenerAndRegisteredChildrenToChildListener() throws Exception {
        // start may show FirstActivity before the login screen. Tapping its button moves on, and
        // up to 8 s is allowed for LoginActivity.
        Activity shown = start();
        if (shown instanceof FirstActivity) {
            click(shown, R.id.button_first);
        }
        LoginActivity login = waitFor(LoginActivity.class, 8000);
        RecyclerView qq = login.findViewById(R.id.rv_la);
        // This polls up to 100 × 50 ms for both contact rows to be laid out.
        for (int i = 0; i < 100 && qq.getChildCount() < 2; i++) {
            pump(50);
        }
        // item click with its position: row 0 is the QQ entry, row 1 the WeChat entry
        qq.getChildAt(1).performClick();
        // The negative button's label shows which row's dialog opened, so it confirms that the
        // position reached the listener.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("复制微信客服号码", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.dismiss();
        qq.getChildAt(0).performClick();
        assertEquals("复制QQ号", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        String name = newAccount("pw1357");
        MainActivity main = loginAs(name, "pw1357");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        pump(1500);
        KTrendFragment kt = (KTrendFragment) main.getFragmentManager().findFragmentByTag("ktrend");
        RecyclerView grid = kt.getView().findViewById(R.id.rv_num_kt);
        grid.getChildAt(3).performClick(); // the row itself: no item listener, nothing happens
        // Clicking the registered tv_duoxuan child toggles isDian on item 3 only. Item 2 stays
        // unset, which shows the child listener received the right position.
        grid.getChildAt(3).findViewById(R.id.tv_duoxuan).performClick();
        // The private duoXuanWas list is read through reflection, because the toggled state is
        // only held there.
        Field f = KTrendFragment.class.getDeclaredField("duoXuanWas");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<DuoXuanWa> picks = (List<DuoXuanWa>) f.get(kt);
        assertTrue(picks.get(3).isDian());
        assertFalse(picks.get(2).isDian());
        // A second click on the same child toggles the flag back off.
        grid.getChildAt(3).findViewById(R.id.tv_duoxuan).performClick();
        assertFalse(picks.get(3).isDian());
    }

    @Test
    public void compressionWritesASmallerJpeg() throws Exception {
        // a camera-sized photo, as PromotionCenterActivity.compressImage hands it on
        Bitmap photo = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        // A fixed seed makes the noise repeatable. Random colours on every fourth pixel keep the
        // source JPEG from compressing to almost nothing.
        Random random = new Random(7);
        for (int y = 0; y < 2000; y += 4) {
            for (int x = 0; x < 3000; x += 4) {
                photo.setPixel(x, y, random.nextInt());
            }
        }
        // The 3000×2000 source is written at quality 95 to the app's cache directory, so it has a
        // known on-disk size to compare against.
        File original = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(original)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        final File[] result = new File[1];
        // The result is read right after launch(), so the test relies on the listener completing
        // before launch returns. onError turns any failure into an assertion error.
        Luban.get(RuntimeEnvironment.getApplication())
                .load(original)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        result[0] = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }
                }).launch();
        assertTrue(result[0].length() > 0 && result[0].length() < original.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result[0].getPath(), options);
        // The longest side must be at most 1280, and the width must stay larger than the height,
        // so the 3:2 landscape shape is not turned on its side.
        assertTrue(Math.max(options.outWidth, options.outHeight) <= 1280 && options.outWidth > options.outHeight);
    }
}
