/*
 * Searches area names loaded from a bundled JSON asset. initData reads the asset once into
 * cityList. Each edit to the search field rebuilds a single-column list of the names that contain
 * the typed text, and tapping a row shows that name in a toast.
 */
package com.garteria.artravel.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garteria.artravel.R;
import com.garteria.artravel.adapter.CityAdapter;
import com.garteria.artravel.base.BaseActivity;
import com.garteria.artravel.bean.Citys;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市的界面
 */
public class SearchActivity extends BaseActivity {

    private EditText searchAddress;
    private RecyclerView listAddress;
    /**
     * Current search results, replaced on every edit; the row click handler indexes into it,
     * matching the adapter built from the same list.
     */
    private ArrayList<String> arrayList;
    private int selectionStart;
    private int selectionEnd;
    /**
     * Area entries parsed from the asset and scanned on each search.
     */
    private List<Citys.CitysBean> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        initView();
        initData();
    }

    @Override
    protected void initView() {
        listAddress = (RecyclerView) findViewById(R.id.list_address);
        searchAddress = (EditText) findViewById(R.id.search_address);
        // A grid with one span lays the results out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        listAddress.setLayoutManager(gridLayoutManager);
        // mTextWatcher is a field initializer, so it is already set when onCreate runs.
        searchAddress.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        AssetManager assets = getAssets();
        try (InputStream open = assets.open("area_city.json")) {
            // available() is taken as the full file size, and readFully reads all of it; the
            // stream is closed on leaving the try.
            int available = open.available();
            byte[] bytes = new byte[available];
            new DataInputStream(open).readFully(bytes);
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String s = new String(bytes);
            Gson gson = new Gson();
            Citys citys = gson.fromJson(s, Citys.class);
            // If the asset fails to load, cityList stays null and the first search throws
            // NullPointerException.
            cityList = citys.getCitys();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_search;
    }

    /**
     * onTextChanged runs before afterTextChanged for the same edit, so temp holds the current text
     * when afterTextChanged checks it.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = searchAddress.getSelectionStart();
            selectionEnd = searchAddress.getSelectionEnd();
            // Clearing the field clears the list; a new adapter is built only when there is at
            // least one character.
            if (temp.length() >= 1) {
                // Matching is a plain substring test: input "ab" matches "xaby" because indexOf
                // returns 1.
                String user_address = searchAddress.getText().toString();//查询用户输入的字符串
                arrayList = new ArrayList<>();
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getArea_name().indexOf(user_address) != -1) {
                        arrayList.add(cityList.get(i).getArea_name());//封装搜到的数据
                    }
                }
                // A new adapter and click listener are created for every edit.
                CityAdapter cityAdapter = new CityAdapter(SearchActivity.this, arrayList);
                listAddress.setAdapter(cityAdapter);
                cityAdapter.setOnItemClickLitsener(new CityAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes the arrayList this adapter was built from.
                        Toast.makeText(SearchActivity.this, arrayList.get(position) + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

            } else {
                // Removing the adapter empties the visible list.
                listAddress.setAdapter(null);
            }
        }
    };
}
