/*
 * Starts the launcher activity through AppHost and checks that the running application is
 * MainApplication and that FirstActivity comes up with its first button visible.
 */
package com.example.yyg.klottery;

import android.app.Activity;

import com.example.yyg.klottery.activitys.FirstActivity;
import com.example.yyg.klottery.application.MainApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FirstLaunchTest extends AppHost {

    @Test
    public void launcherStartsFirstActivityWithItsButton() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Activity shown = start();
        assertTrue(shown instanceof FirstActivity);
        assertEquals(android.view.View.VISIBLE, shown.findViewById(R.id.button_first).getVisibility());
    }
}
