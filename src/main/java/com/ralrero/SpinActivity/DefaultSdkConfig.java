package com.ralrero.SpinActivity;

/**
 * Settings the app starts its notification part with: the channel its notifications are posted on.
 */
public class DefaultSdkConfig {
    public String channelId = "offers";
    public String channelName = "Offers";
}
