/*
 * Combines login and registration on one screen, with two tabs that swap which form and which top
 * indicator are visible. initData fills the login form from the saved UserAccount and selects the
 * login tab. The login button signs in through RrcdApiClient.loginWithAccount, and the register
 * button posts email, password and nickname to the register endpoint. Both requests show a loading
 * dialog through the context field, which onCreate sets before any listener is wired.
 * restoreSavedAccount drives a SignInHandler on this activity, and goToMain replaces this screen
 * with MainActivity.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;

import org.lcsky.LoadingDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SignInActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    private Button loginButton;
    private Button registerButton;
    private TextView forgetPasswordText;
    private EditText accountInput;
    private EditText passwordInput;
    private EditText registerEmailInput;
    private EditText registerPasswordInput;
    private EditText registerNicknameInput;
    private View rootView;
    private LinearLayout loginTab;
    private LinearLayout registerTab;
    private RelativeLayout registerForm;
    private RelativeLayout loginForm;
    private ImageView loginIndicator;
    private ImageView registerIndicator;
    String registerEmail;
    String registerPassword;
    String registerNickname;
    /**
     * Refers to this activity itself. It is set in onCreate and used for the loading dialogs and
     * the MainActivity Intent.
     */
    Context context;
    /**
     * Built during field initialization, before onCreate runs, and holds a reference to this
     * activity.
     */
    private Handler handler = new SignInHandler(this);

    private void login() {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Emptiness is tested on trimmed text, so input made only of spaces is refused. The
        // untrimmed account and password are still what get sent.
        if ("".equals(account.trim())) {
            Toast.makeText(this, "手机/账号/邮箱不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(password.trim())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialog.show(context, "登录中...", true);
        // The activity itself is passed as the Context of the sign-in; its three PlatformActionListener
        // callbacks below have empty bodies.
        RrcdApiClient.getInstance().loginWithAccount(account, password, new SignInCallback2(this), this);
    }

    /**
     * Checks run in the order email, password, nickname, and each stops at the first empty field
     * with an alert. Unlike login, nothing is trimmed, so a single space passes.
     */
    private void register() {
        hideKeyboard();
        registerEmail = registerEmailInput.getText().toString();
        if (registerEmail.length() == 0) {
            AppUtils.showAlert(this, "请输入邮箱", "知道了");
            return;
        }
        registerPassword = registerPasswordInput.getText().toString();
        registerNickname = registerNicknameInput.getText().toString();
        if (registerPassword.length() == 0) {
            AppUtils.showAlert(this, "请输入密码", "知道了");
            return;
        }
        if (registerNickname.length() == 0) {
            AppUtils.showAlert(this, "昵称是必填的", "知道了");
            return;
        }
        // Insertion order is kept, so the body lists email, pwd and name. Success goes to
        // RegisterCallback and failure to SignInCallback.
        LinkedHashMap queryParams = new LinkedHashMap();
        queryParams.put("email", registerEmail);
        queryParams.put("pwd", registerPassword);
        queryParams.put("name", registerNickname);
        LoadingDialog.show(context, "注册中...", true);
        RrcdApiClient.getInstance().postJson(ApiEndpoints.getRegisterPath(), queryParams, new RegisterCallback(this), new SignInCallback(this));
    }

    /**
     * Fills the login form with the saved account, then signs in with it through SignInHandler.
     */
    final void restoreSavedAccount() {
        initData();
        handler.sendEmptyMessage(0);
    }

    final void goToMain() {
        // finish only marks this activity for closing, so the startActivity call that follows
        // still runs from it.
        finish();
        Intent intent = new Intent(this.context, MainActivity.class);
        startActivity(intent);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in);
        this.context = this;
        initViews();
        initData();
        bindClickListeners();
    }

    protected void initViews() {
        rootView = findViewById(R.id.rootView);
        loginButton = (Button) findViewById(R.id.btnLogin);
        registerButton = (Button) findViewById(R.id.btnRegister);
        forgetPasswordText = (TextView) findViewById(R.id.tvForgetPassword);
        loginTab = (LinearLayout) findViewById(R.id.loginTab);
        registerTab = (LinearLayout) findViewById(R.id.registerTab);
        loginIndicator = (ImageView) findViewById(R.id.topLoginIndicatorView);
        registerIndicator = (ImageView) findViewById(R.id.topRegisterIndicatorView);
        loginForm = (RelativeLayout)findViewById(R.id.loginForm);
        registerForm = (RelativeLayout)findViewById(R.id.registerForm);
        accountInput = (EditText) findViewById(R.id.etLoginAccount);
        passwordInput = (EditText) findViewById(R.id.etLoginPassword);
        registerEmailInput = (EditText) findViewById(R.id.etRegisterEmail);
        registerPasswordInput = (EditText) findViewById(R.id.etRegisterPassword);
        registerNicknameInput = (EditText) findViewById(R.id.etRegisterNickname);
    }

    /**
     * restoreSavedAccount also calls this, so each call refills the fields and puts the login tab
     * back on screen.
     */
    protected void initData() {
        UserAccount session = UserAccount.getCurrent();
        // A saved value is copied only when it is non-null and non-empty; otherwise the field
        // keeps whatever it already holds.
        if (session.account != null && !"".equals(session.account)) {
            accountInput.setText(session.account);
        }
        if (session.password != null  && !"".equals(session.password)) {
            passwordInput.setText(session.password);
        }
        loginForm.setVisibility(View.VISIBLE);
        registerForm.setVisibility(View.GONE);
        loginIndicator.setVisibility(View.VISIBLE);
        registerIndicator.setVisibility(View.INVISIBLE);
    }

    protected void bindClickListeners() {
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        registerTab.setOnClickListener(this);
        loginTab.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Closing dismisses any loading dialog tied to this context, finishes, and opens
                // MainActivity with no extra parameters.
                LoadingDialog.dismiss(context);
                this.finish();
                AppUtils.startActivityWithParams(this, MainActivity.class, null);
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.tvForgetPassword:
                AppUtils.startActivityWithParams(this, ForgetPasswordActivity.class, null);
                break;
            case R.id.btnRegister:
                register();
                break;
            // The two tab cases mirror each other. The chosen tab's indicator becomes visible
            // while the other becomes INVISIBLE and keeps its space; the hidden form is set to
            // GONE.
            case R.id.loginTab:
                loginIndicator.setVisibility(View.VISIBLE);
                registerIndicator.setVisibility(View.INVISIBLE);
                registerForm.setVisibility(View.GONE);
                loginForm.setVisibility(View.VISIBLE);
                break;
            case R.id.registerTab:
                loginIndicator.setVisibility(View.INVISIBLE);
                registerIndicator.setVisibility(View.VISIBLE);
                loginForm.setVisibility(View.GONE);
                registerForm.setVisibility(View.VISIBLE);
                break;
		}
	}

    @Override
    public void onComplete(Platform platform, int i, HashMap hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
