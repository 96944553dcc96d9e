/*
 * Receives two area names and an int; the area picker always passes 1.
 */
package com.dordezo.view.search;

public interface TripleSelectListener {
    void onSelected(String selected1,String selected2,int index);
}
