/*
 * Panel of radio groups for further filters, with reset and apply buttons. initView inflates
 * view_other and looks up eight radio groups, an area row layout and the two buttons. It then
 * gives each group its own check-change listener and each button its own click listener. Every
 * listener is built with this view, so it can reach the package-visible groups, index fields and
 * filterModel.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.OtherFilter;

public class SearchBarViewOther extends RelativeLayout {
    /**
     * Public flag that this class does not write itself.
     */
    public boolean hasUserSelection;

    private Context context;

    RadioGroup rentalTypeGroup;
    RadioGroup houseTypeGroup;
    RadioGroup houseTypeOtherGroup;
    RadioGroup areaGroup;
    RadioGroup areaOtherGroup;
    RadioGroup orientationGroup;
    RadioGroup orientationOtherGroup;
    RadioGroup entireRentGroup;

    /**
     * Container found by R.id.ll_area and kept package-visible alongside the area groups.
     */
    LinearLayout areaLayout;

    private TextView resetButton;
    private TextView applyButton;

    //按钮的值
    int houseTypeIndex;
    /**
     * Like the field above, each of these indexes starts at 0, and initView never writes them.
     */
    int houseTypeOtherIndex;
    int areaIndex;
    int areaOtherIndex;
    int orientationIndex;
    int orientationOtherIndex;

    /**
     * One OtherFilter per view. It is created with the field before any constructor body runs, so
     * it already exists when the listeners are attached.
     */
    OtherFilter filterModel = new OtherFilter();


    public SearchBarViewOther(Context context) {
        super(context);
        initView(context);
    }

    public SearchBarViewOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBarViewOther(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_other, this, true);
        // All lookups must come before the listener wiring below; a missing id would leave its
        // field null, and the matching set call would throw.
        rentalTypeGroup = (RadioGroup) findViewById(R.id.rG_rentalType);
        houseTypeGroup = (RadioGroup) findViewById(R.id.rG_houseType);
        houseTypeOtherGroup = (RadioGroup) findViewById(R.id.rG_houseTypeOther);
        areaGroup = (RadioGroup) findViewById(R.id.rG_area);
        areaOtherGroup = (RadioGroup) findViewById(R.id.rG_areaOther);
        orientationGroup = (RadioGroup) findViewById(R.id.rG_orientation);
        orientationOtherGroup = (RadioGroup) findViewById(R.id.rG_orientationOther);
        entireRentGroup = (RadioGroup) findViewById(R.id.rg_entireRent);

        areaLayout = (LinearLayout) findViewById(R.id.ll_area);

        resetButton = (TextView) findViewById(R.id.tv_reset);
        applyButton = (TextView) findViewById(R.id.tv_apply);

        resetButton.setOnClickListener(new ResetClickListener(this));

        applyButton.setOnClickListener(new NoOpClickListener(this));

        rentalTypeGroup.setOnCheckedChangeListener(new RentalTypeCheckListener(this));

        houseTypeGroup.setOnCheckedChangeListener(new HouseTypeCheckListener(this));

        houseTypeOtherGroup.setOnCheckedChangeListener(new HouseType4CheckListener(this));

        areaGroup.setOnCheckedChangeListener(new AreaCheckListener(this));

        areaOtherGroup.setOnCheckedChangeListener(new AreaTailCheckListener(this));

        orientationGroup.setOnCheckedChangeListener(new OrientationDirectionCheckListener(this));

        // The entire-rent group is wired before the orientation-other group. The rental-type and
        // entire-rent groups have no index field.
        entireRentGroup.setOnCheckedChangeListener(new EntireRentCheckListener(this));

        orientationOtherGroup.setOnCheckedChangeListener(new OrientationOtherCheckListener(this));
    }
}
