/*
 * Builds the personal profile screen from what is stored in the "Users" preferences. An empty or
 * missing "userID" is treated as logged out and shows the login panel; a stored id shows the
 * profile header with the stored user name and, when an avatar URL is stored, loads that URL
 * twice: plainly into the round head view with Glide and blurred into the header image with
 * Picasso and BlurTransformation. Taps on the buttons and rows go through one onClick that opens
 * the matching activity or shows a short toast. The login state is read once in initView, so
 * changes made on other screens appear only when the view is created again.
 */
package com.garteria.artravel.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.garteria.artravel.R;
import com.garteria.artravel.activity.FunctionActivity;
import com.garteria.artravel.activity.LoginActivity;
import com.garteria.artravel.activity.MyMoneyActivity;
import com.garteria.artravel.activity.SetActivity;
import com.garteria.artravel.activity.SetMessageActivity;
import com.garteria.artravel.entity.BlurTransformation;
import com.garteria.artravel.view.CircleImageView;

/**
 * 我的Fragment
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    private LinearLayout myfriends;
    private ImageView set_login;
    private RelativeLayout zhuye;
    private Button login_regs;

    private RadioButton my_money;//我的钱包
    private RadioButton my_vip;//我的会员
    private RadioButton my_action;//我的活动
    private LinearLayout more_fuwu, awlews_function, gengduofuwu, wentifankui;
    private Button setup_mine;
    private CircleImageView user_head;
    private TextView user_name;
    private SharedPreferences users;
    private String userID;
    private TextView welcome;
    private ImageView zhuye_login, change_username;
    private LinearLayout upUserMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View view) {
        // Preferences are read before any view lookup because the visibility choice and the name
        // and avatar block further down depend on userID; the default "" makes a missing key count
        // as logged out.
        users = getActivity().getSharedPreferences("Users", getActivity().MODE_PRIVATE);
        userID = users.getString("userID", "");

        user_head = (CircleImageView) view.findViewById(R.id.user_head);
        user_name = (TextView) view.findViewById(R.id.user_name);
        set_login = (ImageView) view.findViewById(R.id.set_login);
        change_username = (ImageView) view.findViewById(R.id.change_username);
        zhuye_login = (ImageView) view.findViewById(R.id.zhuye_login);
        welcome = (TextView) view.findViewById(R.id.welcome);
        login_regs = (Button) view.findViewById(R.id.login_regs);
        zhuye = (RelativeLayout) view.findViewById(R.id.zhuye);
        my_money = (RadioButton) view.findViewById(R.id.my_money);
        my_vip = (RadioButton) view.findViewById(R.id.my_vip);
        my_action = (RadioButton) view.findViewById(R.id.my_action);
        more_fuwu = (LinearLayout) view.findViewById(R.id.more_fuwu);
        awlews_function = (LinearLayout) view.findViewById(R.id.awlews_function);
        myfriends = (LinearLayout) view.findViewById(R.id.myfriends);
        setup_mine = (Button) view.findViewById(R.id.setup_mine);
        login_regs.setOnClickListener(this);
        my_money.setOnClickListener(this);
        my_vip.setOnClickListener(this);
        my_action.setOnClickListener(this);
        awlews_function.setOnClickListener(this);
        myfriends.setOnClickListener(this);
        setup_mine.setOnClickListener(this);
        zhuye_login.setOnClickListener(this);
        zhuye.setOnClickListener(this);
        user_head.setOnClickListener(this);
        set_login.setOnClickListener(this);
        // Exactly one of the two panels is visible: zhuye when no user id is stored, zhuye_login
        // when one is.
        if (userID.equals("")) {
            zhuye.setVisibility(View.VISIBLE);
            zhuye_login.setVisibility(View.GONE);
        } else {
            zhuye.setVisibility(View.GONE);
            zhuye_login.setVisibility(View.VISIBLE);
        }
        upUserMsg = (LinearLayout) view.findViewById(R.id.upUserMsg);
        upUserMsg.setOnClickListener(this);

        if (!userID.equals("")) {
            // A missing or empty stored name falls back to the fixed default nickname in the else
            // branch; the default passed to getString on the next line is not reached, because
            // this branch only runs when the stored name is non-empty.
            if (!users.getString("userName", "").equals(null) && !users.getString("userName", "").equals("")) {
                user_name.setText(users.getString("userName", "不爱吃鱼的猫"));
            } else {
                user_name.setText("不爱吃鱼的猫");
            }
            // The avatar is only loaded when a URL was stored; otherwise the head view and the
            // header keep whatever the layout gives them.
            if (!users.getString("userHead", "").equals("")) {
                Log.i("adasdasd", users.getString("userHead", ""));
                // Glide puts the unmodified image into the circular head view.
                Glide.with(getActivity()).load(users.getString("userHead", "")).into(user_head);
                // Picasso loads the same URL again for the header, showing login_bg until
                // BlurTransformation hands back the blurred copy; a new transformation, and with
                // it a new RenderScript context, is created each time this view is built.
                Picasso.with(getActivity())
                        .load(users.getString("userHead", ""))
                        .placeholder(R.drawable.login_bg)
                        .transform(new BlurTransformation(getActivity()))
                        .into(zhuye_login);
            }
        }
        // These two rows are looked up and wired like the others; nothing above depends on them,
        // so their place after the login block does not matter.
        gengduofuwu = (LinearLayout) view.findViewById(R.id.gengduofuwu);
        gengduofuwu.setOnClickListener(this);
        wentifankui = (LinearLayout) view.findViewById(R.id.wentifankui);
        wentifankui.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both setup_mine and set_login open the settings screen, while my_vip and my_action only
        // show a toast and start nothing.
        switch (v.getId()) {
            case R.id.login_regs://点击登录
                openactivity(LoginActivity.class);
                break;
            case R.id.setup_mine://设置
                openactivity(SetActivity.class);
                break;
            case R.id.my_money://我的钱包
                openactivity(MyMoneyActivity.class);
                break;
            case R.id.my_vip://我的VIP
                Toast.makeText(getActivity(), "程序猿正在努力", Toast.LENGTH_SHORT).show();
                break;
            case R.id.my_action://我的活动
                Toast.makeText(getActivity(), "程序猿正在努力", Toast.LENGTH_SHORT).show();
                break;
            case R.id.awlews_function://常用功能
                openactivity(FunctionActivity.class);
                break;
            case R.id.set_login:
                openactivity(SetActivity.class);
                break;
            case R.id.upUserMsg:
                openactivity(SetMessageActivity.class);
                break;
        }
    }

    //跳转
    public void openactivity(Class activityClass) {
        // As in HomeFragment, the intent depends on getActivity(), so this is only valid while the
        // fragment is attached.
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
    }
}
