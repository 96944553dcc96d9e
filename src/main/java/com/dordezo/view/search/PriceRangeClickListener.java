/*
 * Confirms a custom price range typed into the start and end fields. Both raw strings go to the
 * owner's selectListener, and the preset-list highlight is removed by setting the selected index
 * to -1. Three cases are tried in order: both filled, only start, only end; with both empty
 * nothing happens.
 */
package com.dordezo.view.search;

import android.text.TextUtils;
import android.view.View;

/**
 * 价格范围确定
 */
final class PriceRangeClickListener implements View.OnClickListener {
    final SearchBarViewPrice owner;

    PriceRangeClickListener(SearchBarViewPrice price) {
        owner = price;
    }

    @Override
    public final void onClick(View v) {
        String startPrice;
        String endPrice;
        startPrice = owner.startPriceEdit.getText().toString();
        endPrice = owner.endPriceEdit.getText().toString();
        // The builder spells the range in the bracket form the other filters use, with "*" for an
        // open end: start 2000 and end 3000 give "[2000,3000]", start only gives "[2000,*]".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(startPrice) && !TextUtils.isEmpty(endPrice)) {
            sb.append("[");
            sb.append(startPrice);
            sb.append(",");
            sb.append(endPrice);
            sb.append("]");

            //价格范围
            owner.selectListener.onSelected(startPrice,endPrice);

            String value = startPrice + "-" + endPrice;

            // -1 matches no list row, so the preset list shows nothing selected once a custom
            // range is used.
            owner.selectedIndex = -1;
            owner.adapter.setSelectedPosition(owner.selectedIndex);

        } else if (!TextUtils.isEmpty(startPrice)) {
            sb.append("[");
            sb.append(startPrice);
            sb.append(",");
            sb.append("*");
            sb.append("]");

            // endPrice is empty in this branch.
            owner.selectListener.onSelected(startPrice, endPrice);
            String value = startPrice + "以上";

            owner.selectedIndex = -1;
            owner.adapter.setSelectedPosition(owner.selectedIndex);

        } else if (!TextUtils.isEmpty(endPrice)) {
            sb.append("[");
            sb.append("*");
            sb.append(",");
            sb.append(endPrice);
            sb.append("]");

            // startPrice is empty in this branch.
            owner.selectListener.onSelected(startPrice,endPrice);
            String value = endPrice + "以下";

            owner.selectedIndex = -1;
            owner.adapter.setSelectedPosition(owner.selectedIndex);
        }

    }
}
