/*
 * Loads a fixed category of scenic spots into a single-column list and shows the tapped spot's
 * details in a popup dimmed over the activity. onCreateView binds the list and a single reusable
 * popup view, then initData requests the data. The callback attaches the adapter and a click
 * handler that fills the popup fields, opens a fresh PopupWindow stored in popupWindow, and wires
 * the navigate button to that spot's coordinates. The close button, the popup's dismiss listener
 * and onKeyDown all act on the latest PopupWindow.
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
public class TenFragment extends Fragment {
    /**
     * One popup view shared by all PopupWindows this fragment creates; its child views are looked
     * up once in initPopupView.
     */
    private View popupView;
    private View inflate;
    private RecyclerView must_recy;
    /**
     * Replaced on every item tap; it stays null until the first tap, so onKeyDown guards against
     * null.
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
        inflate = inflater.inflate(R.layout.fragment_ten, container, false);
        // No parent is given because this view becomes the content of a PopupWindow, not part of
        // the fragment layout.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindowlayout, null);
        LinearLayout dissmisspop = (LinearLayout) popupView.findViewById(R.id.dissmisspop);
        dissmisspop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this button can be pressed, an item tap has assigned popupWindow,
                // since the button only shows inside that popup.
                popupWindow.dismiss();
            }
        });
        // initData must run last: its asynchronous callback uses must_recy and the popup fields
        // bound by the two calls before it.
        initView(inflate);
        initPopupView(popupView);
        initData();
        return inflate;
    }

    /**
     * Requests one fixed type of spot from the server. Both a network error and an unusable
     * response end in onError, which logs the exception and shows a short toast.
     */
    private void initData() {
        OkHttpUtils.get()
                .url(MyApplocation.SERVICE_HOST + "introduction?type=津门十景")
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
                        try {
                            // A malformed body raises a parse exception, which is mapped to null
                            // here so the single check below handles it.
                            scenicSpots = gson.fromJson(response, ScenicSpots.class);
                        } catch (JsonParseException e) {
                            scenicSpots = null;
                        }
                        // Covers both a failed parse and a parsed body whose data list is missing;
                        // the raw response becomes the error message and the list stays empty.
                        if (scenicSpots == null || scenicSpots.getData() == null) {
                            // onError ignores its request argument, so null is passed for it.
                            onError(null, new JsonParseException(response));
                            return;
                        }
                        // Final so the nested listeners can read the tapped entry by position.
                        final List<ScenicSpots.DataBean> data = scenicSpots.getData();
                        MustAdapter mustAdapter = new MustAdapter(getContext(), data);
                        must_recy.setAdapter(mustAdapter);
                        mustAdapter.setOnItemClickLitsener(new MustAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                // Dims the whole activity window. The popup's dismiss listener
                                // restores the alpha to 1f, however it is closed.
                                backgroundAlpha(0.5f);
                                // A new focusable window wraps the same popupView on each tap, so
                                // the key input goes to the popup while it is open.
                                popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT, true);
                                // Shown at the bottom of the window containing the tapped row,
                                // with no offset.
                                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        backgroundAlpha(1f);
                                    }
                                });
                                // Labels are joined to the values with string concatenation; a
                                // null value appears as "null" after its label.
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
                                // Reset on each tap, so navigation always uses the coordinates of
                                // the last spot opened.
                                navlocation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The getters already return strings here, so the
                                        // coordinates go into the intent as returned, null
                                        // included.
                                        String latitude = data.get(position).getLatitude();
                                        String longitude = data.get(position).getLongitude();

                                        Intent intent = new Intent(getActivity(), NaviActivity.class);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude", longitude);

                                        startActivity(intent);
                                    }
                                });
                            }

                            // Long presses have no effect.
                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                });
    }

    /**
     * Binds the popup's child views once per view creation; later taps only change what they show.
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
     * With a span count of 1 the grid has one column, giving a plain vertical list.
     */
    private void initView(View inflate) {
        must_recy = (RecyclerView) inflate.findViewById(R.id.must_recy);
        //设置网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        //将布局管理器设置给RecyclerView
        must_recy.setLayoutManager(gridLayoutManager);
    }
    /**
     * Sets the alpha of the activity's whole window; callers pass 0.5f to dim and 1f to restore.
     * getActivity() is used without a check, so the fragment must be attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Dismisses the popup on back; its dismiss listener resets the window alpha. It always returns
     * false, leaving the key unconsumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragment has no onKeyDown of its own, so this check runs only when key events are
        // forwarded to this fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
            popupWindow.dismiss();
        }

        return false;
    }
}
