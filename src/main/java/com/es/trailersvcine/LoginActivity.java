/*
 * Signs a user in and, for any screen whose user the server has accepted, hands off to profile
 * selection. onCreate wires three controls. The e-mail/password button and the code button each
 * build a Call<UserModel> and pass it to sendLogin, which enqueues it and hands a successful body
 * to signIn. The forgot-password link goes to resetPassword. signIn is static so SignUpActivity
 * reuses the same storing and navigation steps after a sign-up. Every failure ends in an error
 * message, and nothing is retried.
 */
package com.es.trailersvcine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.es.trailersvcine.network.model.PasswordReset;
import com.es.trailersvcine.network.model.UserModel;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.LoginApi;
import app.network.api.PasswordResetApi;
import app.ui.AdPolicy;
import app.ui.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login with e-mail and password (login), or with a code (login_token) when the configuration's
 * login_with_token is on; "forgot password" sends the e-mail to password_reset.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Bound once in onCreate. The click listeners read the text when tapped, so whatever the user
     * has typed by then is what gets sent.
     */
    private EditText emailInput, passwordInput, tokenInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the activity's views are inflated with it.
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        tokenInput = findViewById(R.id.token_input);
        Button loginButton = findViewById(R.id.login_button);
        Button tokenLoginButton = findViewById(R.id.token_login_button);
        TextView forgotPassword = findViewById(R.id.forgot_password);

        // Boolean.TRUE.equals treats a null flag as off. The code only ever shows the token layout
        // and never hides it, so with the flag off the layout keeps the visibility its layout file
        // gives it.
        if (Boolean.TRUE.equals(new DatabaseHelper(this).getConfiguration().getAppConfig().getLoginWithToken())) {
            findViewById(R.id.token_layout).setVisibility(View.VISIBLE);
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only checks that both fields are non-empty. The e-mail is trimmed but the
                // password goes as typed, so any spaces in it are sent too.
                if (emailInput.getText().length() > 0 && passwordInput.getText().length() > 0) {
                    LoginApi api = RetrofitClient.getClient().create(LoginApi.class);
                    sendLogin(api.login(AppConfig.API_KEY, emailInput.getText().toString().trim(), passwordInput.getText().toString(), null));
                } else {
                    new ToastHelper(LoginActivity.this).showError("Preencha todos os campos");
                }
            }
        });

        tokenLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tokenInput.getText().length() > 0) {
                    LoginApi api = RetrofitClient.getClient().create(LoginApi.class);
                    // The code is trimmed like the e-mail, and an empty field never reaches the
                    // server.
                    sendLogin(api.loginWithToken(AppConfig.API_KEY, tokenInput.getText().toString().trim(), null));
                } else {
                    new ToastHelper(LoginActivity.this).showError("Informe o código");
                }
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emailInput.getText().length() > 0) {
                    // This reuses the login e-mail field, so the address must be typed there
                    // before the link is tapped.
                    resetPassword(emailInput.getText().toString().trim());
                } else {
                    new ToastHelper(LoginActivity.this).showError("Informe seu e-mail para recuperar a senha");
                }
            }
        });
    }

    /**
     * Both login paths share this method. Retrofit on Android runs these callbacks on the main
     * thread, which lets them show messages and start activities directly.
     */
    private void sendLogin(Call<UserModel> call) {
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // Only exactly 200 counts as a reply to read; any other code, even 201, ends in
                // "Erro Código: 201". With 200 the status is compared ignoring case, so "SUCCESS"
                // also signs in, and any other status shows the server's message.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        signIn(LoginActivity.this, response.body());
                    } else {
                        new ToastHelper(LoginActivity.this).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(LoginActivity.this).showError("Erro Código: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // A network or parsing failure shows the throwable's own message.
                new ToastHelper(LoginActivity.this).showError(t.getMessage());
            }
        });
    }

    /**
     * This has the same shape as sendLogin. A 200 with status success shows the server's message
     * as a success, and any other status shows it as an error.
     */
    private void resetPassword(String email) {
        PasswordResetApi api = RetrofitClient.getClient().create(PasswordResetApi.class);
        api.resetPassword(AppConfig.API_KEY, email).enqueue(new Callback<PasswordReset>() {
            @Override
            public void onResponse(Call<PasswordReset> call, Response<PasswordReset> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(LoginActivity.this).showSuccess(response.body().getMessage());
                    } else {
                        new ToastHelper(LoginActivity.this).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(LoginActivity.this).showError("Erro Código: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<PasswordReset> call, Throwable t) {
                new ToastHelper(LoginActivity.this).showError(t.getMessage());
            }
        });
    }

    /**
     * A user the server let in (login or sign-up): stored, login_status set, the plan fetched, then
     * the profile choice opens in place of the screens before.
     */
    public static void signIn(Activity activity, UserModel user) {
        // Clearing before the insert leaves the new user as the only stored row, so a previous
        // account's row is not kept beside it.
        DatabaseHelper db = new DatabaseHelper(activity);
        db.clearUserTable();
        db.insertUser(user);

        // login_status is both the preference file and the key. apply writes to disk in the
        // background, but later reads in this process see the new value at once.
        SharedPreferences.Editor editor = activity.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
        editor.putBoolean("login_status", true);
        editor.apply();

        AdPolicy.fetchActiveStatus(activity);

        Intent intent = new Intent(activity, ProfileSelectActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from
        // profile selection cannot return to login or sign-up. finish() also ends the calling
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
