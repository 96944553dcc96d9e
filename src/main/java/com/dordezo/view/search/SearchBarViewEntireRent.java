/*
 * Rent-type filter list with three fixed options, built once in initView. Each option pairs a
 * display name with a code, and the first has the empty code. A PriceOptionAdapter draws them with
 * the highlight drawables, and RentItemClickListener reports the chosen code through
 * selectListener.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordezo.adapter.PriceOptionAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.EntireRentOption;

import java.util.ArrayList;

public class SearchBarViewEntireRent extends RelativeLayout {

    private Context context;

    PriceOptionAdapter adapter;

    ArrayList<EntireRentOption> items;

    private ListView listView;

    /**
     * Starts as "item1" and is replaced during initView by the first option's name.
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
     * Set by RentItemClickListener: false for the first option and true for any other.
     */
    public boolean hasUserSelection;

    public SearchBarViewEntireRent(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewEntireRent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewEntireRent(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the shared view_distance layout, which the price, house-source, status and sort
        // views also use.
        inflater.inflate(R.layout.view_distance, this, true);
        listView = (ListView) findViewById(R.id.listView);

        // The local list shadows the field until this.items is assigned, so the field stays null
        // while the options are added.
        ArrayList<EntireRentOption> items = new ArrayList<EntireRentOption>();

        EntireRentOption entireRentItem = null;

        entireRentItem = new EntireRentOption();
        entireRentItem.optionName = "不限";
        entireRentItem.optionCode = "";
        items.add(entireRentItem);

        entireRentItem = new EntireRentOption();
        entireRentItem.optionName = "整租";
        entireRentItem.optionCode = "1";
        items.add(entireRentItem);

        entireRentItem = new EntireRentOption();
        entireRentItem.optionName = "合租";
        entireRentItem.optionCode = "0";
        items.add(entireRentItem);

        this.items = items;

        adapter = new PriceOptionAdapter(context, items,
                R.drawable.price_item_select,
                R.drawable.choose_eara_item_selector);

        // selectedIndex still has its default of 0 here, so the first option starts highlighted
        // and selectedValue takes its name.
        adapter.setSelectedPosition(selectedIndex);

        selectedValue = items.get(selectedIndex).optionName;

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new RentItemClickListener(this));
    }

    public final void setOnSelectListener(SingleSelectListener listener) {
        selectListener = listener;
    }
}
