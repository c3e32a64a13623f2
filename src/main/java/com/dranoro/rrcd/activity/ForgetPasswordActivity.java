/*
 * Password-reset screen. The user types the registered e-mail address, and submit posts it with a
 * hashed ticket to the forget-password endpoint. submitResetRequest hides the keyboard and alerts
 * when the field is empty. Otherwise it shows a loading dialog and passes the response to
 * ForgetPasswordCallback and ForgetPasswordCompleteCallback, which both receive this activity.
 * onCreate calls initHeader, bindViews, loadData and setupListeners in that order, so formView
 * exists before the keyboard can be hidden.
 */
package com.dranoro.rrcd.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.util.AppUtils;

import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the input field at each submit; it is the address that is both sent and hashed.
     */
    private String email;

    /**
     * hideKeyboard uses this view's window token to dismiss the soft keyboard.
     */
    public View formView;
    private EditText emailInput;

    private void initHeader() {
        ((TextView) findViewById(R.id.title)).setText("找回密码");
        ((ImageView) findViewById(R.id.header_close)).setOnClickListener(new ForgetPasswordCloseListener(this));
    }

    private void submitResetRequest() {
        hideKeyboard();
        this.email = this.emailInput.getText().toString();
        // Only an empty string is rejected; no format check is made, and a string of spaces
        // passes.
        if (this.email.length() == 0) {
            AppUtils.showAlert(this, "请输入注册邮箱", "知道了");
            return;
        }
        // The request ticket is the MD5 of the salted e-mail address.
        String param = "<TICKET_SALT_PREFIX>" + this.email + "<TICKET_SALT_SUFFIX>";
        LinkedHashMap pars = new LinkedHashMap();
        // LinkedHashMap keeps the parameters in insertion order: type, email, then ticket.
        pars.put("type", "json");
        pars.put("email", this.email);
        pars.put("ticket", AppUtils.md5(param));
        // Shown before posting, so progress is visible while the request runs.
        LoadingDialog.show(this, "提交中...", true);
        RrcdApiClient.getInstance().postJson(ApiEndpoints.getForgetPasswordPath(), pars, new ForgetPasswordCallback(this), new ForgetPasswordCompleteCallback(this));
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.formView.getWindowToken(), 0);
    }

    protected void bindViews() {
        this.formView = findViewById(R.id.forget_password_form);
        this.emailInput = (EditText) findViewById(R.id.forget_password_email_input);
    }

    protected void loadData() {
    }

    protected void setupListeners() {
        findView(R.id.forget_password_submit).setOnClickListener(this);
        findView(R.id.header_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password_submit:
                submitResetRequest();
                return;
            case R.id.header_close:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // initHeader sets the title and a close listener first; setupListeners then registers this
        // activity for the submit and header_close views.
        initHeader();
        bindViews();
        loadData();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
