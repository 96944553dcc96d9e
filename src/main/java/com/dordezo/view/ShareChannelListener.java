package com.dordezo.view;

/**
 * Receives the share channel picked in ShareDialog: 0 WeChat, 1 WeChat Moments, 2 QQ, 3 Qzone,
 * 4 SMS.
 */
public interface ShareChannelListener {
	void onChannelSelected(int channel);
}
