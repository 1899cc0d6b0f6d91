/*
 * Checks the units and round trips of the DateUtils helpers that screen code compares against, the
 * text format of countdowns, and that a permission list saved through ListDataSave reads back as
 * beans. Both tests run on AppHost, so ListDataSave gets its application context from Robolectric.
 */
package com.example.yyg.klottery;

import com.example.yyg.klottery.beans.LoginBoy;
import com.example.yyg.klottery.utils.Countdown;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.ListDataSave;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The time rules the countdowns and expiry texts rest on, and the permission list kept between screens. */
public class CoreRulesTest extends AppHost {

    @Test
    public void timesKeepTheUnitsTheScreensCompareWith() {
        // Every later time assertion is relative to this one reading, so only the getGMTime2 check
        // touches the live clock, and it allows one second of drift.
        String now = DateUtils.getCurrentAccurateTime();
        String hourLater = DateUtils.timeStampToStr(DateUtils.getStringToDate(now) + 3600);
        // MainActivity and SpalashActivity take second differences, the expiry rules millisecond ones
        assertTrue(Math.abs(DateUtils.getGMTime2() - DateUtils.getStringToDate(now)) <= 1);
        // getStringToDate gives seconds and getStringToDate10086 milliseconds, so the same hour is
        // 3600 in one and 3600000 in the other.
        assertEquals(3600, DateUtils.getStringToDate(hourLater) - DateUtils.getStringToDate(now));
        assertEquals(3600000, DateUtils.getStringToDate10086(hourLater) - DateUtils.getStringToDate10086(now));
        // LeftAdapter parses timeStampToStr back and divides by 1000; DogManagementActivity sends timeStampToStr2 back
        assertEquals(1700000000000L, DateUtils.getStringToDate10086(DateUtils.timeStampToStr(1700000000L)));
        assertEquals(1700000000000L, DateUtils.getStringToDate10086(DateUtils.timeStampToStr2(1700000000L)));
        // the permanent-member threshold (2030-01-01)
        assertTrue(DateUtils.getStringToDate("2030-01-01 00:00:00") >= 1893427200L);
        assertFalse(DateUtils.getStringToDate("2029-12-30 00:00:00") >= 1893427200L);
        // compareTwoTime is strict: it is true only when the second argument is later, and equal
        // times give false.
        assertTrue(DateUtils.compareTwoTime(now, hourLater));
        assertFalse(DateUtils.compareTwoTime(hourLater, now));
        assertFalse(DateUtils.compareTwoTime(now, now));
        // The input is 2 days, 3 hours, 4 minutes and 59 seconds in milliseconds. The 59 seconds
        // are dropped, so current2 truncates to whole minutes.
        assertEquals("2天3小时4分钟", DateUtils.current2(((2 * 24 + 3) * 60 + 4) * 60000L + 59000));
        // 3725 s is 1 h 2 min 5 s. Hours don't wrap at 24, so 86400 s shows as 24:00:00.
        assertEquals("01:02:05", Countdown.formatTimeBySecond(3725));
        assertEquals("24:00:00", Countdown.formatTimeBySecond(86400));
        assertEquals("00:00:00", Countdown.formatTimeBySecond(0));
    }

    @Test
    public void storedPermissionListComesBackAsBeans() {
        // as LoginActivity stores the login reply's list and DogManagementActivity reads it
        LoginBoy boy = new Gson().fromJson("{\"title\":\"login\",\"code\":200,\"data\":{\"powerList\":"
                + "[{\"name\":\"在线\",\"val\":2},{\"name\":\"群发\",\"val\":64}]}}", LoginBoy.class);
        // The writer and the reader are separate instances sharing only the name and key, so the
        // list must pass through storage.
        new ListDataSave(RuntimeEnvironment.getApplication(), "yangqi").setDataList("qxarr", boy.getData().getPowerList());
        List<LoginBoy.DataBean.PowerListBean> back =
                new ListDataSave(RuntimeEnvironment.getApplication(), "yangqi").getDataList("qxarr");
        assertEquals(2, back.size());
        assertEquals(64, back.get(1).getVal());
        assertEquals("在线", back.get(0).getName());
        // An unknown key gives an empty list rather than null.
        assertTrue(new ListDataSave(RuntimeEnvironment.getApplication(), "yangqi").getDataList("none").isEmpty());
    }
}
