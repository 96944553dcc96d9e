/*
 * Two-level area picker. The first list shows groups parsed from a district dictionary, and the
 * second shows the selected group's items. Data comes from the file cache under "area" or, when
 * that is absent, from a network request whose callback caches and binds it. Package-private
 * fields are shared with the click and scroll listeners, which update selection indexes, adapters
 * and scroll offsets and call the TripleSelectListener. That listener must be set before the user
 * clicks, because the click listeners call it directly.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordezo.adapter.AreaListAdapter;
import com.dordezo.adapter.AreaSubListAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.DictGroup;
import com.dordezo.utils.FileCache;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 区域选择器
 */
public class SearchBarViewArea extends RelativeLayout {
    /**
     * Set to true by either list's click listener; nothing here sets it back to false.
     */
    public boolean hasUserSelection;

    TripleSelectListener selectListener;

    Context context;

    //data
    ArrayList<DictGroup> areaList = new ArrayList<DictGroup>();

    //第一级，选中项的索引位置
    int selectedAreaIndex = 0;

    //第二级，选中项的索引位置
    int selectedSubAreaIndex = -1;

    //选中的项的值
    String selectedAreaName;

    //选中的项的值
    String selectedSubAreaName;

    //view
    ListView areaListView;
    ListView subAreaListView;

    //data Adapter
    AreaListAdapter areaAdapter;
    AreaSubListAdapter subAreaAdapter;

    //两个list view 的scroll状态
    int areaScrollX;
    int areaScrollY;
    int subAreaScrollX;
    int subAreaScrollY;

    /**
     * Used by initView for the cached read and by AreaDataCallback for the write, both under the
     * key "area".
     */
    FileCache areaCache;

    public SearchBarViewArea(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewArea(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        areaCache = FileCache.getInstance(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_area, this, true);
        areaListView = (ListView) findViewById(R.id.lv_area);
        subAreaListView = (ListView) findViewById(R.id.lv_area_sub);

        areaListView.setOnItemClickListener(new AreaItemClickListener(this));

        subAreaListView
                .setOnItemClickListener(new SubAreaItemClickListener(this));

        areaListView.setOnScrollListener(new AreaScrollListener(this));

        subAreaListView.setOnScrollListener(new SubAreaScrollListener(this));

        // A cache hit binds at once, during construction. A miss leaves both lists empty until the
        // request's callback fires.
        JSONObject areaJson = areaCache.getJSONObject("area");
        if (areaJson == null) {
            HttpHelper.request(this.context,
                    "http://b.broker.example/offer/find/getDistrictDic",
                    new RequestParams(), new AreaDataCallback(this));
        } else {
            bindAreaData(areaJson);
        }

    }

    /**
     * Replaces the group list with one parsed from the JSON and rebuilds the adapters, keeping the
     * earlier selection only if it still fits.
     */
    void bindAreaData(JSONObject areaJson) {
        areaList.clear();
        areaList = DictGroup.parseDictGroups(areaJson);
        // Example: with selectedAreaIndex 3 and only 2 parsed groups, or with a sub index past the
        // group's items, both indexes return to 0 and -1.
        if (areaList == null || areaList.size() <= selectedAreaIndex || areaList.get(selectedAreaIndex).items.size() <= selectedSubAreaIndex) {
            selectedAreaIndex = 0;
            selectedSubAreaIndex = -1;
        }
        areaAdapter = new AreaListAdapter(context, areaList, selectedAreaIndex);
        areaListView.setAdapter(areaAdapter);

        // The sub-area list is only built when there is a group and the selected one has items.
        if (areaList.size() != 0 && areaList.get(selectedAreaIndex).items != null) {
            subAreaAdapter = new AreaSubListAdapter(context, areaList, selectedAreaIndex, selectedSubAreaIndex);
            subAreaListView.setAdapter(subAreaAdapter);

            // After a reset or on the first bind, this passes -1 as the selection position.
            subAreaListView.setSelection(selectedSubAreaIndex);
        }
    }

    public final void setOnSelectListener(TripleSelectListener listener) {
        selectListener = listener;
    }
}
