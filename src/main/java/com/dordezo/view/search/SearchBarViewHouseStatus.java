/*
 * House-status filter list with six fixed rows, each a display name and a status code; the first
 * carries the empty code. A TypeOptionAdapter shows the rows with the same two drawables as the
 * other filter lists. Clicks go to HouseStatusItemClickListener, which is given this view. The
 * rows appear in list order, which does not follow the numeric codes.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordezo.adapter.TypeOptionAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseStatusItem;

import java.util.ArrayList;

public class SearchBarViewHouseStatus extends RelativeLayout {

    private Context context;

    TypeOptionAdapter adapter;

    ArrayList<HouseStatusItem> items;

    private ListView listView;

    /**
     * Starts as "item1" and is replaced in initView by the first row's name.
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
     * Public flag that this class never writes itself.
     */
    public boolean hasUserSelection;

    public SearchBarViewHouseStatus(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewHouseStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewHouseStatus(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same view_distance layout as the other single-list filters, so the list is
        // found by R.id.listView.
        inflater.inflate(R.layout.view_distance, this, true);
        listView = (ListView) findViewById(R.id.listView);

        // The local list shadows the items field until the assignment below.
        ArrayList<HouseStatusItem> items = new ArrayList<HouseStatusItem>();

        HouseStatusItem statusItem = null;

        statusItem = new HouseStatusItem();
        statusItem.statusName = "全部";
        statusItem.statusCode = "";
        items.add(statusItem);

        statusItem = new HouseStatusItem();
        statusItem.statusName = "待出租";
        statusItem.statusCode = "2";
        items.add(statusItem);

        statusItem = new HouseStatusItem();
        statusItem.statusName = "已出租";
        statusItem.statusCode = "3";
        items.add(statusItem);

        statusItem = new HouseStatusItem();
        statusItem.statusName = "待上架";
        statusItem.statusCode = "1";
        items.add(statusItem);

        statusItem = new HouseStatusItem();
        statusItem.statusName = "已下架";
        statusItem.statusCode = "4";
        items.add(statusItem);

        statusItem = new HouseStatusItem();
        statusItem.statusName = "平台外出租";
        statusItem.statusCode = "4";
        items.add(statusItem);

        this.items = items;

        adapter = new TypeOptionAdapter(context, items,
                R.drawable.price_item_select,
                R.drawable.choose_eara_item_selector);

        // selectedIndex defaults to 0, so the first row starts highlighted and its name goes into
        // selectedValue.
        adapter.setSelectedPosition(selectedIndex);

        selectedValue = items.get(selectedIndex).statusName;

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new HouseStatusItemClickListener(this));
    }
}
