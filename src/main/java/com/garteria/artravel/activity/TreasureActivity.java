/*
 * Shows which of nine images a logged-in user has. initData reads userID from the "Users"
 * preferences and requests the server's getpic endpoint with it. It parses the JSON into Treasure
 * and raises the alpha of each ImageView whose number, 1 to 9, is in the returned list. Request
 * errors and replies that cannot be used both end in a toast, and the return button closes the
 * screen.
 */
package com.garteria.artravel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.garteria.artravel.MyApplocation;
import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;
import com.garteria.artravel.bean.Treasure;

import java.util.List;

public class TreasureActivity extends BaseActivity {

    /**
     * The nine images match the numbers 1 to 9 in field order, from one to jiu; the response picks
     * them by number.
     */
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.there)
    ImageView there;
    @BindView(R.id.si)
    ImageView si;
    @BindView(R.id.wu)
    ImageView wu;
    @BindView(R.id.liu)
    ImageView liu;
    @BindView(R.id.qi)
    ImageView qi;
    @BindView(R.id.ba)
    ImageView ba;
    @BindView(R.id.jiu)
    ImageView jiu;
    private SharedPreferences users;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, binding, state, then data: the request callback writes to the bound ImageViews,
        // so ButterKnife.bind must come before initData.
        setContentView(intiLayout());
        ButterKnife.bind(this);
        initState();
        initView();
        initData();
    }

    @Override
    protected void initData() {
        users = getSharedPreferences("Users", Context.MODE_PRIVATE);
        userID = users.getString("userID", "");
        // A logged-out user (empty userID) asks the server nothing.
        if (userID.equals("")) return;
        OkHttpUtils.get()
                .url(MyApplocation.SERVICE_HOST + "getpic?id=" + userID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Shows a failure toast. onResponse also calls it, with a null request,
                        // for replies that cannot be parsed or carry no data.
                        Toast.makeText(TreasureActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("getpic", response);
                        // Gson yields null for an empty body, and getData may be null: such a
                        // response is reported like a failed request.
                        Treasure treasure;
                        try {
                            treasure = new Gson().fromJson(response, Treasure.class);
                        } catch (JsonParseException e) {
                            treasure = null;
                        }
                        if (treasure == null || treasure.getData() == null) {
                            onError(null, new JsonParseException(response));
                            return;
                        }
                        List<String> data = treasure.getData();
                        int size = data.size();
                        // An empty list hides all nine images with alpha 0.
                        if(size == 0){
                            one.setAlpha(0);
                            two.setAlpha(0);
                            there.setAlpha(0);
                            si.setAlpha(0);
                            wu.setAlpha(0);
                            liu.setAlpha(0);
                            qi.setAlpha(0);
                            ba.setAlpha(0);
                            jiu.setAlpha(0);
                        }else {
                            // Each entry must be a decimal string, or parseInt throws
                            // NumberFormatException out of the callback. Numbers outside 1 to 9
                            // match nothing, duplicates set the same alpha again, and images not
                            // listed keep their current alpha. For example, ["2","5"] shows two
                            // and wu at 0.99.
                            for (int i = 0; i < data.size(); i++) {
                                int s = Integer.parseInt(data.get(i));
                                if (s == 1) {
                                    one.setAlpha(0.99f);
                                }
                                if (s == 2) {
                                    two.setAlpha(0.99f);
                                }
                                if (s == 3) {
                                    there.setAlpha(0.99f);
                                }
                                if (s == 4) {
                                    si.setAlpha(0.99f);
                                }
                                if (s == 5) {
                                    wu.setAlpha(0.99f);
                                }
                                if (s == 6) {
                                    liu.setAlpha(0.99f);
                                }
                                if (s == 7) {
                                    qi.setAlpha(0.99f);
                                }
                                if (s == 8) {
                                    ba.setAlpha(0.99f);
                                }
                                if (s == 9) {
                                    jiu.setAlpha(0.99f);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_treasure;
    }

    @BindView(R.id.treasure_return)
    RelativeLayout treasureReturn;

    /**
     * The return button only closes this screen.
     */
    @OnClick(R.id.treasure_return)
    public void onClick() {
        finish();
    }
}
