/*
 * Shows a one-column list of recommended scenic spots fetched from the server and, when a spot is
 * tapped, a bottom popup with its details and a navigation button. onCreateView inflates both the
 * fragment layout and the popup layout up front, looks up all their views, then starts an
 * asynchronous GET; the reply is parsed with Gson into ScenicSpots and its data list is handed to
 * MustAdapter. Every item click shares the same popup content view, its text fields and the
 * window-dimming helper: it creates a new PopupWindow around popupView, dims the window to half
 * opacity, and the dismiss listener restores it. popupWindow keeps the most recent window so the
 * close row and the back-key hook can dismiss it.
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

public class MustFragment extends Fragment {
    private RecyclerView must_recy;
    /**
     * Inflated once and reused by every PopupWindow created on item clicks, so its child views
     * keep the last shown spot's text until the next click overwrites them.
     */
    private View popupView;
    private LinearLayout navlocation, mylocation;
    private PopupWindow popupWindow;
    private XCRoundRectImageView popwindowimg;
    private TextView tourWay, opening, ticket, traffic, time, telephone, detailed;
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_must, container, false);
        // Inflated with a null root so it can serve as the content of a PopupWindow instead of
        // joining the fragment's view tree.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindowlayout, null);
        LinearLayout dissmisspop = (LinearLayout) popupView.findViewById(R.id.dissmisspop);
        dissmisspop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup; its dismiss listener restores full window opacity.
                popupWindow.dismiss();
            }
        });
        // initPopupView must run before initData so that the popup text fields exist when a click
        // handler fills them.
        initView(inflate);
        initPopupView(popupView);
        initData();
        return inflate;
    }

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

    private void initData() {

        // The request URL is the shared host plus the introduction endpoint with a fixed type
        // filter; the reply arrives after onCreateView has returned, by which time initView has
        // already set up must_recy.
        OkHttpUtils.get()
                .url(MyApplocation.SERVICE_HOST + "introduction?type=必游推荐")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The list stays empty and the user is told.
                        Log.i("asdsad", e.toString());
                        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("asdsad", response);
                        Gson gson = new Gson();
                        // A malformed or empty response body is reported like a failed request,
                        // and the list is not filled.
                        ScenicSpots scenicSpots;
                        try {
                            scenicSpots = gson.fromJson(response, ScenicSpots.class);
                        } catch (JsonParseException e) {
                            scenicSpots = null;
                        }
                        if (scenicSpots == null || scenicSpots.getData() == null) {
                            // Reusing onError keeps a single failure path that logs and shows the
                            // same toast; passing null for the request is harmless because onError
                            // never reads it.
                            onError(null, new JsonParseException(response));
                            return;
                        }
                        // data is final so the click and navigation listeners below can capture
                        // it; position indexes into this same list that the adapter displays.
                        final List<ScenicSpots.DataBean> data = scenicSpots.getData();
                        final MustAdapter mustAdapter = new MustAdapter(getContext(), data);
                        must_recy.setAdapter(mustAdapter);
                        mustAdapter.setOnItemClickLitsener(new MustAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                try {
                                    backgroundAlpha(0.5f);
                                    // The last argument true makes the popup focusable, so it
                                    // takes input focus while shown.
                                    popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                                    // For example, tapping the row at position 2 dims the window
                                    // to 0.5, shows popupView at the bottom of the window holding
                                    // that row, and then fills the fields from data.get(2).
                                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                                    // The dismiss listener belongs to this window, so the alpha
                                    // returns to 1 whether it is closed by the close row or by
                                    // onKeyDown.
                                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            backgroundAlpha(1f);
                                        }
                                    });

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
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .placeholder(R.drawable.login_bg)
                                            .error(R.drawable.login_bg)
                                            .into(popwindowimg);
                                    // This listener is replaced on every item click, so the
                                    // navigation button targets the spot shown last; the
                                    // coordinates are passed on as the strings the server sent.
                                    navlocation.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String latitude = data.get(position).getLatitude();
                                            String longitude = data.get(position).getLongitude();
                                            Intent intent = new Intent(getActivity(), NaviActivity.class);
                                            intent.putExtra("latitude", latitude);
                                            intent.putExtra("longitude", longitude);
                                            startActivity(intent);
                                        }
                                    });

                                } catch (Exception e) {
                                    // Errors from showing or filling the popup are only printed to
                                    // the log; nothing is reported to the user.
                                    e.printStackTrace();
                                }
                            }

                            // Long presses need no action; the adapter's listener interface
                            // requires the method.
                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                });
    }

    private void initView(View inflate) {
        must_recy = (RecyclerView) inflate.findViewById(R.id.must_recy);
        // A GridLayoutManager with a span count of 1 lays the items out in a single vertical
        // column.
        must_recy.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changing lp.alpha dims the whole activity window, including views outside this fragment;
        // the attributes must be set back on the window for the change to take effect, with 0.5f
        // used while the popup is open and 1f to restore it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes(); //获取当前 Activity 窗口的属性
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Not an Activity override; it only works if the host forwards key events to it. It always
     * returns false, so the caller still handles the key as well.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // popupWindow stays null until the first item click, hence the null check before
        // dismissing.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
            popupWindow.dismiss();
        }
        return false;
    }
}
