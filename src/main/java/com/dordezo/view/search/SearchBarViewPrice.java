/*
 * Price filter made of a fixed list of six ranges plus a footer with start and end price fields
 * and an apply button. Each range item holds a display name, a start bound in value, an end bound
 * in unit and a bracketed hint. Row clicks go to PriceItemClickListener and the footer button to
 * PriceRangeClickListener. Both receive this view, so they can reach the package-visible edit
 * fields, items, adapter and the StringPairSelectListener set through setOnSelectListener.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.SingleChoiceAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.DetailItem;

import java.util.ArrayList;

public class SearchBarViewPrice extends RelativeLayout {

    private Context context;

    EditText startPriceEdit;
    EditText endPriceEdit;

    private LinearLayout customPriceFooter;

    private TextView applyButton;

    SingleChoiceAdapter adapter;

    ArrayList<DetailItem> items;

    private ListView listView;

    /**
     * Starts as "item1" and is replaced in initView by the first range's name.
     */
    private String selectedValue = "item1";

    /**
     * 选择后的回调
     */
    StringPairSelectListener selectListener;

    /**
     * 选中项的索引位置
     */
    int selectedIndex;

    /**
     * Public flag that this class does not write.
     */
    public boolean hasUserSelection;

    public SearchBarViewPrice(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewPrice(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_distance, this, true);

        // The footer is inflated with no parent, so it stays detached until addFooterView attaches
        // it to the list.
        customPriceFooter = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.foot_custom_price, null);

        startPriceEdit = (EditText) customPriceFooter.findViewById(R.id.et_startPrice);
        endPriceEdit = (EditText) customPriceFooter.findViewById(R.id.et_endPrice);
        endPriceEdit.setFocusable(true);
        applyButton = (TextView) customPriceFooter.findViewById(R.id.tv_apply);
        applyButton.setOnClickListener(new PriceRangeClickListener(this));

        listView = (ListView) findViewById(R.id.listView);

        // On older platform versions the footer has to be added before setAdapter. Passing
        // isSelectable as false keeps footer taps from reaching the item click listener.
        listView.addFooterView(customPriceFooter, null, false);

        ArrayList<DetailItem> items = new ArrayList<DetailItem>();

        DetailItem priceItem = null;

        priceItem = new DetailItem();
        priceItem.name = "不限";
        // The first option has empty bounds and an empty hint.
        priceItem.value = "";
        priceItem.unit = "";
        priceItem.hint = "";
        items.add(priceItem);

        priceItem = new DetailItem();
        priceItem.name = "1000以下";
        priceItem.value = "0";
        priceItem.unit = "1000";
        // "*" marks an open bound. This option is 0–1000 with the hint "[*,1000]".
        priceItem.hint = "[*,1000]";
        items.add(priceItem);

        // The middle ranges follow one pattern: value is the lower bound, unit the upper bound and
        // hint "[value,unit]", e.g. "1000", "2000" and "[1000,2000]".
        priceItem = new DetailItem();
        priceItem.name = "1000-2000元";
        priceItem.value = "1000";
        priceItem.unit = "2000";
        priceItem.hint = "[1000,2000]";
        items.add(priceItem);

        priceItem = new DetailItem();
        priceItem.name = "2000-3000元";
        priceItem.value = "2000";
        priceItem.unit = "3000";
        priceItem.hint = "[2000,3000]";
        items.add(priceItem);

        priceItem = new DetailItem();
        priceItem.name = "3000-4000元";
        priceItem.value = "3000";
        priceItem.unit = "4000";
        priceItem.hint = "[3000,4000]";
        items.add(priceItem);

        priceItem = new DetailItem();
        priceItem.name = "4000元以上";
        priceItem.value = "4000";
        // The top option has unit (end price) "0", while its hint "[4000,*]" leaves the top open.
        priceItem.unit = "0";
        priceItem.hint = "[4000,*]";
        items.add(priceItem);

        this.items = items;

        adapter = new SingleChoiceAdapter(context, items,
                R.drawable.price_item_select,
                R.drawable.choose_eara_item_selector);

        // Uses setPositionQuietly rather than setSelectedPosition, unlike the sibling views. With
        // selectedIndex at 0, the unrestricted row is the initial choice.
        adapter.setPositionQuietly(selectedIndex);

        selectedValue = items.get(selectedIndex).name;

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new PriceItemClickListener(this));
    }

    /**
     * Stores the pair listener in a package-visible field that the click listeners can read.
     */
    public final void setOnSelectListener(StringPairSelectListener listener) {
        selectListener = listener;
    }
}
