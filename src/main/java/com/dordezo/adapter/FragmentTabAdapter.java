/*
 * Serves a fixed list of fragments to a pager, one page per list entry in list order; the fragment
 * manager passed to the base class handles attaching and detaching them.
 */
package com.dordezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter{  
    
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
  
    
    public FragmentTabAdapter(FragmentManager mgr, ArrayList<Fragment> fragments){  
        super(mgr);  
        this.fragments = fragments;  
    }  
    
    @Override  
    public int getCount(){  
        return fragments.size();  
    }  
    
    @Override  
    public Fragment getItem(int position){

        // Returns the same fragment instance each time, taken from the list given at construction,
        // which is stored without copying.
        return fragments.get(position);  
    }
}
