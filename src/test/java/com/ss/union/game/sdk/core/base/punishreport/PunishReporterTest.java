/*
 * Exercises PunishReporter against a local SdkServer. A first check lists nothing, reports then
 * add entries that a later check returns in order, and server errors reach onFail unless the
 * callback is null.
 */
package com.ss.union.game.sdk.core.base.punishreport;

import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.Host;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PunishReporterTest {

    private final List<String> answers = new ArrayList<>();
    /**
     * Each test starts its own server, and stopServer stops it afterwards.
     */
    private SdkServer server;

    private final LGCheckPunishCallback check = new LGCheckPunishCallback() {
        @Override
        public void onSuccess(PunishInfoList list) {
            StringBuilder s = new StringBuilder("list");
            // Each entry is written as type:reason after the word list, so an empty list gives
            // just "list".
            for (PunishInfoList.PunishInfo p : list) {
                s.append(' ').append(p.type).append(':').append(p.reason);
            }
            answers.add(s.toString());
        }

        @Override
        public void onFail(int code, String message) {
            answers.add("check fail " + code);
        }
    };

    private final LGReportPunishCallback report = new LGReportPunishCallback() {
        @Override
        public void onSuccess() {
            answers.add("reported");
        }

        @Override
        public void onFail(int code, String message) {
            answers.add("report fail " + code);
        }
    };

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void checkListsWhatWasReported() throws Exception {
        server = Host.startServer(SdkServer.readData());
        // Each call waits for its answer before the next one, so answers records them in call
        // order.
        PunishReporter.checkPunish(check);
        Host.waitFor(() -> answers.size() == 1);
        PunishReporter.reportPunish("ban", "cheating", report);
        Host.waitFor(() -> answers.size() == 2);
        PunishReporter.reportPunish("mute", "spam", report);
        Host.waitFor(() -> answers.size() == 3);
        PunishReporter.checkPunish(check);
        Host.waitFor(() -> answers.size() == 4);
        // The first check comes back empty, and the last one shows both reports in the order they
        // were made.
        assertEquals("[list, reported, reported, list ban:cheating mute:spam]", answers.toString());
    }

    @Test
    public void serverErrorsReachOnFailAndANullCallbackDropsThem() throws Exception {
        // An empty apps map makes the server reject app 10001 with code 1001.
        server = Host.startServer(new JSONObject("{\"apps\":{}}"));
        // These null-callback calls must be dropped without adding to answers.
        PunishReporter.checkPunish(null);
        PunishReporter.reportPunish("ban", "cheating", null);
        PunishReporter.checkPunish(check);
        PunishReporter.reportPunish("ban", "cheating", report);
        Host.waitFor(() -> answers.size() == 2);
        // Leaves time for any late answer from the null-callback calls to be delivered before the
        // count is checked.
        Thread.sleep(200);
        Host.waitFor(() -> true);
        assertEquals(2, answers.size());
        // The check and the report run at the same time, so their order is not fixed and contains
        // is used.
        assertEquals(true, answers.contains("check fail 1001") && answers.contains("report fail 1001"));

        // an answer without a punishments array gives an empty list
        PunishInfoList list = new PunishInfoList();
        list.parse(null);
        assertEquals(0, list.size());
    }
}
