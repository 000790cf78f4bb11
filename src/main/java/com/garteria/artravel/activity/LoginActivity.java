/*
 * Logs in with a phone number and an SMS code. The get-code button checks the number, asks the
 * server's message endpoint to send a code, and keeps the returned code. A background thread then
 * counts down from 60 and posts each value to MyHandler, which updates the button on the UI thread
 * and enables it again at zero. The login button compares the typed code with the stored one,
 * posts phone and code to the user endpoint, saves the returned profile to "Users" preferences and
 * moves to HomeActivity.
 */
package com.garteria.artravel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garteria.artravel.bean.CodeUser;
import com.garteria.artravel.bean.UserMesg;
import com.garteria.artravel.entity.TelNumMatch;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.phonerun)
    LinearLayout phonerun;
    @BindView(R.id.user_code)
    EditText userCode;
    @BindView(R.id.coderun)
    LinearLayout coderun;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_wechat)
    ImageView btnWechat;
    @BindView(R.id.btn_micro)
    ImageView btnMicro;
    /**
     * The last parsed response from the message endpoint.
     */
    private CodeUser codeUser;
    private String phone;
    /**
     * The code from the last parsed response; it stays 0 until a response has been parsed.
     */
    private int code;
    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * change the button.
     */
    private Handler handler=new MyHandler();
    /**
     * Countdown seconds, reset to 60 by each get-code press and counted down by the background
     * thread.
     */
    private int num;
    private SharedPreferences.Editor edit;
    private SharedPreferences users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        users = getSharedPreferences("Users",MODE_PRIVATE);
        edit = users.edit();
        // The @BindView fields stay null until this runs, and it needs the layout inflated just
        // above.
        ButterKnife.bind(this);
        initState();
        initView();
        initData();
    }

    @OnClick({R.id.coderun, R.id.phonerun, R.id.getcode, R.id.btn_qq, R.id.btn_wechat, R.id.btn_micro, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phonerun:
                // A view must be focusable before requestFocus can succeed; the keyboard is then
                // shown for it.
                userPhone.setFocusable(true);
                userPhone.setFocusableInTouchMode(true);
                userPhone.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(userPhone, 0);
                break;
            case R.id.coderun:
                userCode.setFocusable(true);
                userCode.setFocusableInTouchMode(true);
                userCode.requestFocus();
                InputMethodManager  inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(userCode, 0);
                break;
            case R.id.getcode:
                phone = userPhone.getText().toString();
                // Reset on every press, even when the number check below fails.
                num=60;
                if(phone.equals("") || !TelNumMatch.isValidPhoneNumber(phone)){
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }else{
                    // Stays disabled until the request fails or the countdown reaches zero.
                    getcode.setEnabled(false);
                    OkHttpUtils.get()
                            .url(MyApplocation.SERVICE_HOST+"message?mobile="+phone)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Log.i("asdasdasd",e.toString());
                                    getcode.setEnabled(true);
                                    Toast.makeText(LoginActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onResponse(String response) {
                                    getcode.setEnabled(false);
                                    Log.i("asdasdasd",response);
                                    Gson gson=new Gson();
                                    try {
                                        // Malformed JSON is caught here; Gson also returns null
                                        // for an empty body.
                                        codeUser = gson.fromJson(response, CodeUser.class);
                                    } catch (JsonParseException e) {
                                        codeUser = null;
                                    }
                                    if (codeUser == null) {
                                        // Reuses the error path, so the button is enabled again
                                        // and the failure toast appears.
                                        onError(null, new JsonParseException(response));
                                        return;
                                    }
                                    code = codeUser.getCode();
                                    codeUser.getMsgId();
                                    new Thread(){

                                        @Override
                                        public void run() {
                                            super.run();
                                            // From num = 60 down to 0 it sends 61 messages, one
                                            // per second; an interrupted sleep skips the decrement
                                            // and resends the same value.
                                            while(num>=0) {
                                                Message message = handler.obtainMessage();
                                                message.what = 1;
                                                message.arg1 = num;
                                                handler.sendMessage(message);
                                                try {
                                                    Thread.sleep(1000);
                                                    num--;
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }.start();
                                }
                            });
                }
                break;
            case R.id.btn_qq:
                break;
            case R.id.btn_wechat:
                break;
            case R.id.btn_micro:
                break;
            case R.id.login:
                String inputCode = userCode.getText().toString();
                phone = userPhone.getText().toString();
                // Exact string match, so a code of 4821 accepts "4821" but not "04821".
                if(inputCode.equals(String.valueOf(code))) {
                    OkHttpUtils
                            .post()
                            .url(MyApplocation.SERVICE_HOST + "user")
                            .addParams("mobile", phone)
                            .addParams("code", inputCode)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Log.i("login",e.toString());
                                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onResponse(String body) {
                                    Log.i("login",body);
                                    Gson gson = new Gson();
                                    UserMesg userMesg;
                                    try {
                                        userMesg = gson.fromJson(body, UserMesg.class);
                                    } catch (JsonParseException e) {
                                        userMesg = null;
                                    }
                                    // The server checks the code; a refusal comes back without data.
                                    if (userMesg == null || userMesg.getData() == null) {
                                        // A missing body or missing data ends in the login-failure
                                        // toast, and nothing is saved.
                                        onError(null, new JsonParseException(body));
                                        return;
                                    }
                                    userMesg.getData().getId();
                                    // String concatenation turns each value into text, and a null
                                    // becomes "null".
                                    edit.putString("userID", "" + userMesg.getData().getId());
                                    edit.putString("phone",userPhone.getText().toString());
                                    edit.putString("userName",""+userMesg.getData().getName());
                                    edit.putString("userHead", (String) userMesg.getData().getSrc());
                                    edit.putString("userSex",""+userMesg.getData().getSex());
                            // commit() writes synchronously, so HomeActivity can read these values
                            // as soon as it starts.
                            edit.commit();
                            openActivity(HomeActivity.class);
                            finish();
                        }
                    });
                }else{
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles only messages with what == 1, which the countdown thread sends.
     */
    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Shows the remaining seconds; at zero the text is replaced by the send label and
                // the button is enabled again.
                getcode.setText(msg.arg1+"");
                if(msg.arg1 == 0){
                    getcode.setEnabled(true);
                    getcode.setText("点击发送");
                }
            }
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens HomeActivity and closes this screen; the method returns false for
        // every key and never calls super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            openActivity(HomeActivity.class);
            finish();
        }
        return false;
    }
}
