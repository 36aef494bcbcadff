package f.e.a.a.a.a.e;

import android.app.Activity;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;

public class e_2 {

    /**
     * The activity on top.
     */
    public static Activity i() {
        return LifecycleManager.getTopActivity();
    }
}
