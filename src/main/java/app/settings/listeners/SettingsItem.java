/*
 * Plain mutable data for one settings entry: an item type number, a title, a subtitle and an
 * associated action.
 */
package app.settings.listeners;

import edu.renvedex.eureka.utils.SettingsActions;

public class SettingsItem {
    public int itemType;

    public SettingsItem(int itemType, String title, String subtitle, SettingsActions action){
        this.itemType = itemType;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    public String title;
    public String subtitle;
    public SettingsActions action;
}
