/*
 * Shows a single-column list of scenic spots fetched from the server and opens a detail popup for
 * the tapped item. onCreateView inflates the list layout and one popup view, binds their child
 * views into fields, then starts the request in initData. The response callback fills the adapter
 * and installs the item-click handler, which writes the chosen spot into the shared popup views.
 * Each tap builds a new PopupWindow around that same popup view and stores it in popupWindow,
 * which the close button and onKeyDown later dismiss. The window is dimmed while a popup is open
 * and restored by its dismiss listener.
 */
package com.garteria.artravel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.garteria.artravel.MyApplocation;
import com.garteria.artravel.R;
import com.garteria.artravel.activity.NaviActivity;
import com.garteria.artravel.adapter.MustAdapter;
import com.garteria.artravel.bean.ScenicSpots;
import com.garteria.artravel.view.XCRoundRectImageView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class OnlineCelebrityFragment extends Fragment {
    /**
     * Popup content inflated once per view creation and reused by every PopupWindow built on item
     * taps, so the child-view fields below always point at these same views.
     */
    private View popupView;
    private View inflate;
    private RecyclerView online_recy;
    /**
     * Holds the most recently opened popup; it is null until the first item tap, which is why
     * onKeyDown checks it before dismissing.
     */
    private PopupWindow popupWindow;
    private LinearLayout mylocation;
    private LinearLayout navlocation;
    private XCRoundRectImageView popwindowimg;
    private TextView tourWay;
    private TextView opening;
    private TextView ticket;
    private TextView traffic;
    private TextView time;
    private TextView telephone;
    private TextView detailed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_online_celebrity, container, false);
        // Inflated with no parent because the view is handed to a PopupWindow rather than attached
        // to the fragment's own layout.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindowlayout, null);
        LinearLayout dissmisspop = (LinearLayout) popupView.findViewById(R.id.dissmisspop);
        dissmisspop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is set here: this button lives inside popupView, which is only on
                // screen after an item tap has created and shown a PopupWindow.
                popupWindow.dismiss();
            }
        });
        // Both init methods run before initData so that its callback finds online_recy and the
        // popup fields already bound.
        initView(inflate);
        initPopupView(popupView);
        initData();
        return inflate;
    }

    /**
     * Fetches the spots of one fixed type and binds them to the list. A transport failure and an
     * unusable body both end in onError, which logs and shows a short toast.
     */
    private void initData() {
        OkHttpUtils.get()
                .url(MyApplocation.SERVICE_HOST + "introduction?type=网红街区")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i("asdsad", e.toString());
                        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("asdsad", response);
                        Gson gson = new Gson();
                        ScenicSpots scenicSpots;
                        // Catching the parse exception turns a malformed body into the null case
                        // below instead of letting it escape the callback.
                        try {
                            scenicSpots = gson.fromJson(response, ScenicSpots.class);
                        } catch (JsonParseException e) {
                            scenicSpots = null;
                        }
                        // A parse failure, or a body that parses but carries no data, goes to
                        // onError with the raw response as the exception message, and nothing is
                        // bound to the list.
                        if (scenicSpots == null || scenicSpots.getData() == null) {
                            // The request argument is passed as null; onError only reads the
                            // exception, so that is enough.
                            onError(null, new JsonParseException(response));
                            return;
                        }
                        // Declared final so the click listeners below can index into the list by
                        // the tapped position.
                        final List<ScenicSpots.DataBean> data = scenicSpots.getData();
                        MustAdapter mustAdapter = new MustAdapter(getContext(), data);
                        online_recy.setAdapter(mustAdapter);
                        mustAdapter.setOnItemClickLitsener(new MustAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                backgroundAlpha(0.5f);
                                // The true argument makes the popup focusable so it receives key
                                // input while open; its size follows popupView's own wrap-content
                                // measurement.
                                popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT, true);
                                // Placed at the bottom of the window that holds the tapped view,
                                // with zero offsets.
                                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        backgroundAlpha(1f);
                                    }
                                });
                                // Each label is joined to the spot's value by string
                                // concatenation, so a null value shows as the text "null" after
                                // its label.
                                tourWay.setText("游览方式：" + data.get(position).getTourWay());
                                opening.setText("开放时间：" + data.get(position).getOpening());
                                ticket.setText("门票攻略：" + data.get(position).getTicket());
                                traffic.setText("交通攻略：" + data.get(position).getTraffic());
                                time.setText("用时参考：" + data.get(position).getTime());
                                telephone.setText("联系电话：" + data.get(position).getTelephone());
                                detailed.setText(data.get(position).getDetailed());
                                Picasso.with(getActivity())
                                        .load("http://" + data.get(position).getSrc())
                                        .fit()
                                        .networkPolicy(NetworkPolicy.NO_CACHE)//防止图片缓存
                                        .placeholder(R.drawable.login_bg)//占位图片
                                        .error(R.drawable.login_bg)//加载不出来的图片
                                        .into(popwindowimg);
                                // The listener is reinstalled on every tap, so the navigate button
                                // always targets the most recently tapped position.
                                navlocation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Concatenating with "" turns each coordinate into a
                                        // string extra; a null value becomes "null".
                                        String latitude = data.get(position).getLatitude() + "";
                                        String longitude = data.get(position).getLongitude() + "";
                                        Intent intent = new Intent(getActivity(), NaviActivity.class);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude", longitude);

                                        startActivity(intent);
                                    }
                                });
                            }

                            // Long presses are ignored.
                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                });
    }

    /**
     * Looks up the popup's child views once; every item tap then overwrites the contents of these
     * same view objects.
     */
    private void initPopupView(View popupView) {
        mylocation = (LinearLayout) popupView.findViewById(R.id.mylocation);
        navlocation = (LinearLayout) popupView.findViewById(R.id.navlocation);
        popwindowimg = (XCRoundRectImageView) popupView.findViewById(R.id.popwindowimg);
        tourWay = (TextView) popupView.findViewById(R.id.tourWay);
        opening = (TextView) popupView.findViewById(R.id.opening);
        ticket = (TextView) popupView.findViewById(R.id.ticket);
        traffic = (TextView) popupView.findViewById(R.id.traffic);
        time = (TextView) popupView.findViewById(R.id.time);
        telephone = (TextView) popupView.findViewById(R.id.telephone);
        detailed = (TextView) popupView.findViewById(R.id.detailed);
    }

    /**
     * A span count of 1 puts one item in each row, so the grid behaves as a vertical list.
     */
    private void initView(View inflate) {
        online_recy = (RecyclerView) inflate.findViewById(R.id.online_recy);
        //设置网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        //将布局管理器设置给RecyclerView
        online_recy.setLayoutManager(gridLayoutManager);
    }
    /**
     * Changes the alpha of the whole activity window, from 0.5f while a popup is open back to 1f.
     * It calls getActivity() directly, so the fragment must be attached when it runs.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Closes the popup on back; its dismiss listener restores full window alpha. It returns false,
     * so the back key is never reported as consumed by this method.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragment declares no onKeyDown, so this code runs only when a caller forwards key events
        // to it.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
            popupWindow.dismiss();
        }

        return false;
    }
}
