/*
 * Finds resources by name at runtime through getIdentifier against the app's own package.
 */
package lgsdk.shared.union.game.common.lib.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * Looks the array up by name in the app's resources; a missing one gives defaultValue.
     */
    public static String[] getStringArray(String name, String[] defaultValue) {
        Context context = ContextHolder.getContext();
        // getIdentifier returns 0 when no array has this name in that package.
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        return id == 0 ? defaultValue : context.getResources().getStringArray(id);
    }
}
