/*
 * Two-step list that picks a region from the shopping_cities string array. It first lists province
 * names; tapping one swaps the same ListView to that province's cities, and tapping a city ends
 * the screen with the result. The province field tells which step is showing, and both the click
 * handler and back key depend on it.
 */
package com.zebra.app.shopping.basic.controls.cities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;

/**
 * 选择所在地区：先选省份，再选城市；选定后以 extra "text"（如 "浙江省 杭州市"）返回 RESULT_OK
 */
public class CitiesChooseActivity extends BaseActivity {
    private ListView lvCities;
    private TextView tvCitiesTitle;
    /**
     * Entries "省份:城市,城市,...".
     */
    private String[] provinces;
    /**
     * Null while provinces are listed; otherwise it holds the chosen province's name, and cities
     * are listed.
     */
    private String province;
    /**
     * Matches the city list order, so a list position indexes straight into it.
     */
    private String[] cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_page_cities);
        lvCities = (ListView) findViewById(R.id.lvCities);
        tvCitiesTitle = (TextView) findViewById(R.id.tvCitiesTitle);
        // Example entry "浙江省:杭州市,宁波市" lists "浙江省" first, then the two cities after it is tapped.
        provinces = getResources().getStringArray(R.array.shopping_cities);

        lvCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same listener serves both steps; province tells whether the tapped position
                // is a province or a city.
                if (province == null) {
                    showCities(position);
                } else {
                    // Tapping 宁波市 under 浙江省 returns "浙江省 宁波市", with a single space joining the two
                    // names.
                    setResult(RESULT_OK, new Intent().putExtra("text", province + " " + cities[position]));
                    finish();
                }
            }
        });
        showProvinces();
    }

    private void showProvinces() {
        // Resetting province here is what makes the next tap count as a province again.
        province = null;
        String[] names = new String[provinces.length];
        for (int i = 0; i < provinces.length; i++) {
            // Keeps only the text before the first ':', which is the province name.
            names[i] = provinces[i].split(":")[0];
        }
        tvCitiesTitle.setText("选择省份");
        lvCities.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showCities(int provinceIndex) {
        // Each entry needs a ':' followed by its cities, because parts[1] is read.
        String[] parts = provinces[provinceIndex].split(":");
        province = parts[0];
        cities = parts[1].split(",");
        tvCitiesTitle.setText(province);
        lvCities.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
    }

    @Override
    public void onBackPressed() {
        // Back from the city list returns to the provinces instead of closing the screen.
        if (province != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }
}
