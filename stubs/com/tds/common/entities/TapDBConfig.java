// Stand-in for the TapTap SDK v3 (not served by Maven Central).
package com.tds.common.entities;

public class TapDBConfig {
    public boolean enable;
    public String channel;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
