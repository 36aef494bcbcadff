/*
 * Registers one lifecycle listener on the Application at init and keeps a static reference to the
 * activity most recently created or resumed. The top activity is cleared only when that same
 * activity is destroyed, so after a pause or stop it still points at that activity. addCallback
 * and removeCallback forward to the stored application, so they need init to have run first;
 * before that they throw a NullPointerException.
 */
package lgsdk.shared.union.game.common.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tracks the activity on top and hands activity lifecycle callbacks to the application.
 */
public class LifecycleManager {

    private static Application application;
    private static Activity topActivity;

    public static void init(Context context) {
        // Any context works here; the cast requires that its application context is an
        // Application.
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new SimpleLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroying an activity that is not the current top, such as an older one
                // finishing behind a newer one, leaves the top as it is.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static void addCallback(Application.ActivityLifecycleCallbacks callback) {
        application.registerActivityLifecycleCallbacks(callback);
    }

    public static void removeCallback(Application.ActivityLifecycleCallbacks callback) {
        application.unregisterActivityLifecycleCallbacks(callback);
    }

    /**
     * No-op implementation, so callers override only the events they need.
     */
    public static class SimpleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
