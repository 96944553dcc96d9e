/*
 * Receives one chosen string, such as an option code or a row's text.
 */
package com.dordezo.view.search;

public interface SingleSelectListener {
    void onSelected(String selected);
}
