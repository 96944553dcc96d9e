/*
 * House-source picker with two fixed rows, each holding a label and a text code ("0" and "1"). An
 * AreaOptionAdapter shows the rows. Clicks go to HouseSourceItemClickListener, which reads the
 * package-visible items, adapter and selectListener fields directly. selectListener has no setter
 * in this class; it is a package-visible field.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordezo.adapter.AreaOptionAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.LabelValueItem;

import java.util.ArrayList;

public class SearchBarViewHouseSource extends RelativeLayout {

    private Context context;

    AreaOptionAdapter adapter;

    ArrayList<LabelValueItem> items;

    private ListView listView;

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
     * False while the first row is chosen and true after the second is picked, as set by the click
     * listener.
     */
    public boolean hasUserSelection;

    public SearchBarViewHouseSource(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewHouseSource(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewHouseSource(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_distance, this, true);
        listView = (ListView) findViewById(R.id.listView);

        ArrayList<LabelValueItem> items = new ArrayList<LabelValueItem>();

        LabelValueItem houseSourceItem = null;

        // Row order matters, because the click listener treats position 0 as no user selection.
        houseSourceItem = new LabelValueItem();
        houseSourceItem.label = "我的房源";
        houseSourceItem.text = "0";
        items.add(houseSourceItem);

        houseSourceItem = new LabelValueItem();
        houseSourceItem.label = "全部房源";
        houseSourceItem.text = "1";
        items.add(houseSourceItem);

        this.items = items;

        adapter = new AreaOptionAdapter(context, items,
                R.drawable.price_item_select,
                R.drawable.choose_eara_item_selector);

        // With selectedIndex at its default of 0, the first row starts highlighted.
        adapter.setSelectedPosition(selectedIndex);

        selectedValue = items.get(selectedIndex).label;

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new HouseSourceItemClickListener(this));
    }
}
