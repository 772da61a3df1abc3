/*
 * Holds one status option as an int code and its description string, stored and returned through
 * plain getters and setters with no checks.
 */
package com.allavio.android.user.entity.subscribe.list;

import com.allavio.android.app.base.basic.BasicEntity;

public class SubscribeStatusEntity extends BasicEntity {
    private int stats;
    private String stats_desc;

    public int getStats() {
        return this.stats;
    }

    public String getStats_desc() {
        return this.stats_desc;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }

    public void setStats_desc(String stats_desc) {
        this.stats_desc = stats_desc;
    }
}
