/*
 * Holds one list entry: its title, its icon, an optional reward icon and the Intent that is
 * started when the entry is picked.
 */
package com.brarofen.carrom.board.landing;

import android.content.Intent;
import android.graphics.drawable.Drawable;

class GameItem {

    Intent intent;
    String title;

    public Drawable getRewardIcon() {
        return rewardIcon;
    }

    /**
     * This may be null, and GameListAdapter only sizes and sets the reward view when it is
     * present.
     */
    Drawable rewardIcon;

    Drawable icon;

    public Drawable getIcon() {
        return icon;
    }

    public GameItem(final Drawable icon, final Drawable rewardIcon, final Intent intent, final String title) {
        this.icon = icon;
        this.intent = intent;
        this.title = title;
        this.rewardIcon = rewardIcon;
    }
}
