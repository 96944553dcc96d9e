/*
 * Receives a start price string and an end price string chosen in the price filter.
 */
package com.dordezo.view.search;

public interface StringPairSelectListener {
    void onSelected(String startPrice, String endPrice);
}
