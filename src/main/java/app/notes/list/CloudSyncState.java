/*
 * Lists the cloud sync states the notes list can show. Each state bundles three Android resource
 * IDs: a label string, a navigation-rail tooltip string and an icon drawable. Callers read them
 * through the three getters, and each constant's IDs are fixed once it is created.
 */
package app.notes.list;

import com.renreria.notes.R;

public enum CloudSyncState {
    NO_USER(
            R.string.cloud_label_no_user,
            R.string.nav_rail_tooltip_cloud_no_user,
            R.drawable.ic_btn_cloud_inactive
    ),

    /**
     * Its label is the last-synched text rather than a cloud_label entry like the other states.
     */
    SYNC_UP_TO_DATE(
            R.string.last_synched,
            R.string.nav_rail_tooltip_cloud_sync_up_to_date,
            R.drawable.ic_btn_cloud_synced
    ),

    SYNC_IN_PROGRESS(
            R.string.cloud_label_sync_in_progress,
            R.string.nav_rail_tooltip_cloud_sync_in_progress,
            R.drawable.ic_btn_cloud_syncing
    ),

    /**
     * Shares its icon with NO_INTERNET, so only the label and tooltip tell these two states apart.
     */
    SYNC_FAILED(
            R.string.cloud_label_sync_failed,
            R.string.nav_rail_tooltip_cloud_sync_failed,
            R.drawable.ic_btn_cloud_disconnected
    ),

    NO_INTERNET(
            R.string.cloud_label_no_internet,
            R.string.nav_rail_tooltip_cloud_no_internet,
            R.drawable.ic_btn_cloud_disconnected
    );

    private final int labelResId;
    private final int tooltipTextResId;
    private final int iconResId;

    /**
     * Arguments are in the order label, tooltip, icon, matching every constant above.
     */
    private CloudSyncState(int labelResId, int tooltipTextResId, int iconResId) {
        this.labelResId = labelResId;
        this.tooltipTextResId = tooltipTextResId;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getLabelResId() {
        return this.labelResId;
    }

    public int getTooltipTextResId() {
        return this.tooltipTextResId;
    }
}
