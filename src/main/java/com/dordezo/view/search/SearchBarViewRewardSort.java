/*
 * Reward sort picker with two fixed rows, each a label key and an order value: "desc" first and
 * "asc" second. A SearchPriceAdapter shows them with the shared highlight drawables. Clicks go to
 * RewardSortItemClickListener, which is given this view and can read its items, adapter and
 * selectListener.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordezo.adapter.SearchPriceAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.KeyValueItem;

import java.util.ArrayList;

public class SearchBarViewRewardSort extends RelativeLayout {

    private Context context;

    SearchPriceAdapter adapter;

    ArrayList<KeyValueItem> items;

    private ListView listView;

    /**
     * Starts as "item1" and takes the first row's key during initView.
     */
    private String selectedValue = "item1";

    /**
     * 选择后的回调
     */
    SingleSelectListener selectListener;

    /**
     * 选中项的索引位置
     */
    int selectedIndex;

    /**
     * Public flag that this class does not write.
     */
    public boolean hasUserSelection;

    public SearchBarViewRewardSort(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewRewardSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewRewardSort(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares the view_distance layout with the other single-list filters.
        inflater.inflate(R.layout.view_distance, this, true);
        listView = (ListView) findViewById(R.id.listView);

        // The local list shadows the field until this.items is assigned below.
        ArrayList<KeyValueItem> items = new ArrayList<KeyValueItem>();

        KeyValueItem rewardSortItem = null;

        rewardSortItem = new KeyValueItem();
        rewardSortItem.key = "由高到低";
        rewardSortItem.value = "desc";
        items.add(rewardSortItem);

        rewardSortItem = new KeyValueItem();
        rewardSortItem.key = "由低到高";
        rewardSortItem.value = "asc";
        items.add(rewardSortItem);

        this.items = items;

        adapter = new SearchPriceAdapter(context, items,
                R.drawable.price_item_select,
                R.drawable.choose_eara_item_selector);

        // With selectedIndex at its default of 0, the descending row starts highlighted.
        adapter.setSelectedPosition(selectedIndex);

        selectedValue = items.get(selectedIndex).key;

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new RewardSortItemClickListener(this));
    }

    /**
     * Stores the listener in the package-visible field that the click listener can reach.
     */
    public final void setOnSelectListener(SingleSelectListener listener) {
        selectListener = listener;
    }
}
