package util;

import android.content.res.Resources;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * True on a compact device, one whose smallest screen width is under 600dp (a phone rather
     * than a tablet).
     */
    public static boolean isCompact() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600;
    }
}
