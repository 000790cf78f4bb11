/*
 * Edits the nickname and sex kept in the "Users" preferences. initData reads the stored name, sex
 * and head image into the bound views. A tap on the sex text toggles it, and save writes name and
 * sex back before closing. The head image is only loaded, never saved here.
 */
package com.garteria.artravel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;
import com.garteria.artravel.view.CircleImageView;

/**
 * 修改个人信息：昵称、性别，保存到 "Users"。
 */
public class SetMessageActivity extends BaseActivity {

    @BindView(R.id.return_setuser)
    RelativeLayout returnSetuser;
    @BindView(R.id.saveUser)
    TextView saveUser;
    @BindView(R.id.upUsername)
    EditText upUsername;
    @BindView(R.id.upUsersex)
    TextView upUsersex;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    private SharedPreferences users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Views must be bound before initData, which writes into upUsername, upUsersex and
        // mineHead.
        ButterKnife.bind(this);
        initState();
        initView();
        initData();
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_set_message;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Kept in a field because the save branch of onClick writes through it.
        users = getSharedPreferences("Users", Context.MODE_PRIVATE);
        upUsername.setText(users.getString("userName", ""));
        upUsersex.setText(users.getString("userSex", ""));
        // Glide is called only when a head address is stored; the empty default skips loading and
        // leaves the layout's image.
        if (!users.getString("userHead", "").equals("")) {
            Glide.with(this).load(users.getString("userHead", "")).into(mineHead);
        }
    }

    @OnClick({R.id.return_setuser, R.id.saveUser, R.id.upUsername, R.id.upUsersex, R.id.mine_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_setuser:
                finish();
                break;
            case R.id.upUsersex://男女切换
                // Only "男" becomes "女"; any other text, including the empty default, becomes "男".
                upUsersex.setText(upUsersex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.saveUser:
                // commit writes synchronously and its boolean result is ignored; the screen then
                // closes whether or not the write succeeded.
                users.edit()
                        .putString("userName", upUsername.getText().toString())
                        .putString("userSex", upUsersex.getText().toString())
                        .commit();
                finish();
                break;
        }
    }
}
