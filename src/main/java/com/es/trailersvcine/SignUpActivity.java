/*
 * Collects a new account's details, checks them on the device, and creates the account on the
 * server. The button runs checkForm, which returns the first failing message or null. Only null
 * leads to signUp, which reads the same fields again and enqueues the request. A success hands the
 * returned user to LoginActivity.signIn, which stores it and replaces this screen with profile
 * selection.
 */
package com.es.trailersvcine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.es.trailersvcine.network.model.UserModel;

import app.network.RetrofitClient;
import app.network.api.SignupApi;
import app.ui.AdPolicy;
import app.ui.MaskTextWatcher;
import app.ui.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up: name, username, e-mail, phone, birth date, gender and password → signup. The form is
 * checked as AccountActivity checks the same fields before anything is sent; on success the user
 * is signed in as a login does.
 */
public class SignUpActivity extends AppCompatActivity {
    /**
     * These are read only at click time, first by checkForm and then by signUp, so both see the
     * same text.
     */
    private EditText nameInput, usernameInput, emailInput, phoneInput, dateBirth, passwordInput;
    private RadioGroup genderGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        nameInput = findViewById(R.id.name_input);
        usernameInput = findViewById(R.id.username_input);
        emailInput = findViewById(R.id.email_input);
        phoneInput = findViewById(R.id.phone_input);
        dateBirth = findViewById(R.id.date_birth);
        genderGroup = findViewById(R.id.gender_group);
        passwordInput = findViewById(R.id.password_input);
        Button signUpButton = findViewById(R.id.signup_button);

        // The mask pattern is ten characters long, which is the length checkForm requires of a
        // full date.
        dateBirth.addTextChangedListener(MaskTextWatcher.createWatcher(dateBirth, "##/##/####"));

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String error = checkForm();
                if (error != null) {
                    new ToastHelper(SignUpActivity.this).showError(error);
                } else {
                    signUp();
                }
            }
        });
    }

    // Gender is sent as a code, as in AccountActivity: "0" male, "1" female, "2" none.
    private String gender() {
        // getCheckedRadioButtonId gives -1 when nothing is picked. That matches none of the three
        // ids and yields "", which checkForm treats as missing.
        int checked = genderGroup.getCheckedRadioButtonId();
        return checked == R.id.gender_male ? "0" : checked == R.id.gender_female ? "1" : checked == R.id.gender_none ? "2" : "";
    }

    /**
     * The message for the first check the form fails, or null when it can be sent.
     */
    private String checkForm() {
        // Any empty field stops the check with the generic message before the more specific checks
        // run.
        for (EditText input : new EditText[]{nameInput, usernameInput, emailInput, phoneInput, dateBirth, passwordInput}) {
            if (input.getText().length() == 0) {
                return "Preencha todos os campos";
            }
        }
        if (gender().length() == 0) {
            return "Preencha todos os campos";
        }
        // Only literal spaces are refused. The test runs on the untrimmed text, so a trailing
        // space also fails here.
        if (usernameInput.getText().toString().contains(" ")) {
            return "O Nome de Usuário não pode ter espaços em branco";
        }
        if (!AdPolicy.isValidEmail(emailInput.getText().toString().trim())) {
            return "E-mail Invalido, tente novamente";
        }
        // dd/MM/yyyy from the mask: day 1–31, month 1–12, year 1900–2023.
        String[] date = dateBirth.getText().toString().split("/");
        // The split runs first, but no part is read until the text is a full ten characters. For
        // example "12/05" has length 5 and returns here, before the missing date[2] would be read.
        if (dateBirth.getText().length() < 10) {
            return "Data de nascimento invalida";
        }
        // Each part is parsed and range-checked on its own. For "05/13/1990" the day passes and
        // the month check returns its message.
        if (Integer.parseInt(date[0]) < 1 || Integer.parseInt(date[0]) > 31) {
            return "Dia de nascimento deve ser entre 1 a 31";
        }
        if (Integer.parseInt(date[1]) < 1 || Integer.parseInt(date[1]) > 12) {
            return "Mês de nascimento deve ser entre 1 a 12";
        }
        if (Integer.parseInt(date[2]) < 1900 || Integer.parseInt(date[2]) > 2023) {
            return "Ano de nascimento invalido, você deve ter no minimo 6 anos";
        }
        // Length counts the characters as typed, so "12345" fails and "123456" passes.
        if (passwordInput.getText().length() < 6) {
            return "A senha deve ter no minimo 6 caracteres";
        }
        return null;
    }

    /**
     * Name, username, e-mail and phone are trimmed. The date goes in its masked form with slashes,
     * and the password goes untrimmed.
     */
    private void signUp() {
        SignupApi api = RetrofitClient.getClient().create(SignupApi.class);
        Call<UserModel> call = api.signup(AppConfig.API_KEY,
                nameInput.getText().toString().trim(),
                usernameInput.getText().toString().trim(),
                emailInput.getText().toString().trim(),
                phoneInput.getText().toString().trim(),
                dateBirth.getText().toString(),
                gender(),
                passwordInput.getText().toString());

        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // As in login, only a 200 reply is read, and status success is compared ignoring
                // case.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The success message is shown before signIn finishes this activity.
                        new ToastHelper(SignUpActivity.this).showSuccess(response.body().getMessage());
                        LoginActivity.signIn(SignUpActivity.this, response.body());
                    } else {
                        new ToastHelper(SignUpActivity.this).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(SignUpActivity.this).showError("Erro Código: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                new ToastHelper(SignUpActivity.this).showError(t.getMessage());
            }
        });
    }
}
