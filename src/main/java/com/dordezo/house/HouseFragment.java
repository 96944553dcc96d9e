/*
 * Hosts the house list screen: a child HouseManageFragment in the center layout, a search panel
 * with four filter bars switched by a radio group, and a keyword bar. initView binds the views.
 * initData attaches one listener object per control; each listener holds this fragment and reaches
 * its package-private fields. initListener places the list fragment. The select listeners fill the
 * shared filter object and then pass it to listFragment.loadHouses.
 */
package com.dordezo.house;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.FragmentTabAdapter;
import com.dordezo.base.BaseFragment;
import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseFilterInfo;
import com.dordezo.view.search.SearchBarViewArea;
import com.dordezo.view.search.SearchBarViewEntireRent;
import com.dordezo.view.search.SearchBarViewPrice;
import com.dordezo.view.search.SearchBarViewRewardSort;

import java.util.ArrayList;

public final class HouseFragment extends BaseFragment {

	/**
	 * Package-private so that the listeners can reset its page and load houses. It stays null
	 * until initListener creates it.
	 */
	HouseManageFragment listFragment;
	private FragmentManager fragmentManager;
	private RadioGroup tabGroup;
	private FragmentTabAdapter pagerAdapter;
	SearchBarViewPrice priceBar;
	SearchBarViewEntireRent statusBar;
	SearchBarViewRewardSort typeBar;
	SearchBarViewArea areaBar;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private int selectedTab = 1;
	InputMethodManager inputMethodManager;
	LinearLayout searchPanel;
	ImageView filterIcon;
	EditText keywordEdit;
	/**
	 * A single filter instance shared by all select listeners, so a new choice keeps the fields
	 * set by earlier ones.
	 */
	HouseFilterInfo filter = new HouseFilterInfo();
	/**
	 * Tab tracking that initListener uses to pick a slide direction; both values start at 1.
	 */
	private int previousTab =1;
	private int currentTab =1;
	RelativeLayout searchBar;
	private TextView agentText;
	private RelativeLayout actionBar;
	private ImageView searchIcon;
	
	@Override
	protected final void initListener() {	
	       //设置EditText为始终显示软键盘
        inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Relies on keywordEdit having already been bound by initView.
        inputMethodManager.showSoftInput(keywordEdit,
                InputMethodManager.SHOW_FORCED);
		fragments.add(listFragment);
		pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
		fragmentManager = getChildFragmentManager();
		 FragmentTransaction ft = fragmentManager.beginTransaction();
		 ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		 // With previousTab and currentTab both equal to 1, the code below unsets the transition
		 // and applies neither slide animation.
		 previousTab = currentTab;
		 currentTab = 1;
		 //Fragment界面滑动切换
		 if (previousTab == currentTab) {
	            ft.setTransition(FragmentTransaction.TRANSIT_UNSET);
	        }
	        if (currentTab > previousTab) {
	            ft.setCustomAnimations(R.anim.house_push_left_in,
	                    R.anim.house_push_left_out);
	        } else if (currentTab < previousTab) {
	            ft.setCustomAnimations(R.anim.house_push_right_in,
	                    R.anim.house_push_right_out);
	        }
	        
			//隐藏显示
	        if (listFragment != null) {
	                ft.hide(listFragment);
	        }
			if(listFragment==null){
				listFragment = new HouseManageFragment();
				ft.add(R.id.center_layout, listFragment);
			}else {
				ft.show(listFragment);
			}
		selectedTab = 1;
		// commitAllowingStateLoss lets the commit go through even after the activity state has
		// been saved, but the change can be lost on restore.
		ft.commitAllowingStateLoss();
	}

	@Override
	protected final void initView(View v) {
		filterIcon = (ImageView)v.findViewById(R.id.iv_filter);
		searchBar =  (RelativeLayout)v.findViewById(R.id.rl_searchBar);
		actionBar =  (RelativeLayout)v.findViewById(R.id.rl_actionBar);
		keywordEdit = (EditText)v.findViewById(R.id.et_key);
		searchIcon = (ImageView)v.findViewById(R.id.iv_search);
		agentText = (TextView)v.findViewById(R.id.tv_agent);
		searchPanel =(LinearLayout) v.findViewById(R.id.ll_search_house);
		tabGroup  = (RadioGroup)v.findViewById(R.id.rg_house_bar);
		statusBar = (SearchBarViewEntireRent)v.findViewById(R.id.search_house_other);
		priceBar = (SearchBarViewPrice)v.findViewById(R.id.search_price);
		typeBar = (SearchBarViewRewardSort)v.findViewById(R.id.search_rental_type);
		areaBar = (SearchBarViewArea)v.findViewById(R.id.search_houseArea);
	}

	@Override
	protected final void initData() {
		// Each listener gets this fragment and reads its package-private fields, so initView must
		// have run first or these views are null.
		agentText.setOnClickListener(new AgentClickListener(this));
		actionBar.setOnClickListener(new MenuClickListener(this));
		filterIcon.setOnClickListener(new FilterToggleListener(this));
		searchPanel.setOnClickListener(new FilterApplyListener(this));
		statusBar.setOnSelectListener(new RentStatusSearchListener(this));
		typeBar.setOnSelectListener(new RentTypeSearchListener(this));
		priceBar.setOnSelectListener(new PriceSearchListener(this));
		areaBar.setOnSelectListener(new AreaSearchListener(this));
		tabGroup.setOnCheckedChangeListener(new RadioTabCheckedListener(this));
		searchIcon.setOnClickListener(new SearchIconClickListener(this));
	}
	
	 @Override
	    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        // attachToRoot is false because the fragment manager adds the returned view to the
	        // container itself.
	        return inflater.inflate(R.layout.fragment_house, container, false);
	    }
}
