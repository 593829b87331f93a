/*
 * Static helpers that build the app's modal dialogs (unlock code, email and phone verification,
 * notification, promo popup, reward info, access block) and send their input to a backend through
 * Retrofit interfaces created from RetrofitClient. Most methods read the stored user and remote
 * configuration from a new DatabaseHelper. Several share process-wide flags on AppConfig:
 * checkPrivateDns sets dnsBlocked and blockedDns, syncUserAccount clears regionAllowed, and
 * showPromoPopup reads regionAllowed. Network calls are asynchronous, and their callbacks show
 * toasts, mark the local user as verified, or wipe preferences, tables and session and move to
 * LoginActivity. The logout paths cast the Context to Activity, so callers of those paths must
 * pass an Activity.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.ProfileApi;
import app.network.api.UserApi;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.LoginActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.ResponseBodyDefault;
import com.es.trailersvcine.network.model.UserModel;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {
    /**
     * Package-private entry used by the email dialog's verify button; it forwards unchanged to the
     * private submitEmailCode.
     */
    static void confirmEmailCode(Context context, String userId, String email, String code, AlertDialog dialog) {
        submitEmailCode(context, userId, email, code, dialog);
    }

    /**
     * Used by the email dialog's resend button; it sends a fresh code through the same request the
     * dialog makes when it opens.
     */
    static void resendEmailCode(Context context, String userId, String email) {
        sendEmailCode(context, userId, email);
    }

    /**
     * Used by the phone dialog's verify button once the code has passed its length check.
     */
    static void confirmPhoneCode(Context context, String code, AlertDialog dialog) {
        submitPhoneCode(context, code, dialog);
    }

    /**
     * Always selects the dark theme, whatever theme the context had. Android applies a theme only
     * to views inflated afterwards, so call this before the activity sets its content view.
     */
    public static void applyTheme(Context context) {
        context.setTheme(R.style.AppThemeDark);
    }

    /**
     * The dialog cannot be cancelled. It ends only through the close icon, which also finishes the
     * activity, or through a successful redemption in redeemUnlockCode, which recreates the
     * activity.
     */
    public static void showUnlockDialog(DetailsActivity activity) {
        DatabaseHelper database = new DatabaseHelper(activity);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflated with a null parent because the dialog provides its own window. As a result, the
        // root view's layout parameters from the XML are not applied.
        final View alertLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_unlock_content, null);

        builder.setView(alertLayout);

        final AlertDialog dialog = builder.create();

        dialog.setCancelable(false);

        // A transparent window background lets the layout's own shape and colours show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final ImageView btnCloseDialog = alertLayout.findViewById(R.id.close_iv);
        final Button btnTelegram = alertLayout.findViewById(R.id.open_telegram);

        final EditText codeTxt = alertLayout.findViewById(R.id.code_text);

        final CardView btnCheckCode = alertLayout.findViewById(R.id.check_code);

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing the DetailsActivity as well means the user cannot close the dialog and
                // stay on that screen without a code.
                activity.finish();
            }
        });

        btnTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The URL comes from the stored configuration. Any failure here, such as a
                    // missing configuration, a null URL or no app able to handle the view intent,
                    // is caught and only logged, so the dialog stays open.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(database.getConfiguration().getAppConfig().getTelegramUrl()));
                    activity.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btnCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field never reaches the server; the user gets an error toast and the
                // dialog remains.
                if (codeTxt.length() > 0) {
                    redeemUnlockCode(activity, dialog, codeTxt.getText().toString());
                } else {
                    new ToastHelper(activity).showError("Informe o Código");
                }
            }
        });

        dialog.show();
    }

    /**
     * Uppercases only the first character and leaves the rest as is. Null or empty input returns
     * an empty string. Example: "samsung" becomes "Samsung", "iPhone" becomes "IPhone", and "Acme"
     * is returned unchanged.
     */
    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Sends the code together with the stored user id and token. Only HTTP 200 with a body status
     * of "success" (any case) counts as redeemed. Any other status shows the server message and
     * leaves the dialog open for another try. A non-200 code shows that number.
     */
    public static void redeemUnlockCode(DetailsActivity activity, AlertDialog dialog, String code) {
        DatabaseHelper database = new DatabaseHelper(activity);
        UserApi userApi = RetrofitClient.getClient().create(UserApi.class);

        Call<ResponseBodyDefault> call = userApi.updateRestrictionCode(AppConfig.API_KEY, database.getUser().getUserId(), database.getUser().getToken(), code);

        call.enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onFailure(Call<ResponseBodyDefault> call, Throwable t) {
                // Transport failures such as no connection, a timeout or an unparseable body
                // arrive here, and only the throwable's message is shown.
                new ToastHelper(activity).showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBodyDefault> call, Response<ResponseBodyDefault> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(activity).showSuccess(response.body().getMessage());
                        // Recreating the activity makes it rebuild from scratch, so it reloads
                        // with whatever state the server has just changed.
                        activity.recreate();
                        dialog.dismiss();
                    } else {
                        new ToastHelper(activity).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(activity).showError("Erro Código: " + response.code());
                }
            }
        });
    }

    /**
     * Returns true when any comma-separated entry contains Build.HARDWARE as a substring, compared
     * case-insensitively. Because it tests containment, an entry such as "board-qcom-x" matches
     * hardware "qcom". The data argument must be non-null, since split is called on it directly.
     */
    public static boolean isDeviceInList(String data) {

        String hardware = android.os.Build.HARDWARE;

        // Example: "abc,qcom" splits into "abc" and "qcom". On a device whose hardware reports
        // "QCOM", the second entry matches after lowercasing, and the method returns true.
        String[] entries = data.split(",");

        for (String entry : entries) {
            if (entry.toLowerCase().contains(hardware.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Blocks the user when the active network's private DNS hostname equals one of the configured
     * domains. The match sets static flags on AppConfig, and then a non-cancelable dialog is
     * shown.
     */
    public static void checkPrivateDns(Context context) {

        DatabaseHelper database = new DatabaseHelper(context);

        // Blocks the app when the active private DNS server is one of the configured domains
        if (database.getConfiguration().getAppConfig().getDomainsNameBlock() != null) {
            // Only the DNS server name is trimmed before comparing. List entries are compared
            // exactly as split, so a list written as "a.example, b.example" holds " b.example"
            // with a leading space.
            String[] domainNames = database.getConfiguration().getAppConfig().getDomainsNameBlock().split(",");
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            for (String domain : domainNames) {
                // getPrivateDnsServerName exists from API 28. On older devices nothing can match
                // here, and the flags keep whatever value they already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The link properties are fetched again for each check and each domain. A null
                    // LinkProperties or a null server name (private DNS off or automatic) skips
                    // the comparison.
                    if (connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()) != null && connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()).getPrivateDnsServerName() != null && connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()).getPrivateDnsServerName().trim().equalsIgnoreCase(domain)) {
                        // Nothing in this method resets these static flags. Once set, they remain
                        // true for the rest of the process, and every later call shows the dialog
                        // again.
                        AppConfig.blockedDns = domain;
                        AppConfig.dnsBlocked = true;
                    }
                }
            }
        }

        // This check sits outside the configuration null check, so a flag set by an earlier call
        // still triggers the dialog even if the domain list is now null.
        if (AppConfig.dnsBlocked) {
            showErrorDialog("Acesso Bloqueado", "Remova o seguinte dns para continuar usando o app\r\n" + "\r\n" + AppConfig.blockedDns + "\r\n\r\n" + "Para remover Clique em Abrir Configurações > Mais configurações de conexão > DNS Privado e marque a opção desativado", context);
        }

    }

    /**
     * Returns at once unless the configuration requires email verification and the stored user is
     * still unverified. When shown, the dialog also requests a code straight away.
     */
    public static void showEmailVerificationDialog(Context context) {
        DatabaseHelper database = new DatabaseHelper(context);
        if (!database.getConfiguration().getAppConfig().getVerifyEmail()) {
            return;
        }

        if (database.getUser().getEmailVerify()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_email_validate, null);

        builder.setView(alertLayout);
        final AlertDialog dialog = builder.create();

        // The dialog cannot be cancelled. The user either verifies or signs out through the close
        // icon's confirmation.
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final ImageView close = alertLayout.findViewById(R.id.close_iv);

        final EditText codeInput = alertLayout.findViewById(R.id.code_input);

        final TextView mail = alertLayout.findViewById(R.id.mail);
        final Button verifyButton = alertLayout.findViewById(R.id.btn_validate);
        final CardView resendEmail = alertLayout.findViewById(R.id.resend_mail);

        mail.setText(database.getUser().getEmail());

        // The close icon does not just dismiss. It opens a yes/no confirmation, and "yes" performs
        // a full local sign-out.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
                alertDialog.setMessage("Você deseja encerrar a sessão e não verificar sua conta?");

                alertDialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Firebase and AuthUI sign-out run only when a Firebase user exists. The
                        // completion listener is empty, so the navigation below does not wait for
                        // AuthUI to finish.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            FirebaseAuth.getInstance()
                                    .signOut();

                            AuthUI.getInstance().signOut(context)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                        }
                                    });
                        }

                        // Both the profile_status and login_status flags are set to false, each in
                        // its own preference file of the same name.
                        SharedPreferences settings = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("profile_status", false);
                        editor.apply();
                        editor.commit();

                        SharedPreferences loginSettings = context.getSharedPreferences("login_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor loginEditor = loginSettings.edit();
                        loginEditor.putBoolean("login_status", false);
                        loginEditor.apply();
                        loginEditor.commit();

                        // A new DatabaseHelper is created inside the listener. The profile and
                        // user tables and the session are cleared before moving to login.
                        DatabaseHelper database = new DatabaseHelper(context);
                        database.clearProfileTable();
                        database.clearUserTable();
                        util.SessionManager.clearSession(context);
                        dialog.dismiss();
                        dialogInterface.dismiss();
                        // LoginActivity is started and the current screen finished. The context
                        // must be an Activity, otherwise the cast on the next line throws
                        // ClassCastException.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                });
                alertDialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // "No" only closes the confirmation, and the verification dialog
                        // underneath stays up.
                        dialog.cancel();
                    }
                });

                alertDialog.create().show();

            }
        });

        resendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id and email are read from the database at click time rather than
                // captured when the dialog opened.
                resendEmailCode(context, database.getUser().getUserId(), database.getUser().getEmail());
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is sent as is, including an empty string. The phone dialog, by
                // contrast, checks the length first.
                confirmEmailCode(context, database.getUser().getUserId(), database.getUser().getEmail(), codeInput.getText().toString(), dialog);
            }
        });

        dialog.show();

        // The request goes out after show, so every call to this method that gets past the two
        // checks sends a new code.
        sendEmailCode(context, database.getUser().getUserId(), database.getUser().getEmail());

    }

    /**
     * Returns unless the configuration requires phone verification and the stored user is
     * unverified. The dialog shows a number taken from configuration plus a link button, and
     * accepts a code of at least four characters.
     */
    public static void showPhoneVerificationDialog(Context context) {
        DatabaseHelper database = new DatabaseHelper(context);
        if (!database.getConfiguration().getAppConfig().getVerifyPhone()) {
            return;
        }

        if (database.getUser().getPhoneVerify()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_phone_validate, null);

        builder.setView(alertLayout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final TextView numberTxt = alertLayout.findViewById(R.id.number);
        final EditText codeInput = alertLayout.findViewById(R.id.code_input);
        final Button whatsappBtn = alertLayout.findViewById(R.id.btn_open_whatsapp);

        // All non-digits are stripped from the configured value, and a "+" is added in front.
        // Example: "+1 (234) 567-890" becomes "+1234567890".
        numberTxt.setText("+" + database.getConfiguration().getAppConfig().getPhoneVerification().replaceAll("[^0-9]", ""));

        numberTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    // The dial intent uses the displayed text, including the "+". Any failure,
                    // such as no dialer, is swallowed silently.
                    call.setData(Uri.parse("tel:" + numberTxt.getText()));
                    context.startActivity(call);
                } catch (Exception e) {
                }
            }
        });

        whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The same configured value is parsed raw as a URI here. For this button it
                    // must therefore be a full link, while the number label uses only its digits.
                    String phoneUrl = database.getConfiguration().getAppConfig().getPhoneVerification();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUrl));
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    // If the link cannot be opened, the user sees an error toast and the dialog
                    // stays open.
                    new ToastHelper(context).showError("Erro não foi possivel iniciar a opção");
                }

            }
        });

        final ImageView close = alertLayout.findViewById(R.id.close_iv);
        final Button verifyButton = alertLayout.findViewById(R.id.btn_validate);

        // The close flow is the same as in the email dialog: confirmation, then full sign-out on
        // "yes".
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
                alertDialog.setMessage("Você deseja encerrar a sessão e não verificar sua conta?");

                alertDialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Sign-out here follows the same order as the email dialog: Firebase if
                        // signed in, then preferences, tables, session, and navigation to login.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            FirebaseAuth.getInstance().signOut();

                            AuthUI.getInstance().signOut(context)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                        }
                                    });
                        }

                        SharedPreferences settings = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("profile_status", false);
                        editor.apply();
                        editor.commit();

                        SharedPreferences loginSettings = context.getSharedPreferences("login_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor loginEditor = loginSettings.edit();
                        loginEditor.putBoolean("login_status", false);
                        loginEditor.apply();
                        loginEditor.commit();

                        DatabaseHelper database = new DatabaseHelper(context);
                        database.clearProfileTable();
                        database.clearUserTable();
                        util.SessionManager.clearSession(context);
                        dialog.dismiss();
                        dialogInterface.dismiss();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                });
                alertDialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.create().show();
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code must have at least four characters. "123" is rejected locally with a
                // toast, while "1234" is sent to the server.
                if (codeInput.getText().length() > 3) {
                    confirmPhoneCode(context, codeInput.getText().toString(), dialog);
                } else {
                    new ToastHelper(context).showError("Código Invalido");
                }
            }
        });

        dialog.show();
    }

    /**
     * Reports the device name and Android ID along with the user's credentials. The status in the
     * response decides the action: "success" only logs, "banned" or "logout" forces sign-out,
     * "region" clears the region flag, and "error" only logs.
     */
    public static void syncUserAccount(Context context, String userId, String token) {
        UserApi userApi = RetrofitClient.getClient().create(UserApi.class);

        String deviceName = AppUtils.getDeviceName();
        String deviceId = AppUtils.getAndroidId(context);

        // The device fields come from getDeviceName and getAndroidId, which are read on each call.
        Call<UserModel> call = userApi.checkUserInformation(AppConfig.API_KEY, userId, token, deviceName, deviceId);

        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                new ToastHelper(context).showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // Non-200 responses and transport-level success with any other status are ignored
                // here. Only onFailure shows a toast.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Log.i("Account", "Update User");
                    } else if (response.body().getStatus().equalsIgnoreCase("banned") || response.body().getStatus().equalsIgnoreCase("logout")) {
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            FirebaseAuth.getInstance().signOut();

                            AuthUI.getInstance().signOut(context)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                        }
                                    });
                        }

                        SharedPreferences settings = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("profile_status", false);
                        editor.apply();
                        editor.commit();

                        SharedPreferences loginSettings = context.getSharedPreferences("login_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor loginEditor = loginSettings.edit();
                        loginEditor.putBoolean("login_status", false);
                        loginEditor.apply();
                        loginEditor.commit();

                        DatabaseHelper database = new DatabaseHelper(context);
                        database.clearProfileTable();
                        database.clearUserTable();
                        util.SessionManager.clearSession(context);
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else if (response.body().getStatus().equalsIgnoreCase("region")) {
                        // Clearing this static flag suppresses showPromoPopup for the rest of the
                        // process; nothing in this class sets it back to true.
                        AppConfig.regionAllowed = false;
                        Log.e("Account", "App Region Not Allowed");
                    } else if (response.body().getStatus().equalsIgnoreCase("error")) {
                        Log.e("Account", "Não foi possível sincronizar suas informações com o servidor");
                    }
                }
            }
        });
    }

    /**
     * Confirms the email code for the given user and address. On success, the stored user, not the
     * userId argument, is marked verified: its id is parsed to a long, so it must be numeric or
     * the callback throws NumberFormatException.
     */
    private static void submitEmailCode(Context context, String userId, String email, String code, AlertDialog dialog) {
        DatabaseHelper database = new DatabaseHelper(context);
        ProfileApi profileApi = RetrofitClient.getClient().create(ProfileApi.class);
        Call<ResponseBodyDefault> call = profileApi.confirmEmail(AppConfig.API_KEY, userId, email, code);
        call.enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onFailure(Call<ResponseBodyDefault> call, Throwable t) {
                new ToastHelper(context).showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBodyDefault> call, Response<ResponseBodyDefault> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(context).showSuccess(response.body().getMessage());
                        // Writing 1 to the local table means the next showEmailVerificationDialog
                        // call returns early for this user.
                        database.updateUserEmailVerify(1, Long.parseLong(database.getUser().getUserId()));
                        dialog.dismiss();
                    } else {
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(context).showError("Error Code: " + response.code());
                }
            }
        });
    }

    /**
     * Converts density-independent pixels using the screen density, then rounds to the nearest
     * integer. Example: at density 1.5, 15 dp is 22.5 and rounds to 23 px; at density 2.0, 16 dp
     * becomes 32 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Matches the rating case-insensitively against L, 10, 12, 14, 16 and 18 to choose a card
     * colour. Any other value leaves the card's colour unchanged but still sets the text. The type
     * must be non-null.
     */
    public static void applyClassificationStyle(Context context, CardView classificationCard, TextView indicationText, String type) {
        if (type.equalsIgnoreCase("L")) {
            classificationCard.setCardBackgroundColor(context.getResources().getColor(R.color.classification_L));
        } else if (type.equalsIgnoreCase("10")) {
            classificationCard.setCardBackgroundColor(context.getResources().getColor(R.color.classification_10));
        } else if (type.equalsIgnoreCase("12")) {
            classificationCard.setCardBackgroundColor(context.getResources().getColor(R.color.classification_12));
        } else if (type.equalsIgnoreCase("14")) {
            classificationCard.setCardBackgroundColor(context.getResources().getColor(R.color.classification_14));
        } else if (type.equalsIgnoreCase("16")) {
            classificationCard.setCardBackgroundColor(context.getResources().getColor(R.color.classification_16));
        } else if (type.equalsIgnoreCase("18")) {
            classificationCard.setCardBackgroundColor(context.getResources().getColor(R.color.classification_18));
        }

        // The label is uppercased, so "l" is shown as "L".
        indicationText.setText(type.toUpperCase());
    }

    /**
     * Returns the platform's per-device identifier. From Android 8 it is scoped to the app signing
     * key and user, so other apps see a different value.
     */
    public static String getAndroidId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Avoids repeating the maker when the model already begins with it. Example: maker "acme" with
     * model "Acme X1" gives "Acme X1", while maker "acme" with model "X1" gives "Acme X1" from the
     * other branch.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, always
     * 32 characters. If the algorithm is unavailable, it logs and returns an empty string.
     */
    public static String md5(String data) {
        String md5 = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension. Byte -1 would otherwise give "ffffffff";
                // masked, it gives "ff". Byte 0x0A gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Shows a cancelable dialog with the given title, text, poster and thumbnail. Accepting opens
     * DetailsActivity for the given id and type, and cancelling only dismisses.
     */
    public static void showNotificationDialog(Context context, String id, String vtype, String title, String description, String img, String overlay) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_notification_cine, null);

        builder.setView(alertLayout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        TextView titleTextView = alertLayout.findViewById(R.id.title);
        TextView textTextView = alertLayout.findViewById(R.id.description);
        ImageView imageView = alertLayout.findViewById(R.id.posterImage);
        ImageView overlayView = alertLayout.findViewById(R.id.thumbnail);
        titleTextView.setText(title);
        textTextView.setText(description);

        // Posting to the main looper runs both image loads after this method returns and the
        // dialog is already showing. fit() then has laid-out views to measure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Picasso.get()
                        .load(Uri.parse(img))
                        .fit()
                        .placeholder(R.drawable.cast_album_art_placeholder)
                        .error(R.drawable.cast_album_art_placeholder)
                        .into(imageView);

                Picasso.get()
                        .load(Uri.parse(overlay))
                        .fit()
                        .placeholder(R.drawable.poster_placeholder)
                        .error(R.drawable.poster_placeholder)
                        .into(overlayView);
            }
        });


        Button btCancel = alertLayout.findViewById(R.id.close_notiication);
        Button btAccept = alertLayout.findViewById(R.id.follow_notiication);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("vType", vtype);
                intent.putExtra("id", id);
                // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP reuses an
                // existing DetailsActivity in the task and finishes the activities above it.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows the popup only when all of these hold: the popup is enabled, the stored status is not
     * "active", the region flag is still true, and enough time has passed since the last popup.
     * Any exception along the way, such as missing configuration or a non-numeric delay, is logged
     * and the popup is skipped.
     */
    public static void showPromoPopup(Context context) {
        try {
            DatabaseHelper db = new DatabaseHelper(context);
            if (!db.getConfiguration().getAppConfig().getPopupEnable()) {
                return;
            }

            if (db.getActiveStatus().getStatus().equalsIgnoreCase("active")) {
                return;
            }

            if (!AppConfig.regionAllowed) {
                return;
            }

            // The clock is in seconds and the delay in minutes. Example: delay "30" requires more
            // than 1800 seconds since the saved time. With nothing saved, the stored value
            // defaults to 0, so the first call passes.
            long now = System.currentTimeMillis() / 1000;
            int delay = Integer.parseInt(db.getConfiguration().getAppConfig().getPopupDelay());
            SharedPreferences sharedPreferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
            if (now - sharedPreferences.getLong("last_time_popup", 0) > (delay * 60)) {
                // With every plan disabled there is none to pick.
                if (db.getConfiguration().getAppConfig().getPopupPlanAdsEnable().equalsIgnoreCase("0")
                        && db.getConfiguration().getAppConfig().getPopupPlanPlusEnable().equalsIgnoreCase("0")
                        && db.getConfiguration().getAppConfig().getPopupPlanPremiumEnable().equalsIgnoreCase("0")) {
                    return;
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                final View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_popup, null);

                builder.setView(alertLayout);
                final AlertDialog dialog = builder.create();

                dialog.setCancelable(false);

                dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

                final ImageView imageOverlay = alertLayout.findViewById(R.id.background);
                final ImageView logo = alertLayout.findViewById(R.id.logo);
                final ImageView close = alertLayout.findViewById(R.id.close_iv);
                final TextView labelText = alertLayout.findViewById(R.id.label);
                final TextView messageText = alertLayout.findViewById(R.id.text);
                final Button planButton = alertLayout.findViewById(R.id.button);

                // Picks one of the three plans at random; a disabled plan retries the popup
                int plan = (int) (Math.random() * 3 + 1);
                // Math.random() is in [0, 1), so plan is 1, 2 or 3. For example, 0.99 * 3 + 1 = 3.97
                // truncates to 3.
                switch (plan) {
                    // A disabled pick calls this method again and abandons the dialog built here.
                    // Because the timestamp is saved only further down, the retry passes the delay
                    // check again, and the all-disabled check above makes sure it can end.
                    case 1:
                        if (db.getConfiguration().getAppConfig().getPopupPlanAdsEnable().equalsIgnoreCase("0")) {
                            showPromoPopup(context);
                            return;
                        }
                        labelText.setText(db.getConfiguration().getAppConfig().getPopupPlanAdsLabel());
                        messageText.setText(db.getConfiguration().getAppConfig().getPopupPlanAdsText());
                        planButton.setText(db.getConfiguration().getAppConfig().getPopupPlanAdsButton());
                        Picasso.get()
                                .load(db.getConfiguration().getAppConfig().getPopupPlanAdsBackground())
                                .error(R.drawable.movie_poster)
                                .into(imageOverlay);
                        logo.setBackgroundResource(R.drawable.logo_default);
                        break;

                    case 2:
                        if (db.getConfiguration().getAppConfig().getPopupPlanPlusEnable().equalsIgnoreCase("0")) {
                            showPromoPopup(context);
                            return;
                        }
                        labelText.setText(db.getConfiguration().getAppConfig().getPopupPlanPlusLabel());
                        messageText.setText(db.getConfiguration().getAppConfig().getPopupPlanPlusText());
                        planButton.setText(db.getConfiguration().getAppConfig().getPopupPlanPlusButton());
                        Picasso.get()
                                .load(db.getConfiguration().getAppConfig().getPopupPlanPlusBackground())
                                .error(R.drawable.movie_poster)
                                .into(imageOverlay);
                        logo.setBackgroundResource(R.drawable.logo_default);
                        break;

                    case 3:
                        if (db.getConfiguration().getAppConfig().getPopupPlanPremiumEnable().equalsIgnoreCase("0")) {
                            showPromoPopup(context);
                            return;
                        }
                        labelText.setText(db.getConfiguration().getAppConfig().getPopupPlanPremiumLabel());
                        messageText.setText(db.getConfiguration().getAppConfig().getPopupPlanPremiumText());
                        planButton.setText(db.getConfiguration().getAppConfig().getPopupPlanPremiumButton());
                        Picasso.get()
                                .load(db.getConfiguration().getAppConfig().getPopupPlanPremiumBackground())
                                .error(R.drawable.movie_poster)
                                .into(imageOverlay);
                        logo.setBackgroundResource(R.drawable.logo_default);
                        break;

                    default:
                        showPromoPopup(context);
                        break;

                }

                // The plan button always opens the same purchase screen, whichever plan was shown,
                // and then closes the popup.
                planButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PurchasePlanActivity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // The time is saved only for a popup that is actually shown. Retries that returned
                // early record nothing, so the delay runs from the last real display.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("last_time_popup", now);
                editor.apply();
                editor.commit();
                dialog.show();
            }
        } catch (Exception e) {
            Log.e("Erro popup", e.getMessage());
        }
    }

    /**
     * Asks the server to email a code to the address. Success and error statuses both show the
     * server's message, while a non-200 reply shows nothing.
     */
    private static void sendEmailCode(Context context, String userId, String email) {
        ProfileApi profileApi = RetrofitClient.getClient().create(ProfileApi.class);
        Call<ResponseBodyDefault> call = profileApi.verifyEmail(AppConfig.API_KEY, userId, email);
        call.enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onFailure(Call<ResponseBodyDefault> call, Throwable t) {
                new ToastHelper(context).showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBodyDefault> call, Response<ResponseBodyDefault> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(context).showSuccess(response.body().getMessage());
                    } else {
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * The shared text is the app name, a blank line, then the share_body string immediately
     * followed by the package name.
     */
    public static void shareApp(Context context, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareBody = appName;
        String shareSub = context.getString(R.string.share_body) + "com.es.trailersvcine";
        shareBody = shareBody + "\n\n" + shareSub;

        intent.putExtra(Intent.EXTRA_SUBJECT, "Share app");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * siteUrl is a template in which every "{URL}" is replaced by the configured site address.
     * Example: "Watch at {URL}" with a configured address S becomes "Watch at S".
     */
    public static void shareSiteUrl(Context context, String siteUrl) {

        DatabaseHelper database = new DatabaseHelper(context);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareSub = siteUrl.replace("{URL}", database.getConfiguration().getAppConfig().getSiteUrl());
        intent.putExtra(Intent.EXTRA_SUBJECT, "Compartilhar app");
        intent.putExtra(Intent.EXTRA_TEXT, shareSub);
        context.startActivity(Intent.createChooser(intent, "Compartilhar usando"));
    }

    /**
     * Shows a non-cancelable dialog whose two buttons both try to launch something and then end
     * the process. The support button exits only if the launch did not throw, while the settings
     * button exits in every case.
     */
    private static void showErrorDialog(String title, String msg, Context context) {
        try {

            new MaterialAlertDialogBuilder(context).setTitle(title).setCancelable(false).setMessage(msg)
                    .setPositiveButton("Falar com o Suporte", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setData(Uri.parse("https://t.me/example_support"));
                                context.startActivity(intent);
                                // Exiting right after startActivity ends this app's process, and
                                // the launched activity continues in its own task because of the
                                // NEW_TASK flag.
                                System.exit(0);
                            } catch (Exception e) {
                                Log.e("Error dialog", e.getMessage());
                            }
                        }
                    })
                    .setNegativeButton("Abrir Configurações", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This exit is outside the try, so the app closes even if the settings
                            // screen could not be opened.
                            System.exit(0);
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("showErrorDialog", e.getMessage());
        }
    }

    /**
     * Shows a cancelable info dialog. The layout's preset title text has its %position%
     * placeholder replaced by rewardPosition, and the body shows the given text.
     */
    public static void showRewardInfo(Context context, String rewardPosition, String text) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_reward_info, null);

        builder.setView(alertLayout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        TextView titleTextView = alertLayout.findViewById(R.id.position_info);
        TextView textTextView = alertLayout.findViewById(R.id.text);
        // The replacement works on the text already set from the layout, so that text must contain
        // the literal %position% for the position to appear.
        titleTextView.setText(titleTextView.getText().toString().replace("%position%", rewardPosition));
        textTextView.setText(text);

        final ImageView btnClose = alertLayout.findViewById(R.id.close_iv);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Sends the phone code with the stored user's id. On success, it marks that user's phone
     * verified locally (the id must parse as a long) and closes the dialog. Other statuses leave
     * the dialog open for another try.
     */
    private static void submitPhoneCode(Context context, String code, AlertDialog dialog) {
        DatabaseHelper database = new DatabaseHelper(context);

        ProfileApi profileApi = RetrofitClient.getClient().create(ProfileApi.class);

        Call<ResponseBodyDefault> call = profileApi.updatePhoneVerify(AppConfig.API_KEY, database.getUser().getUserId(), code);

        call.enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onFailure(Call<ResponseBodyDefault> call, Throwable t) {
                new ToastHelper(context).showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBodyDefault> call, Response<ResponseBodyDefault> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(context).showSuccess(response.body().getMessage());
                        // Storing 1 makes later showPhoneVerificationDialog calls return early for
                        // this user.
                        database.updateUserPhoneVerify(1, Long.parseLong(database.getUser().getUserId()));
                        dialog.dismiss();
                    } else {
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(context).showError("Error Code: " + response.code());
                }
            }
        });
    }
}
