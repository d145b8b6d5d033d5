/*
 * Makes two RadioGroups of three buttons act as one six-way choice: clicking a button in one row
 * clears the other row's check. Each group's change listener toasts the checked button's numeric
 * id. The clearCheck call reports -1 to the other group's listener, which matches no case, so no
 * extra toast appears.
 */
package com.zebra.app.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.utils.ToastUtils;

public class TestListActivity extends AppCompatActivity {
    @BindView(R.id.item_show_1)
    RadioButton itemShow1;
    @BindView(R.id.item_show_2)
    RadioButton itemShow2;
    @BindView(R.id.item_show_3)
    RadioButton itemShow3;
    @BindView(R.id.item_show_4)
    RadioButton itemShow4;
    @BindView(R.id.item_show_5)
    RadioButton itemShow5;
    @BindView(R.id.item_show_6)
    RadioButton itemShow6;
    @BindView(R.id.switch_camera)
    Button switchCamera;
    /**
     * The first row holds items 1 to 3, and the second row holds items 4 to 6.
     */
    @BindView(R.id.row_one_group)
    RadioGroup rowOneGroup;
    @BindView(R.id.row_two_group)
    RadioGroup rowTwoGroup;
    @BindView(R.id.activity_test_list)
    LinearLayout activityTestList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ButterKnife.bind(this);
        rowOneGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Only this row's three ids produce a toast; -1 from clearCheck falls through
                // without action.
                switch (checkedId){
                    case R.id.item_show_1:

                        // The toast shows the raw resource id as a decimal string.
                        ToastUtils.showToast(TestListActivity.this,checkedId+"");
                        break;
                    case R.id.item_show_2:
                        ToastUtils.showToast(TestListActivity.this,checkedId+"");
                        break;
                    case R.id.item_show_3:
                        ToastUtils.showToast(TestListActivity.this,checkedId+"");
                        break;
                }

            }
        });
        rowTwoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.item_show_4:
                        ToastUtils.showToast(TestListActivity.this, checkedId + "");
                        break;
                    case R.id.item_show_5:
                        ToastUtils.showToast(TestListActivity.this, checkedId + "");
                        break;
                    case R.id.item_show_6:
                        ToastUtils.showToast(TestListActivity.this, checkedId + "");
                        break;
                }
            }
        });

    }
    /**
     * A static entry point that passes no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TestListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.switch_camera)
    public void onClick() {
    }

    /**
     * A click clears the opposite row, so only one of the six buttons stays checked across both
     * groups.
     */
    @OnClick({R.id.item_show_1, R.id.item_show_2, R.id.item_show_3,R.id.item_show_4, R.id.item_show_5, R.id.item_show_6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_show_1:
            case R.id.item_show_2:
            case R.id.item_show_3:
                rowTwoGroup.clearCheck();
                break;
            case R.id.item_show_4:
            case R.id.item_show_5:
            case R.id.item_show_6:
                rowOneGroup.clearCheck();
                break;
        }
    }
}
