/*
 * Lets the signed-in user change their password. The old password, the new password and its repeat
 * are checked in turn, and a valid form is posted to the reset-password endpoint while a loading
 * dialog shows. onCreate builds the title bar, looks up the views and wires the clicks; only then
 * does it load the current UserAccount, whose email goes into the request. Server replies go to
 * ResetPasswordCallback on success and ResetPasswordErrorCallback on failure.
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
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;

import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public View rootView;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    UserAccount session;

    private String oldPassword;
    String newPassword;
    private String confirmPassword;

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tvTitle)).setText("修改密码");
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new ResetPasswordCloseListener(this));
    }

    /**
     * Stops at the first failed check and shows an alert: first an empty old password, then an
     * empty new password, then a repeat that differs. An empty repeat with a filled new password
     * fails the equality check. Input made only of spaces counts as filled, because only the
     * length is tested and nothing is trimmed.
     */
    private void submitPasswordChange() {
        hideKeyboard();
        oldPassword = oldPasswordInput.getText().toString();
        if (oldPassword.length() == 0) {
            AppUtils.showAlert(this, "请输入旧密码", "知道了");
            return;
        }
        newPassword = newPasswordInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();
        if (newPassword.length() == 0) {
            AppUtils.showAlert(this, "请输入新密码", "知道了");
            return;
        }
        if (!confirmPassword.equals(newPassword)) {
            AppUtils.showAlert(this, "两次新密码输入不一致", "知道了");
            return;
        }
        // LinkedHashMap keeps insertion order, so the parameters go out as type, email, pwd1 (the
        // old password) and pwd2 (the new one).
        LinkedHashMap queryParams = new LinkedHashMap();
        queryParams.put("type", "json");
        queryParams.put("email", session.email);
        queryParams.put("pwd1", oldPassword);
        queryParams.put("pwd2", newPassword);
        LoadingDialog.show(this, "提交中...", true);
        RrcdApiClient.getInstance().postJson(ApiEndpoints.getResetPasswordPath(), queryParams, new ResetPasswordCallback(this), new ResetPasswordErrorCallback(this));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // rootView must already be set by initViews, which onCreate runs before any click can
        // arrive.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        setupTitleBar();
        initViews();
        initData();
        bindClickListeners();
        session = UserAccount.getCurrent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initViews() {
        rootView = findViewById(R.id.resetPasswordRoot);
        oldPasswordInput = (EditText) findViewById(R.id.et_resetPwdOld);
        newPasswordInput = (EditText) findViewById(R.id.et_resetPwdNew);
        confirmPasswordInput = (EditText) findViewById(R.id.et_resetPwdConfirm);
    }

    protected void initData() {
    }

    protected void bindClickListeners() {
        findView(R.id.btnDone).setOnClickListener(this);
        // A view holds a single OnClickListener, so this replaces the close listener set in
        // setupTitleBar. The ivClose case in onClick is what actually runs.
        findView(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btnDone:
                submitPasswordChange();
                break;
            case R.id.ivClose:
                finish();
                break;
        }
    }
}
