/*
 * Runs the account screen: it loads the signed-in user's profile from the server, shows it, and
 * lets the user change one field at a time or disable the account. Each editable field opens its
 * own dialog. The dialog checks the input on the device, then passes a type key, the new value and
 * the current password to sendProfileUpdate, which posts them through UserApi. The flag
 * passwordAvailable is set from the loaded profile and decides which dialogs may open. onCreate
 * must call bindViews, then setupClickListeners, then loadUserProfile, because each step uses the
 * view fields the one before filled in. A "disable" reply from the server clears local login state
 * and restarts the app at the login or main screen.
 */
package com.es.trailersvcine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.network.model.ResponseStatus;
import com.es.trailersvcine.network.model.UserModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import app.db.DatabaseHelper;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.api.SetPasswordApi;
import app.network.api.UserApi;

import app.ui.MaskTextWatcher;
import app.ui.AdPolicy;
import app.ui.ToastHelper;
import app.ui.AppUtils;

import app.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.firebase.ui.auth.AuthUI;

public class AccountActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private CircleImageView userImage;
    private TextView usernameText, usernameSubText, emailText, emailSubText, phoneText, genderText, genderSubText, joinDateText;
    private LinearLayout usernameButton, emailButton, passwordButton, passwordSetButton, genderButton, dateBirthButton, phoneButton;
    private Button deactivateButton;
    private ProgressDialog progressDialog;
    /**
     * Replaced with a new picker on each tap of the calendar icon; only the latest one is kept
     * here.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Starts as true, so until loadUserProfile returns, every button gated on it opens its dialog.
     * It becomes false only when the server reports no password, and setInitialPassword sets it
     * back to true.
     */
    private Boolean passwordAvailable = true;
    /**
     * Holds the code picked in the gender dialog: "0", "1" or "2". It is empty until a card is
     * tapped. As a field, it is not reset when the dialog opens again, so confirming without a new
     * tap sends the earlier pick.
     */
    String gender ="";



    /**
     * Builds the birth date dialog. It offers two ways in: typed text under a mask, or a system
     * date picker behind the field's end icon. Both fill the same EditText, and confirm validates
     * that text before sending it with type "date".
     */
    private void showDateBirthDialog(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_datebirth, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        TextInputLayout openCalendar = dialogView.findViewById(R.id.openCalendar);

        EditText dateBirth = dialogView.findViewById(R.id.date_birth);
        // The mask pattern is ten characters long, which is the length the confirm check below
        // requires.
        dateBirth.addTextChangedListener(MaskTextWatcher.createWatcher(dateBirth, "##/##/####"));

        openCalendar.setEndIconOnClickListener(v -> {
            // The picker opens on today's date, taken from a fresh Calendar on each tap.
            final Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // date picker dialog
            datePickerDialog = new DatePickerDialog(AccountActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // DatePicker reports months from zero, so one is added before
                            // formatting. For example, picking 9 December 1999 gives monthOfYear
                            // 11, which becomes 12.
                            monthOfYear++;
                            // Day and month below 10 get a leading zero, so the text always has
                            // the two-digit parts the confirm check splits on. 9 December 1999
                            // becomes "09/12/1999".
                            dateBirth.setText(((dayOfMonth < 10) ? ("0" +dayOfMonth) : dayOfMonth)+"/"+(monthOfYear < 10 ? ("0" + monthOfYear): monthOfYear) + "/" + year);
                        }
                    }, year, month, day);
            datePickerDialog.show();
        });

        final EditText passwordInput = dialogView.findViewById(R.id.password_input);

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);
        Button confirmDataBirthButton = dialogView.findViewById(R.id.save_settings);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        confirmDataBirthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is checked first, so no date message appears until it is typed. It
                // is sent along with the value and is not checked here beyond being non-empty.
                if (passwordInput.length() > 0){
                    // Only text of at least 10 characters gets to the range checks. Each part is
                    // then checked on its own: day 1–31, month 1–12, year 1900 to six years ago. The date is
                    // sent as the typed text, for example "05/03/2000".
                    if (dateBirth.getText().length() >= 10){
                        if (Integer.parseInt(dateBirth.getText().toString().split("/")[0]) > 0 && Integer.parseInt(dateBirth.getText().toString().split("/")[0]) <= 31){
                            // Traced: "05/13/2000" splits into "05", "13" and "2000". The day 5
                            // passes the line above, and the month 13 fails here, so the month
                            // message is shown.
                            if (Integer.parseInt(dateBirth.getText().toString().split("/")[1]) > 0 && Integer.parseInt(dateBirth.getText().toString().split("/")[1]) <= 12 ){
                                // The upper bound is computed at click time. In a year Y, the
                                // latest year accepted is Y minus 6.
                                if (Integer.parseInt(dateBirth.getText().toString().split("/")[2]) >= 1900 && Integer.parseInt(dateBirth.getText().toString().split("/")[2]) <= Calendar.getInstance().get(Calendar.YEAR) - 6) {

                                    // The dialog is handed over so that sendProfileUpdate can
                                    // close it on success; on failure it stays open for another
                                    // try.
                                    sendProfileUpdate("date", dateBirth.getText().toString(), passwordInput.getText().toString(), dialog);
                                }else {
                                    new ToastHelper(AccountActivity.this).showError("Ano de nascimento invalido, você deve ter no minimo 6 anos");
                                }

                            }else {
                                new ToastHelper(AccountActivity.this).showError("Mês de nascimento deve ser entre 1 a 12");
                            }
                        }else {
                            new ToastHelper(AccountActivity.this).showError("Dia de nascimento deve ser entre 1 a 31");
                        }
                    }else {
                        new ToastHelper(AccountActivity.this).showError("Data de nascimento invalida");
                    }
                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha todos os campos");
                }
            }
        });


        dialog.show();
    }

    /**
     * Builds the email change dialog. Both fields must be non-empty, and the address must pass
     * isValidEmail before it is sent with type "email".
     */
    private void showEmailDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_email, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final EditText emailInput = dialogView.findViewById(R.id.email_input);
        final EditText passwordInput = dialogView.findViewById(R.id.password_input);

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);
        Button confirmEmailButton = dialogView.findViewById(R.id.save_settings);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        confirmEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (passwordInput.getText().length() > 0 && emailInput.getText().length() > 0){
                    // The length check above runs first, so isValidEmail never sees an empty
                    // string from this dialog.
                    if (isValidEmail(emailInput.getText().toString())){
                        sendProfileUpdate("email", emailInput.getText().toString(), passwordInput.getText().toString(), dialog);
                    }else {
                        new ToastHelper(AccountActivity.this).showError("E-mail Invalido, tente novamente");
                    }
                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha todos os campos");
                }
            }
        });


        dialog.show();
    }

    /**
     * Builds the gender dialog. Three cards write a code into the gender field, and confirm sends
     * that code with type "gender".
     */
    private void showGenderDialog(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_genre, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        CardView male = dialogView.findViewById(R.id.gender_male);
        CardView female = dialogView.findViewById(R.id.gender_female);
        CardView none = dialogView.findViewById(R.id.gender_none);

        // Each card sets its code and paints itself colorPrimary while the other two go back to
        // selected_gender, so exactly one card looks chosen after any tap.
        male.setOnClickListener(view -> {
            gender ="0";
            male.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            female.setCardBackgroundColor(getResources().getColor(R.color.selected_gender));
            none.setCardBackgroundColor(getResources().getColor(R.color.selected_gender));
        });

        female.setOnClickListener(view -> {
            gender ="1";
            male.setCardBackgroundColor(getResources().getColor(R.color.selected_gender));
            female.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            none.setCardBackgroundColor(getResources().getColor(R.color.selected_gender));
        });

        none.setOnClickListener(view -> {
            gender ="2";
            male.setCardBackgroundColor(getResources().getColor(R.color.selected_gender));
            female.setCardBackgroundColor(getResources().getColor(R.color.selected_gender));
            none.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });

        final EditText passwordInput = dialogView.findViewById(R.id.password_input);

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);
        Button confirmGenderButton = dialogView.findViewById(R.id.save_settings);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        confirmGenderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gender is empty only if no card has been tapped since the activity started,
                // because the field outlives each dialog.
                if (passwordInput.length() > 0 && gender.length() > 0){

                    sendProfileUpdate("gender", gender, passwordInput.getText().toString(), dialog);

                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha todos os campos");
                }
            }
        });


        dialog.show();
    }

    /**
     * Builds the password change dialog. The new password is typed twice, and the current password
     * is required as well.
     */
    private void showPasswordDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_password, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final EditText newPasswordInput = dialogView.findViewById(R.id.password_new_input);
        final EditText newPassword2Input = dialogView.findViewById(R.id.password_new2_input);
        final EditText passwordInput = dialogView.findViewById(R.id.password_input);

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);
        Button confirmPasswordButton = dialogView.findViewById(R.id.save_settings);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        confirmPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newPasswordInput.getText().length() > 0 && newPassword2Input.getText().length() > 0 && passwordInput.getText().length() > 0){
                    // The match check runs before the length check, so two different short entries
                    // show the mismatch message, not the length message.
                    if (!newPasswordInput.getText().toString().equals(newPassword2Input.getText().toString())){
                        new ToastHelper(AccountActivity.this).showError("As senhas informadas não são iguais");
                    }else {
                        // All three entries must have six or more characters. Because the two new
                        // ones already match, checking both of them tests the same length.
                        if (passwordInput.getText().length() >= 6 && newPasswordInput.getText().length() >= 6 && newPassword2Input.getText().length() >= 6) {
                            // The value is the new password, and the last argument is the current
                            // one, the same order every dialog uses.
                            sendProfileUpdate("password", newPasswordInput.getText().toString(), passwordInput.getText().toString(), dialog);

                        }else {
                            new ToastHelper(AccountActivity.this).showError("A senha deve ter no minimo 6 caracteres");
                        }
                    }
                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha o campo de senha");
                }
            }
        });


        dialog.show();
    }

    /**
     * Builds the phone dialog. The field is pre-filled with a country prefix and formatted as the
     * user types.
     */
    private void showPhoneDialog(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_phone, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final EditText phoneInput = dialogView.findViewById(R.id.phone_input);
        final EditText passwordInput = dialogView.findViewById(R.id.password_input);

        // The prefix is set before the watchers are added, so neither watcher reacts to it.
        phoneInput.setText("+55");
        // Android's formatting watcher inserts separators while typing. Because of that, the text
        // sent may contain spaces or dashes as well as digits.
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // keep the "+" prefix when the field is cleared
                if (s.length() < 1){
                    phoneInput.setText("+");
                    // setText leaves the cursor at the start, so it is moved after the "+" to let
                    // typing continue from there.
                    phoneInput.setSelection(phoneInput.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);
        Button confirmPhoneButton = dialogView.findViewById(R.id.save_settings);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        confirmPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pre-filled prefix counts as content, so this check fails only if the user
                // deletes it. The number's format is not checked.
                if (phoneInput.getText().length() > 0 && passwordInput.getText().length() > 0){
                    sendProfileUpdate("phone", phoneInput.getText().toString(), passwordInput.getText().toString(), dialog);
                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha todos os campos");
                }
            }
        });


        dialog.show();
    }

    /**
     * Builds the username dialog, starting from the name currently shown on screen.
     */
    private void showUsernameDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_username, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);


        final EditText usernameInput = dialogView.findViewById(R.id.username_input);
        // Copies whatever usernameText holds. Before loadUserProfile succeeds, that is the
        // layout's initial text.
        usernameInput.setText(usernameText.getText());
        final EditText passwordInput = dialogView.findViewById(R.id.password_input);

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);
        final Button confirmUserNameButton = dialogView.findViewById(R.id.save_settings);

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        confirmUserNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (usernameInput.getText().length() > 0 && passwordInput.getText().length() > 0){

                    // A username containing a space is refused here; everything else is left to
                    // the server.
                    if (usernameInput.getText().toString().contains(" ")){
                        new ToastHelper(AccountActivity.this).showError("O Nome de Usuário não pode ter espaços em branco");
                    }else {
                        sendProfileUpdate("username", usernameInput.getText().toString(), passwordInput.getText().toString(), dialog);
                    }
                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha todos os campos");
                }
            }
        });


        dialog.show();
    }

    /**
     * Fetches the profile by the user ID stored in the local database and fills every profile view
     * from the reply. The progress bar is visible only while the call is pending.
     */
    private void loadUserProfile() {

        progressBar.setVisibility(View.VISIBLE);

        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        UserApi api = RetrofitClient.getClient().create(UserApi.class);

        // Reads the stored user record on each call; the screen assumes a user row exists.
        Call<UserModel> call = api.getUserById(AppConfig.API_KEY ,databaseHelper.getUser().getUserId());

        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                progressBar.setVisibility(View.GONE);
                // A non-200 reply, or an empty body, leaves all views and passwordAvailable as
                // they were. Only the progress bar is hidden.
                if (response.code() == 200) {

                    if (response.body() != null){
                        UserModel userModel = response.body();

                        // The account icon is used both while the image loads and when loading
                        // fails, so a missing image URL still shows an icon.
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.ic_account_circle_black)
                                .error(R.drawable.ic_account_circle_black);

                        Glide.with(AccountActivity.this)
                                .load(userModel.getImageUrl())
                                .apply(requestOptions)
                                .into(userImage);

                        usernameText.setText(userModel.getName());
                        usernameSubText.setText(userModel.getName());

                        emailText.setText(userModel.getEmail());
                        emailSubText.setText(userModel.getEmail());

                        phoneText.setText(userModel.getPhone());

                        genderText.setText(userModel.getGender());
                        genderSubText.setText(userModel.getGender());

                        joinDateText.setText(response.body().getJoinDate());

                        // The set-password row is shown only to users without a password. The flag
                        // set here is what setupClickListeners reads on each tap.
                        if (!userModel.isPasswordAvailable()){
                            passwordAvailable = false;
                            passwordSetButton.setVisibility(View.VISIBLE);
                        }else {
                            passwordAvailable = true;
                            passwordSetButton.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                // A network failure is silent apart from hiding the bar, and the views keep their
                // layout text.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wires the account rows. Seven of them open their dialog only when passwordAvailable is true;
     * otherwise they show "set a password first". The set-password row uses the opposite test.
     */
    private void setupClickListeners() {

        usernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is read at tap time, not when the listener is attached, so a later
                // profile load or password set changes what the row does.
                if (passwordAvailable){
                    showUsernameDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (passwordAvailable){
                    showEmailDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });

        dateBirthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (passwordAvailable){
                    showDateBirthDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });

        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (passwordAvailable){
                    showPhoneDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });

        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordAvailable){
                    showPasswordDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });


        passwordSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Once a password exists, the set-password row refuses to open its dialog.
                // loadUserProfile also hides the row in that case.
                if (passwordAvailable){
                    new ToastHelper(AccountActivity.this).showError("Não é possivel definir outra senha");
                }else {
                    showSetPasswordDialog();
                }
            }
        });

        genderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (passwordAvailable){
                    showGenderDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });

        deactivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordAvailable){
                    showDisableAccountDialog();
                }else {
                    new ToastHelper(AccountActivity.this).showError("Defina uma senha antes.");
                }
            }
        });
    }

    /**
     * Looks up every view field used by the other methods. It must run after setContentView and
     * before any method that touches these fields.
     */
    private void bindViews(){

        progressBar = findViewById(R.id.progress_bar);
        userImage = findViewById(R.id.user_iv);
        usernameButton = findViewById(R.id.username_bt);
        emailButton = findViewById(R.id.email_bt);
        phoneButton = findViewById(R.id.phone_bt);
        dateBirthButton = findViewById(R.id.date_birth_bt);
        passwordButton = findViewById(R.id.passward_bt);
        passwordSetButton = findViewById(R.id.password_set_bt);
        usernameText = findViewById(R.id.username_text_1);
        usernameSubText = findViewById(R.id.username_text_2);
        emailText = findViewById(R.id.email_text_1);
        emailSubText = findViewById(R.id.email_text_2);
        phoneText = findViewById(R.id.phone_number_text);
        genderText = findViewById(R.id.genre_text);
        genderSubText = findViewById(R.id.genre_text_2);
        joinDateText = findViewById(R.id.account_created_text);
        deactivateButton = findViewById(R.id.deactive_bt);
        genderButton = findViewById(R.id.genre_bt);

    }

    /**
     * Sends one profile change to the server. The type key names the field ("date", "email",
     * "gender", "password", "phone", "username" or "disable"), and value carries the new content.
     * On success the dialog closes; the profile views are not reloaded in this path.
     */
    private void sendProfileUpdate(String type, String value, String password, AlertDialog alertDialog) {

        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        UserApi api = RetrofitClient.getClient().create(UserApi.class);

        // The user ID is read from the local database at call time, and the current password goes
        // with every change.
        Call<UserModel> call = api.updateUserDetails(AppConfig.API_KEY, databaseHelper.getUser().getUserId(), type, value, password);

        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                if (response.code() == 200){
                    // Only a 200 reply whose status equals "success", ignoring case, counts as
                    // success. Any other status shows the server's own message and leaves the
                    // dialog open.
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        new ToastHelper(AccountActivity.this).showSuccess(response.body().getMessage());
                        // a disabled account is logged out and sent back to the start screen
                        if (response.body().getData().equalsIgnoreCase("disable")) {
                            logout();
                            // Where login is mandatory, the login screen follows; otherwise the
                            // main screen does.
                            if (AdPolicy.isMandatoryLogin(AccountActivity.this)){
                                Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                                // CLEAR_TASK with NEW_TASK starts the next screen in a fresh task,
                                // so Back cannot return to this account screen after logout.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(AccountActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            // The dialog is closed before finish() so the window does not outlive
                            // the activity.
                            alertDialog.dismiss();
                            finish();
                        }else {
                            alertDialog.dismiss();
                        }
                    }else {
                        new ToastHelper(AccountActivity.this).showError(response.body().getMessage());
                    }

                }else {
                    // Non-200 replies get a generic message, and the dialog stays open so the user
                    // can try again.
                    new ToastHelper(AccountActivity.this).showError("Erro ao atualizar informações");
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                // Network or parsing failures show the throwable's message and keep the dialog
                // open.
                new ToastHelper(AccountActivity.this).showError("Ocorreu um erro: "+t.getMessage());
                t.printStackTrace();
            }
        });
    }

    /**
     * Sets the first password for an account that has none. It sends the stored user ID, the
     * password and the Firebase UID together. Every branch, success or not, closes both the
     * progress dialog and the calling dialog.
     */
    private void setInitialPassword(String password, AlertDialog alertDialog) {

        // This is a local progress dialog, separate from the field created in onCreate.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Por favor aguarde...");
        // Not cancelable, so the user cannot interact with the screen until the call ends.
        progressDialog.setCancelable(false);
        progressDialog.show();

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

        // Without a signed-in Firebase user there is no UID to send, so the method stops with an
        // error and no request is made.
        if (firebaseUser != null) {

            String uid = firebaseUser.getUid();
            DatabaseHelper databaseHelper = new DatabaseHelper(this);

            SetPasswordApi api = RetrofitClient.getClient().create(SetPasswordApi.class);

            Call<ResponseStatus> call = api.setPassword(AppConfig.API_KEY,databaseHelper.getUser().getUserId(),password, uid);

            call.enqueue(new Callback<ResponseStatus>() {
                @Override
                public void onResponse(@NonNull Call<ResponseStatus> call, @NonNull Response<ResponseStatus> response) {

                    if (response.code() == 200){
                        if (response.body() != null){

                            if (response.body().getStatus().equalsIgnoreCase("success")){

                                new ToastHelper(AccountActivity.this).showSuccess("Senha Definida com sucesso!");
                                // Reloads the profile, which hides the set-password row and sets
                                // passwordAvailable again from the server's answer.
                                loadUserProfile();
                                // Set at once, so the gated rows work even before the reload above
                                // returns.
                                passwordAvailable = true;
                            }else {
                                new ToastHelper(AccountActivity.this).showError(getString(R.string.something_went_text));
                            }
                        }else {
                            new ToastHelper(AccountActivity.this).showError(getString(R.string.something_went_text));
                        }

                    }else {
                        new ToastHelper(AccountActivity.this).showError(getString(R.string.something_went_text));
                    }
                    // Runs after every branch of the response, so both dialogs close whatever the
                    // reply was.
                    progressDialog.dismiss();
                    alertDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<ResponseStatus> call, @NonNull Throwable t) {

                    new ToastHelper(AccountActivity.this).showError(getString(R.string.something_went_text));
                    Log.e("ProfileActivity", String.valueOf(t.getLocalizedMessage()));
                    progressDialog.dismiss();
                    alertDialog.dismiss();
                }
            });
        } else {
            // Both dialogs are closed here too, because the progress dialog was already shown
            // before the user check.
            new ToastHelper(AccountActivity.this).showError(getString(R.string.something_went_text));
            alertDialog.dismiss();
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the first-password dialog. The password is typed twice and must match, with six or
     * more characters, before setInitialPassword is called.
     */
    private void showSetPasswordDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(AccountActivity.this);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_set_password, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        EditText passwordSet1 = dialogView.findViewById(R.id.password_set_input);
        EditText passwordSet2 = dialogView.findViewById(R.id.password_set_input_2);
        Button setPasswordButton = dialogView.findViewById(R.id.set_password_bt);
        ImageView closeButton = dialogView.findViewById(R.id.close_iv);

        closeButton.setOnClickListener(view -> dialog.dismiss());
        setPasswordButton.setOnClickListener(view -> {
            if (passwordSet1.getText().length() > 0 && passwordSet2.getText().length() > 0){
                if (passwordSet1.getText().toString().equals(passwordSet2.getText().toString())){
                    // The entries already match at this point, so both length tests give the same
                    // result. For example, "abc12" fails with length 5, and "abc123" passes.
                    if (passwordSet1.getText().length() < 6 || passwordSet2.getText().length() < 6) {
                        new ToastHelper(AccountActivity.this).showError("A senha deve ter no minimo 6 caracteres");
                    }else {
                        setInitialPassword(passwordSet1.getText().toString(), dialog);
                    }
                }else {
                    new ToastHelper(AccountActivity.this).showError("As senhas informadas não são iguais");
                }
            }else {
                new ToastHelper(AccountActivity.this).showError("Preencha o campo de senha");
            }
        });

        dialog.setOnCancelListener(dialog1 -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * Builds the account disable dialog. A password and a reason are both required.
     */
    private void showDisableAccountDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AccountActivity.this);
        LayoutInflater inflater = LayoutInflater.from(AccountActivity.this);
        final View dialogView = inflater.inflate(R.layout.dialog_disable_account, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final EditText passwordInput = dialogView.findViewById(R.id.password_input);
        final EditText reasonInput = dialogView.findViewById(R.id.reason_input);
        final Button continueButton = dialogView.findViewById(R.id.continue_delete_account);

        ImageView closeButton = dialogView.findViewById(R.id.close_iv);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (passwordInput.getText().length() > 0 && reasonInput.getText().length() > 0){
                    // The reason travels as the value with type "disable". The logout path in
                    // sendProfileUpdate runs only when the reply's data is "disable".
                    sendProfileUpdate("disable", reasonInput.getText().toString(), passwordInput.getText().toString(), dialog);
                }else {
                    new ToastHelper(AccountActivity.this).showError("Preencha todos os campos");
                }

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    public boolean isValidEmail(String email) {
        // The part before "@" allows letters, digits and the listed symbols. After "@" comes
        // either a bracketed group of four dot-separated numbers of one to three digits, or one or
        // more labels each followed by a dot, then two or more letters.
        final String EMAIL_PATTERN = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Clears everything this screen relies on for a signed-in user: the download, user and plan
     * tables, both sign-in layers, and the two status flags in preferences.
     */
    public void logout(){

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // After the user table is cleared, getUser cannot supply an ID, so no profile call from
        // this activity should follow.
        databaseHelper.clearDownloadTable();
        databaseHelper.clearUserTable();
        databaseHelper.clearPlanTable();

        // Firebase sign-out is immediate. The FirebaseUI sign-out below runs asynchronously, and
        // its completion is ignored.
        FirebaseAuth.getInstance().signOut();
        AuthUI.getInstance().signOut(AccountActivity.this)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });

        // Each flag lives in its own preferences file named after its key, and both are set to
        // false.
        SharedPreferences sharedPref = getSharedPreferences("profile_status", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("profile_status",false);

        editor.apply();
        editor.commit();

        // login_status is written the same way as profile_status above, to its own preferences
        // file.
        SharedPreferences sharedPreferences = getSharedPreferences("login_status", MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = sharedPreferences.edit();
        loginEditor.putBoolean("login_status",false);

        loginEditor.apply();
        loginEditor.commit();
    }

    /**
     * Defers to the default back behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the toolbar, logs a screen event, prepares the views, attaches their listeners and
     * starts the profile load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate and setContentView, so whatever theme it applies is in
        // place when the layout inflates.
        AppUtils.applyTheme(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.myprofile_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Logs a SELECT_CONTENT event with fixed item values each time the screen is created.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "my_account_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");


        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // This field is set up here but not shown in this method; setInitialPassword uses its own
        // local progress dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Por favor aguarde...");
        progressDialog.setCancelable(false);

        // bindViews must come first, because both calls after it use the view fields it fills.
        bindViews();
        setupClickListeners();
        loadUserProfile();
    }

    /**
     * The toolbar's up arrow closes this screen, just as Back does. Other items go to the default
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

}
