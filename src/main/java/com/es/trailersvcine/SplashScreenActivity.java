/*
 * Shows a splash screen with a random tip and the version label, and stores the ID or code from a
 * watch, live-tv or refer link in static AppConfig fields. It then fetches the remote
 * configuration through Retrofit and saves it in the local database. The callback either shows an
 * update dialog, shows an error dialog, or starts splashThread. splashThread waits splashDelay
 * milliseconds, starts the ad SDK named in the stored configuration, and sets
 * AppConfig.APP_ALLOWED from the allowed languages and blocked devices. It then opens
 * MainActivity, ProfileSelectActivity or IntroActivity. splashThread is assigned in onCreate()
 * only after loadConfiguration() has been called, so it must be set before any callback or dialog
 * button calls start() on it.
 */
package com.es.trailersvcine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.api.ConfigApi;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.es.trailersvcine.network.model.config.ApkUpdateInfo;
import com.es.trailersvcine.network.model.config.Configuration;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.safedk.android.utils.Logger;

import app.db.DatabaseHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;
import java.util.Random;

import app.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AdPolicy;
import app.ui.AppUtils;
import app.ui.VpnChecker;
import app.ui.ToastHelper;

/**
 * Main splashscreen Activity displayed at the start of the application.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Local database used by the config callback, the update dialog and splashThread; they save
     * the configuration and read it back through it, and splashThread also reads the user from it.
     */
    private DatabaseHelper dataManager;
    private VpnChecker vpnChecker;
    /**
     * Milliseconds splashThread sleeps before routing; 5000 is a five-second splash.
     */
    private final int splashDelay = 5000;
    private ImageView logoView;
    private TextView versionText, suggestionText;
    /**
     * Started from the config callback or the update dialog's "Depois" button; a Java Thread can
     * be started only once, so only one of those paths may call start().
     */
    private Thread splashThread;

    //ALGORITIMO PARA COMPARAÇÃO DE VERSÕES
    private boolean isNewerVersion(String newVersion) {
        // newVersion must be a plain integer string. A null or non-numeric value throws, and the
        // caller catches and logs it so startup goes on. For example, "78" against 77 shows the
        // update dialog, while "77" or "76" does not.
        int newVersionCode = Integer.parseInt(newVersion);
        // The same 77 is sent as the version argument of getConfig() in loadConfiguration().
        int currentVersionCode = 77;
        return newVersionCode > currentVersionCode;
    }

    //EXIBE A MENSAGEM DE QUE UMA NOVA ATUALIZAÇÃO ESTÁ DISPONÍVEL
    private void showUpdateDialog(ApkUpdateInfo apkUpdateInfo) {
        // The dialog cannot be dismissed with back or an outside tap, so startup goes on only
        // through one of its two buttons.
        new MaterialAlertDialogBuilder(SplashScreenActivity.this)
                .setTitle("Nova Versão: " + apkUpdateInfo.getVersionName())
                .setMessage(apkUpdateInfo.getWhatsNew())

                // Set Update button intent
                .setPositiveButton("Atualizar Agora", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Opens the APK URL from the configuration with whatever app handles
                        // ACTION_VIEW for it, then finishes the splash without routing.
                        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(apkUpdateInfo.getApkUrl()));
                        startActivitySafely(SplashScreenActivity.this, openURL);
                        finish();
                    }
                })

                // Set Cancel button intent depending if update is forced or not
                .setNegativeButton("Depois", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A skippable update carries on as if none were offered, but only when a
                        // configuration is stored; a forced update ends the whole process.
                        if (apkUpdateInfo.isSkipable()) {
                            if (dataManager.getConfiguration() != null) {
                                splashThread.start();
                            } else {
                                new ToastHelper(SplashScreenActivity.this).showError(getString(R.string.error_toast));
                                finish();
                            }
                        } else {
                            // Force close the application
                            System.exit(0);
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Both buttons end the process with System.exit(0), so after a configuration error the app
     * cannot go past the splash; any exception while building the dialog is only logged.
     */
    private void showErrorDialog(String title, String message) {
        try {
            new MaterialAlertDialogBuilder(SplashScreenActivity.this)
                    .setTitle(title)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton("Falar com o Suporte", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // NEW_TASK lets the support page open in its own task, and
                                // REORDER_TO_FRONT brings an existing instance forward instead of
                                // stacking a new one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("https://exemplotv.example/suporte"));
                                startActivitySafely(SplashScreenActivity.this, intent);
                                System.exit(0);
                                finish();
                            } catch (Exception e) {
                                Log.e("Error dialog", e.getMessage());
                            }
                        }
                    })
                    .setNegativeButton("Continuar e Sair", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            System.exit(0);
                            finish();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("showErrorDialog", e.getMessage());
        }
    }

    /**
     * Sends the API key, the package name and the version "77" as getConfig() arguments; the
     * request is queued with enqueue(), so this returns at once and all further startup happens in
     * the callback.
     */
    public void loadConfiguration() {
        ConfigApi configApi = RetrofitClient.getClient().create(ConfigApi.class);
        Call<Configuration> call = configApi.getConfig(
                AppConfig.API_KEY,
                "com.es.trailersvcine",
                String.valueOf(77));

        // Start async request to get the configuration
        call.enqueue(new Callback<Configuration>() {
            @Override
            public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                // Only exactly 200 counts as success; any other status, such as 204 or 500, goes
                // to the error dialog with that number as its code.
                if (response.code() == 200) {
                    Configuration configuration = response.body();

                    if (configuration != null) {
                        // Id 1 ties the saved configuration to the single row that
                        // updateConfiguration(configuration, 1L) writes.
                        configuration.setId(1);
                        try {
                            // Clears downloads and configuration, inserts the row when the count
                            // is not exactly 1, then writes the values again to row 1.
                            dataManager.clearDownloadTable();
                            dataManager.clearConfigurationTable();
                            if (dataManager.getConfigurationCount() != 1) {
                                dataManager.insertConfiguration(configuration);
                            }
                            dataManager.updateConfiguration(configuration, 1L);
                        } catch (Exception e) {
                            // If any step above throws, the configuration table is cleared and
                            // refilled only when its count is not exactly 1, and row 1 is updated
                            // either way.
                            dataManager.clearDownloadTable();
                            if (dataManager.getConfigurationCount() != 1) {
                                dataManager.clearConfigurationTable();
                                dataManager.insertConfiguration(configuration);
                            }
                            dataManager.updateConfiguration(configuration, 1L);
                        }

                        // A missing ApkUpdateInfo or a non-numeric version code throws here; the
                        // error is logged and startup goes on as if no update existed.
                        try {
                            // Check if new APK update is available and show message
                            if (isNewerVersion(configuration.getApkUpdateInfo().getVersionCode())) {
                                showUpdateDialog(configuration.getApkUpdateInfo());
                                // Returning leaves splashThread unstarted; the update dialog's
                                // buttons decide what happens next.
                                return;
                            }
                        } catch (Exception e) {
                            Log.e("Erro ", e.toString());
                        }

                        // Reads the configuration back from the database rather than using the
                        // response object, so a failed save leads to the CG02 error dialog.
                        if (dataManager.getConfiguration() != null) {
                            splashThread.start();
                        } else {
                            showErrorDialog(getString(R.string.error_toast), getString(R.string.no_configuration_data_found) + "\r\n\r\nCódigo: CG02");
                        }
                    } else {
                        showErrorDialog(getString(R.string.error_toast), getString(R.string.failed_to_communicate) + "\r\n\r\nCódigo: CG01");
                    }
                } else {
                    // For example, a 503 reply shows the failure text followed by "Código: 503".
                    showErrorDialog(getString(R.string.error_toast),  getString(R.string.failed_to_communicate) + "\r\n\r\nCódigo: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Configuration> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", because Log.e needs a
                // non-null message.
                Log.e("ConfigError", String.valueOf(t.getLocalizedMessage()));
                showErrorDialog(getString(R.string.error_toast), getString(R.string.failed_to_communicate) + "\r\n\r\nCódigo: T01");
            }
        });
    }

    //INICIALIZA O SDK DE ANÚNCIOS
    public void initAdsSdk() {
        // Called on splashThread and depends on a stored configuration. The network name is
        // compared without case: "applovin" starts AppLovin with the "max" mediation provider,
        // "ironsource" starts IronSource with the configured key, and any other value starts no
        // SDK.
        AdsConfig config = dataManager.getConfiguration().getAdsConfig();

        if (config.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
            //APPLOVIN CONFIG
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // The listener is empty, so routing does not wait for the SDK to finish starting.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                }
            });
        } else if (config.getMobileAdsNetwork().equalsIgnoreCase("ironsource")) {
            // IRON SOURCE NETWORK
            IronSource.init(this, dataManager.getConfiguration().getAdsConfig().getIronSourceKey(), new InitializationListener() {
                @Override
                public void onInitializationComplete() {
                }
            });
        }
    }

    /**
     * Builds the view, reads deep links and starts the config request, then creates splashThread
     * without starting it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Apply current theme
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        //Inicia conexão com o banco de dados
        dataManager = new DatabaseHelper(this);
        logoView = findViewById(R.id.logo_screen);
        suggestionText = findViewById(R.id.sugestions);
        versionText = findViewById(R.id.version_code);

        try {
            // The label shows the fixed text "7.0.7"; the catch puts "0" in its place.
            versionText.setText("7.0.7");
        } catch (Exception ex) {
            versionText.setText("0");
        }
        String[] dicas = {
                "O Melhor e mais completo, ExemploTV!",
                "Siga o ExemploTV no instagram: @exemplotvhd",
                "Encontrou algum conteúdo sem funcionar? utilize a opção reportar!",
                "Sua Opinião é muito importante para nós, Avalie o aplicativo na Play Store.",
                "Não encontrou seu filme ou sua série favorita? Faça seu Pedido Acessando o menu lateral",
                "Quer Gravar um video para o youtube e outras plataformas, mas sem tomar copyright? Ative a Opção Anti Copyright nas Opções do App",
                "O plano Completo oferece mais de 1000 canais de tv!",
                "Compartilhe o aplicativo para amigos e familiares."
        };

        // nextInt(8) gives an index from 0 to 7, so each of the eight tips can appear.
        suggestionText.setText(dicas[new Random().nextInt(dicas.length)]);


        // Receive deep link extras (.../watch/..., .../live-tv/..., .../refer/...)

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        try {
            if (Intent.ACTION_VIEW.equals(action)) {
                String link = data.toString();

                if (link.contains("watch")) { // if is from deeplink
                    AppConfig.DEEP_LINK_WATCH_ID = link.split("watch/")[1];
                } else if (link.contains("live-tv")) { // if is from deeplink
                    AppConfig.DEEP_LINK_LIVE_TV_ID = link.split("live-tv/")[1];
                } else if (link.contains("refer")) { // if is from deeplink
                    AppConfig.DEEP_LINK_REFER_CODE = link.split("refer/")[1];
                }
            }
        } catch (Exception ex) {
            Log.e("Erro in open link", ex.toString());
        }

        vpnChecker = new VpnChecker(this);


        RelativeLayout backColor = findViewById(R.id.backcolor);
        // The background color comes from resources at run time and replaces whatever the layout
        // set.
        backColor.setBackgroundColor(getResources().getColor(R.color.black_window_light));


        // Load remote configuration
        loadConfiguration();

        //splash thread
        splashThread = new Thread() {
            @Override
            public void run() {
                // Routing sits in finally, so an interrupted sleep still leads to the next screen,
                // just sooner.
                try {
                    sleep(splashDelay);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    initAdsSdk();

                    // Set if the current app language is allowed (from admin panel config) -> pt,en ...
                    try {
                        // A null language list leaves APP_ALLOWED as it was. Otherwise "pt,en" on
                        // a device set to "en" allows the app, and the same list on a "fr" device
                        // blocks it.
                        if (dataManager.getConfiguration().getAppConfig().getLanguageAllow() != null) {
                            // The entries are trimmed, so "pt, en" allows " en" as "en".
                            String[] codeListRaw = dataManager.getConfiguration().getAppConfig().getLanguageAllow().split(",");
                            boolean allowed = false;

                            // "all" allows every language; otherwise only an explicit match of the device language allows
                            for (String code : codeListRaw) {
                                code = code.trim();
                                if (code.equalsIgnoreCase("all")) {
                                    allowed = true;
                                    break;
                                } else if (code.equalsIgnoreCase(Locale.getDefault().getLanguage().toLowerCase())) {
                                    allowed = true;
                                    break;
                                }
                            }

                            AppConfig.APP_ALLOWED = allowed;
                        }

                        // A blocked device is denied even when its language was allowed, because
                        // this check runs after the language one. Any exception in either check is
                        // logged and leaves APP_ALLOWED unchanged.
                        if (AppUtils.isDeviceInList(dataManager.getConfiguration().getAppConfig().getDeviceBlocks())) {
                            AppConfig.APP_ALLOWED = false;
                        }
                    } catch (Exception e) {
                        Log.e("Check app", String.valueOf(e.getMessage()));
                    }


                    // Move to IntroActivity if not logged in
                    if (AdPolicy.isLoggedIn(SplashScreenActivity.this)) {
                        // Sync remote account with the current one
                        AppUtils.syncUserAccount(SplashScreenActivity.this, dataManager.getUser().getUserId(), dataManager.getUser().getToken());

                        //Verifica se um perfil ja esta setando
                        if (AdPolicy.isProfileSet(SplashScreenActivity.this)) {
                            // NEW_TASK with CLEAR_TASK replaces the whole task, so back from the
                            // next screen does not return to the splash.
                            Intent mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                            // If application opened from push intent
                            Bundle extras = getIntent().getExtras();
                            // Push extras are passed to MainActivity only when vtype is
                            // "tvseries", "movie" or "tv", in any case; other values open
                            // MainActivity without them.
                            if (extras != null) {
                                if (extras.getString("vtype") != null) {
                                    if (extras.getString("vtype").equalsIgnoreCase("tvseries") ||
                                            extras.getString("vtype").equalsIgnoreCase("movie") ||
                                            extras.getString("vtype").equalsIgnoreCase("tv")) {
                                        mainIntent.putExtra("id", extras.getString("id"));
                                        mainIntent.putExtra("vtype", extras.getString("vtype"));
                                        mainIntent.putExtra("title", extras.getString("title"));
                                        mainIntent.putExtra("message", extras.getString("message"));
                                        mainIntent.putExtra("image", extras.getString("image"));
                                        mainIntent.putExtra("imageBig", extras.getString("imageBig"));
                                    }
                                }
                            }
                            startActivitySafely(SplashScreenActivity.this, mainIntent);
                            finish();
                        } else {
                            // A logged-in user with no profile set goes to profile selection, with
                            // the same task-clearing flags.
                            Intent mainIntent = new Intent(SplashScreenActivity.this, ProfileSelectActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivitySafely(SplashScreenActivity.this, mainIntent);
                            finish();
                        }
                    } else {
                        // A user who is not logged in goes to IntroActivity; the account sync
                        // above runs only for logged-in users.
                        Intent mainIntent = new Intent(SplashScreenActivity.this, IntroActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivitySafely(SplashScreenActivity.this, mainIntent);
                        finish();
                    }
                }
            }
        };
    }

    // Logs the call through SafeDK and starts the activity, ignoring a null intent
    private static void startActivitySafely(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // All callers pass this activity as the context, and the routing intents carry NEW_TASK.
        context.startActivity(intent);
    }
}
