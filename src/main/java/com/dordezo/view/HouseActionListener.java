package com.dordezo.view;

/**
 * Listener handed to ScrollViewX by the house detail screen.
 */
public interface HouseActionListener {
}
