/*
 * Runs the app's main screen: a navigation drawer, a bottom bar and one fragment container, plus
 * dialogs for content requests, IPTV account details, rating and exit. onCreate reads the current
 * profile and app configuration through the DatabaseHelper session. It then builds one of two
 * navigations, chosen by AppConfig.FULL_MODE: the full one has seventeen drawer rows plus a bottom
 * bar with a pop-up sub-menu, and the reduced one has eight rows plus a separate bottom bar. Every
 * screen change goes through replaceFragment, which swaps the container without a back stack, so
 * onBackPressed finds the "home" tag and routes back to it. Premium entries check AdPolicy and the
 * session's package type, and send everyone else to the purchase screen. The SharedPreferences
 * files "push", "profile_status" and "login_status" keep the badge counts, the rating countdown
 * and the session flags across launches.
 */
package com.es.trailersvcine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.es.trailersvcine.models.NavigationModel;
import com.es.trailersvcine.network.model.IPTVModel;
import com.es.trailersvcine.network.model.ResponseBodyDefault;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.firebase.ui.auth.AuthUI;
import com.squareup.picasso.Picasso;

import adapter.NavigationAdapter;
import app.ads.InterstitialAds;
import app.network.api.HomeContentApi;
import app.network.api.IptvApi;
import app.network.RetrofitClient;
import app.db.DatabaseHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import app.home.ChannelListFragment;
import app.home.FavoriteFragment;
import app.home.GenreFragment;
import app.home.HomeFragment;
import app.home.MoviesFragment;
import app.home.ProfileFragment;
import app.home.RewardFragment;
import app.home.AnimesFragment;
import app.home.SeriesFragment;
import app.ui.AdPolicy;
import app.ui.AppUtils;
import app.ui.GridSpacingDecoration;
import app.ui.VpnChecker;
import app.ui.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, Serializable {


    /**
     * Drawer that holds the navigation list; it is closed after every list click, and
     * onBackPressed checks it before anything else.
     */
    private DrawerLayout drawerLayout;
    private RelativeLayout  navHeadLayout;
    /**
     * Pop-up panel with the live TV, animes and request buttons. The more-options button and the
     * bottom bar's more item show or hide it, and the bar's screen items and the panel's own
     * buttons hide it again.
     */
    private RelativeLayout subMenuLayout;
    private CardView tvButton, animesButton, requestButton;
    private BottomAppBar bottomAppBar;
    private RecyclerView recyclerView;
    private NavigationAdapter adapter;
    private NavigationView navigationView;
    /**
     * Floating button that toggles the sub-menu panel; setupTmdbNavigation hides it in the reduced
     * navigation mode.
     */
    FloatingActionButton moreOptionsButton;
    /**
     * Local database wrapper for the current profile, user, configuration and subscription status.
     * onCreate opens it before anything else because nearly every later step reads from it.
     */
    private DatabaseHelper session;
    private CardView profileChangeButton;
    private FirebaseAnalytics analytics;
    private BottomNavigationView bottomNav;
    /**
     * Bottom bar for the reduced mode only; it stays null unless setupTmdbNavigation runs.
     */
    private BottomNavigationView tmdbNav;
    /**
     * Drawer rows, filled once in onCreate; a row's index in this list is the position the
     * adapter's click handler switches on.
     */
    private final List<NavigationModel> navigationItems = new ArrayList<>();
    /**
     * Icons for the full drawer, matched by index to the nav_item_name strings, and the click
     * handler's positions 0 to 16 follow the same order. Adding, removing or moving a row means
     * changing the string array, this array and the position checks together. nav_item_name must
     * not have more than these 17 entries, or the icon lookup in onCreate throws an index error.
     */
    private final int[] iconsFull = {
            R.drawable.outline_home_24,
            R.drawable.outline_movie_24,
            R.drawable.outline_local_movies_24,
            R.drawable.icon_anime_naruto,
            R.drawable.outline_live_tv_24,
            R.drawable.outline_folder_24,
            R.drawable.ic_dvr,
            R.drawable.ic_film,
            R.drawable.ic_account_circle_black,
            R.drawable.ic_subscriptions_black_24dp,
            R.drawable.outline_person_24,
            R.drawable.ic_baseline_devices_24,
            R.drawable.outline_favorite_border_24,
            R.drawable.ic_http,
            R.drawable.outline_outlined_flag_24,
            R.drawable.outline_settings_24,
            R.drawable.ic_exit_app
    };
    /**
     * Icons for the reduced drawer, matched the same way to nav_item_tmdb and to click positions 0
     * to 7; that string array must not have more than these 8 entries.
     */
    private final int[] iconsTmdb = {
            R.drawable.outline_home_24,
            R.drawable.outline_movie_24,
            R.drawable.outline_local_movies_24,
            R.drawable.outline_favorite_border_24,
            R.drawable.ic_info,
            R.drawable.outline_person_24,
            R.drawable.outline_settings_24,
            R.drawable.ic_exit_app
    };
    /**
     * Menu style from the stored app configuration. Null or "normal" (any letter case) gives a
     * one-column list and any other value a two-column grid; the adapter also receives it to style
     * its rows.
     */
    private String menuType;
    private VpnChecker vpnChecker;
    /**
     * Result of the latest VPN check, refreshed in onCreate and again on each resume.
     */
    private boolean vpnDetected;

    /**
     * Builds the request form: a spinner of request types from movie_requests, a required name and
     * optional details. The dialog is not cancelable, so only the close icon or a successful
     * submission closes it. A failed submission leaves it open with the typed text, so the user
     * can try again. An interstitial ad load starts before the dialog is built.
     */
    private void showMovieRequestDialog() {
        InterstitialAds.loadOthersInterstitial(this);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_movie_request, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        Spinner spinner = dialogView.findViewById(R.id.type_request);
        EditText name = dialogView.findViewById(R.id.request_name);
        EditText details = dialogView.findViewById(R.id.details_request);
        // Copied into a mutable list; the spinner shows the entries in resource order, and the
        // first one is selected until the user picks another.
        List<String> listChannels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.movie_requests)));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listChannels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        ImageView imageView = dialogView.findViewById(R.id.close_iv);
        Button button = dialogView.findViewById(R.id.send_request);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name sends nothing and shows no message; the details may be empty and
                // are sent as an empty string.
                if (name.getText().length() > 0) {
                    // The spinner's current label is sent as the type. The dialog is passed along
                    // so the network callback can close it, but only on success.
                    submitMovieRequest(alertDialog, spinner.getSelectedItem().toString(), name.getText().toString(), details.getText().toString());
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Confirmation shown when back is pressed on the home screen; cancel, the close icon, back and
     * a touch outside all just dismiss it.
     */
    private void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_exit_app, null);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        ImageView imageView = dialogView.findViewById(R.id.close_iv);
        Button cancel = dialogView.findViewById(R.id.cancel_exit);
        Button exit = dialogView.findViewById(R.id.exit_app);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so it does not outlive the activity's
                // window.
                alertDialog.dismiss();
                finish();
                try {
                    DownloadManager mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    if (mDownloadManager == null) {
                        System.exit(0);
                    }
                } catch (Exception e) {
                    System.exit(0);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Fetches the account's IPTV details for one list type and writes them into the given text
     * views. For the user id and the token, each value is taken from the profile when it has one,
     * and from the logged-in user otherwise, one value at a time. For example, a profile with a
     * user id but no share token sends the profile's id with the user's token. Retrofit delivers
     * the callback on the main thread, so the views are set directly.
     */
    private void loadIptvInfo(TextView dnsText, TextView usernameText, TextView passwordText, TextView linkText, TextView webPlayerText, String listType) {
        Retrofit retrofit = RetrofitClient.getClient();
        IptvApi iptvApi = retrofit.create(IptvApi.class);
        Call<IPTVModel> call = iptvApi.listChannels(AppConfig.API_KEY, session.getProfile().getProfileUserId() != null ?
                session.getProfile().getProfileUserId() : session.getUser().getUserId(), session.getProfile().getProfileShareToken() != null? session.getProfile().getProfileShareToken() : session.getUser().getToken(), listType);
        call.enqueue(new Callback<IPTVModel>() {
            @Override
            public void onResponse(Call<IPTVModel> call, Response<IPTVModel> response) {
                // Only a 200 reply whose status reads "success" (any letter case) fills the
                // fields. A 200 with another status shows the server's message, and any other code
                // shows a fixed error toast; in both cases the earlier values stay.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success") ) {
                        dnsText.setText(response.body().getDns());
                        usernameText.setText(response.body().getUsername());
                        passwordText.setText(response.body().getPassword());
                        // The link field gets the reply's list-type value, and this is the text
                        // the copy-link button copies.
                        linkText.setText(response.body().getListType());
                        // webPlayerText is a view made in code and never added to the layout; it
                        // only holds the URL that the web player button opens.
                        webPlayerText.setText(response.body().getWebPlayer());
                    }
                    else {
                        ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                        toastHelper.showError(response.body().getMessage());
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro ao exibir informações");
                }
            }

            @Override
            public void onFailure(Call<IPTVModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Swaps the single fragment in fragment_container and tags it so lookups such as
     * onBackPressed's can find it. No back-stack entry is added, so the back key never pops to the
     * previous fragment by itself. The transactions run in order, so two calls in a row, as in
     * onCreate, leave the second fragment showing. A null fragment does nothing and returns false.
     */
    private boolean replaceFragment(Fragment fragment, String fragTag) {
        if (fragment != null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragTag).commit();

            return true;
        }
        return false;
    }

    /**
     * Shows the IPTV account dialog: DNS, username, password and list link with copy buttons, a
     * list-type spinner, and buttons for the web player, the support page and two store pages. It
     * loads the details for "hls" when it opens and again each time the spinner selection changes,
     * and every load overwrites the same views. The only caller is drawer position 6, after its
     * premium check passes.
     */
    private void showChannelListDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_channel_list, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        ImageView imageView = dialogView.findViewById(R.id.close_iv);
        CardView copyDns = dialogView.findViewById(R.id.get_dns);
        TextView dnsText = dialogView.findViewById(R.id.dns_list);
        CardView copyUsername = dialogView.findViewById(R.id.get_username);
        TextView usernameText = dialogView.findViewById(R.id.username_list);
        CardView copyPassword = dialogView.findViewById(R.id.get_password);
        TextView passwordText = dialogView.findViewById(R.id.password_list);

        Button smarters = dialogView.findViewById(R.id.openSmarters);
        Button webVideoCaster = dialogView.findViewById(R.id.openWebVideoCaster);
        // Not in the dialog layout; loadIptvInfo writes the web player URL here so the button can
        // read it later.
        TextView webPlayerText = new TextView(this);
        Button webPlayer = dialogView.findViewById(R.id.openWebPlayer);

        Button support = dialogView.findViewById(R.id.openSupport);

        TextView linkText = dialogView.findViewById(R.id.link_list);
        Button copyLink = dialogView.findViewById(R.id.copy_link);
        Spinner spinListChannel = dialogView.findViewById(R.id.spinListChannel);

        final List<String> listTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.list_type)));
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listTypes);
        // Drop down layout style
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinListChannel.setAdapter(dataAdapter);
        //load iptv
        String type = "hls";
        // This first load always asks for "hls", whichever list type the spinner happens to show
        // first.
        loadIptvInfo(dnsText, usernameText, passwordText, linkText, webPlayerText, type);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        spinListChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list_type strings the adapter shows, so the chosen
                // label is sent to the server as the list type.
                String filterType = listTypes.get(position);
                loadIptvInfo(dnsText, usernameText, passwordText, linkText, webPlayerText, filterType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        // Each copy button puts the text view's current content on the clipboard, even if no reply
        // has filled it yet, and reports success or failure with a toast.
        copyDns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Dns", dnsText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showSuccess("Dns copiado com sucesso!");
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro ao copiar");
                }
            }
        });

        // Same clipboard pattern as the DNS button, for the username field.
        copyUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Username", usernameText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showSuccess("Nome de Usuário copiado com sucesso!");
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro ao copiar");
                }
            }
        });


        // Same clipboard pattern, for the password field.
        copyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Password", passwordText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showSuccess("Senha copiado com sucesso!");
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro ao copiar");
                }
            }
        });

        // Same clipboard pattern, for the list link that loadIptvInfo filled.
        copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Lista de Canais", linkText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showSuccess("Link copiado com sucesso!");
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro ao copiar");
                }
            }
        });

        // Opens the stored web player URL in any app that handles it. An empty or unparsable
        // value, or no app to handle it, throws, ends in the catch and shows an error toast.
        webPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setData(Uri.parse(webPlayerText.getText().toString()));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Ocorreu um erro!");
                }
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The support URL comes from the stored app configuration. A null
                    // configuration or URL throws inside the try, so the user sees the error toast
                    // instead of a crash.
                    String sitelink = session.getConfiguration().getAppConfig().getSupportUrl();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(sitelink));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro não foi possivel iniciar a opção");
                }
            }
        });

        // Opens a fixed store listing for an external player app; if no app can open the link, the
        // catch shows an error toast.
        smarters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nst.smartersplayer"));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Ocorreu um erro!");
                }
            }
        });

        // Opens another fixed store listing for an external casting app, with the same error
        // handling as the button above.
        webVideoCaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo"));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Ocorreu um erro!");
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Information dialog for the reduced mode, opened from drawer position 4 and from the info
     * item of the reduced bottom bar. It closes on the icon, on back or on a touch outside.
     */
    private void showInformationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_information_tmdb, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        ImageView imageView = dialogView.findViewById(R.id.close_iv);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Asks only on Android 13 (API 33, TIRAMISU) and above, where posting notifications is a
     * runtime permission, and only if it is not yet granted. 22 is the request code that comes
     * back with the result.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
            }
        }
    }

    /**
     * Sends one request with the current profile id and the chosen type, name and details. A 200
     * with status "success" shows the server's message and closes the form, and a 200 with another
     * status shows that message but keeps the form open. Any other code shows a fixed error toast,
     * and a network failure shows the exception's message.
     */
    private void submitMovieRequest(AlertDialog alertDialog, String typeMovie,  String nameMovie, String detailsRequest) {
        Retrofit retrofit = RetrofitClient.getClient();
        HomeContentApi homeContentApi = retrofit.create(HomeContentApi.class);
        Call<ResponseBodyDefault> call = homeContentApi.requestMovies(AppConfig.API_KEY, session.getProfile().getProfileId(), typeMovie, nameMovie, detailsRequest);
        call.enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onResponse(Call<ResponseBodyDefault> call, Response<ResponseBodyDefault> response) {

                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                        toastHelper.showSuccess(response.body().getMessage());
                        alertDialog.dismiss();
                    }
                    else {
                        ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                        toastHelper.showError(response.body().getMessage());
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Erro ao exibir informações");
                }
            }

            @Override
            public void onFailure(Call<ResponseBodyDefault> call, Throwable t) {
                t.printStackTrace();
                ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                toastHelper.showError(t.getMessage());
            }
        });
    }

    /**
     * Public way to slide the drawer in from its start edge, which is the left in left-to-right
     * layouts.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Handles the NavigationView's own menu only by checking the item and closing the drawer.
     * Screen changes come from the RecyclerView adapter's click listener set in onCreate.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setChecked(true);
        drawerLayout.closeDrawers();

        return true;
    }

    /**
     * Every getPackageName call on this activity returns this fixed string rather than the value
     * the platform would supply.
     */
    @Override
    public String getPackageName() {
        return "com.es.trailersvcine";
    }

    /**
     * Back closes an open drawer first. Otherwise it asks to exit when the home fragment is
     * showing, and on any other screen it puts a new home fragment in place instead of leaving.
     */
    @Override
    public void onBackPressed() {
        // Found by the "home" tag that every home replacement in this class uses; the result is
        // null once another fragment has replaced home.
        final HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            if (homeFragment != null && homeFragment.isVisible()) {
                showExitDialog();
            } else {
                replaceFragment(new HomeFragment(), "home");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session is opened first because the theme, the profile views and the navigation
        // below all read from it.
        session = new DatabaseHelper(this);
        // The theme must be applied before super.onCreate and setContentView, so the views
        // inflated next pick it up.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // "push" holds the rating countdown and the new-content badge counts that are read further
        // down.
        SharedPreferences shared = getSharedPreferences("push", Context.MODE_PRIVATE);
        requestNotificationPermission();
        vpnChecker = new VpnChecker(this);
        // Checked here at creation and again in onResume, so a VPN turned on while the app is in
        // the background is caught as well.
        vpnDetected = vpnChecker.isVpnDetected();
        if (vpnDetected) {
            // Show a warning while a VPN is active
            vpnChecker.showVpnWarning(this, MainActivity.this.getString(R.string.vpn_detected), MainActivity.this.getString(R.string.close_vpn));
        }
        // Getting the shared CastContext early sets up casting. If the cast framework cannot start
        // on the device, the exception is only logged and the screen still loads.
        try {
            CastContext.getSharedInstance(this).getSessionManager();
        } catch (Exception e) {
            Log.e("Erro in castContext", e.toString());
        }

        // Extras from a notification tap. When "vtype" is "tvseries" or "movie" (any letter case),
        // a dialog shows the notification's title, message and images along with its item id;
        // other or missing values skip the dialog.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if ((extras.getString("vtype") != null) &&
                    (extras.getString("vtype").equalsIgnoreCase("tvseries") ||
                            extras.getString("vtype").equalsIgnoreCase("movie"))) {
                AppUtils.showNotificationDialog(MainActivity.this,
                        extras.getString("id"), extras.getString("vtype"),
                        extras.getString("title"), extras.getString("message"),
                        extras.getString("imageBig"), extras.getString("image"));
            }
        }

        // Read before the drawer is built, because it decides both the layout manager and the
        // adapter's row style.
        menuType = session.getConfiguration().getAppConfig().getMenu();
        TextView profileName = findViewById(R.id.profile_username);
        CircleImageView profileImage = findViewById(R.id.profile_photo);
        GifImageView gifProfileImage = findViewById(R.id.profile_photo_gif);
        profileName.setText(session.getProfile().getProfileName());
        // A photo URL containing ".gif" anywhere is loaded by Glide as an animated GIF into the
        // GIF view. Any other URL is loaded as a still image by Picasso into the circular view.
        // The unused view is hidden so exactly one shows, and both loaders fall back to the
        // account icon.
        if (session.getProfile().getProfilePhoto().contains(".gif")) {
            Glide.with(MainActivity.this)
                    .asGif()
                    .load(Uri.parse(session.getProfile().getProfilePhoto()))
                    .error(R.drawable.ic_account_circle_black)
                    .placeholder(R.drawable.ic_account_circle_black)
                    .circleCrop()
                    .into(gifProfileImage);
            gifProfileImage.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.GONE);
        } else {
            Picasso.get()
                    .load(Uri.parse(session.getProfile().getProfilePhoto()))
                    .placeholder(R.drawable.ic_account_circle_black)
                    .error(R.drawable.ic_account_circle_black)
                    .into(profileImage);
            gifProfileImage.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
        }




        // Home is queued first, with the "home" tag that onBackPressed looks up.
        replaceFragment(new HomeFragment(), "home");
        // A separate extra, "vType" with a capital T, picks the opening screen instead. Values not
        // listed here select nothing.
        String vType = getIntent().getStringExtra("vType");
        if (vType != null) {
            if (vType.equalsIgnoreCase("reward")) {
                replaceFragment(new RewardFragment(), "reward");
            } else if (vType.equalsIgnoreCase("tvseries")) {
                replaceFragment(new SeriesFragment(), "tvseries");
            } else if (vType.equalsIgnoreCase("movies")) {
                replaceFragment(new MoviesFragment(), "movies");
            } else if (vType.equalsIgnoreCase("channels")) {
                replaceFragment(new ChannelListFragment(), "channels");
            }
        }
        // Logs a select_content analytics event with fixed item values each time this activity is
        // created.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "id");
        bundle.putString("item_name", "main_activity");
        bundle.putString("content_type", "activity");
        MainActivity.this.analytics.logEvent("select_content", bundle);

        // Rating countdown. The first launch reads the default 5 and stores 4, and later launches
        // store 3, 2 and 1; the fifth launch reads 1 and shows the prompt without counting down.
        // Closing the prompt writes 1 again, so it comes back next launch. The rate button writes
        // 0, which matches neither branch, so the prompt never shows again.
        if (shared.getInt("requestNote", 5) > 1) {
            SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
            editor.putInt("requestNote", (shared.getInt("requestNote", 5) - 1));
            editor.apply();
        } else if (shared.getInt("requestNote", 5) == 1) {
            showRatePrompt();
        }
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        navHeadLayout = findViewById(R.id.nav_head_layout);
        profileChangeButton = findViewById(R.id.profile_change);
        tvButton = findViewById(R.id.tv_btn);
        animesButton = findViewById(R.id.animes_btn);
        requestButton = findViewById(R.id.request_btn);
        // The drawer header and list get the black_window colour in code, overriding whatever the
        // layout sets.
        navHeadLayout.setBackgroundColor(getResources().getColor(R.color.black_window));
        navigationView.setBackgroundColor(getResources().getColor(R.color.black_window));
        navigationView.setNavigationItemSelectedListener(this);

        // Both name arrays are read, but only the one that matches AppConfig.FULL_MODE is used
        // below.
        final String[] nav_items = getResources().getStringArray(R.array.nav_item_name);
        final String[] tmdb_items = getResources().getStringArray(R.array.nav_item_tmdb);

        recyclerView = findViewById(R.id.recyclerView);
        // Null counts as the normal list. Any other value, not just a known one, gives a
        // two-column grid with 5 dp spacing, converted to pixels for the current screen density.
        if (menuType == null || menuType.equalsIgnoreCase("normal")) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new GridSpacingDecoration(2,
                    AppUtils.dpToPx(this, 5), true));

        }
        recyclerView.setHasFixedSize(false);
        // Row i pairs icons[i] with names[i]. The loop runs over the names, so each icon array
        // must be at least as long as its name array.
        if (AppConfig.FULL_MODE) {
            for (int i = 0; i < nav_items.length; i++) {
                NavigationModel model = new NavigationModel(iconsFull[i], nav_items[i]);
                navigationItems.add(model);
            }
        } else {
            for (int i = 0; i < tmdb_items.length; i++) {
                NavigationModel model = new NavigationModel(iconsTmdb[i], tmdb_items[i]);
                navigationItems.add(model);
            }
        }

        // menuType is passed on so the rows' style matches the layout manager chosen above.
        adapter = new NavigationAdapter(MainActivity.this, navigationItems, menuType);
        recyclerView.setAdapter(adapter);

        bottomAppBar = findViewById(R.id.bottom_app_bar);
        bottomNav = findViewById(R.id.bottom_nav_bar);
        moreOptionsButton = findViewById(R.id.more_options_menu);
        // Removes the nav view's own background so it draws no backdrop of its own.
        bottomNav.setBackground(null);

        // Reduced mode hides this bar and the more-options button and shows a separate bar; the
        // listeners set below are still attached to the hidden views.
        if (!AppConfig.FULL_MODE) {
            setupTmdbNavigation();
        }

        // A null tint lets icons keep their own colours, which the profile photo used as the fifth
        // item's icon needs.
        bottomNav.setItemIconTintList(null);
        // Index 4 is assumed to be the profile item, so the bottom menu must have at least five
        // items and keep the profile entry fifth.
        MenuItem profileMenuItem = bottomNav.getMenu().getItem(4);
        profileMenuItem.setTitle(session.getProfile().getProfileName());
        // The MenuItem icon tint setters exist only from Android 8.0 (API 26, O); older versions
        // rely on the view-wide null tint above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            profileMenuItem.setIconTintList(null);
            profileMenuItem.setIconTintMode(null);
        }
        // Loads the profile photo as a circle-cropped bitmap and makes it the profile item's icon
        // once it is ready. The placeholder and error drawables go to target callbacks that
        // SimpleTarget leaves empty here, so only a loaded photo changes the icon; until then the
        // item keeps its menu icon.
        Glide.with(MainActivity.this)
                .asBitmap()
                .load(Uri.parse(session.getProfile().getProfilePhoto()))
                .error(R.drawable.ic_account_circle_black)
                .placeholder(R.drawable.ic_account_circle_black)
                .apply(RequestOptions.circleCropTransform())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Drawable profilePic = new BitmapDrawable(getResources(), bitmap);
                        profileMenuItem.setIcon(profilePic);
                    }
                });

        subMenuLayout = findViewById(R.id.show_sub_menu);
        // One 300 ms fade, limited to the sub-menu view, shared by the more-options button and the
        // bottom bar's more item.
        Fade fade = new Fade();
        fade.setDuration(300);
        fade.addTarget(R.id.show_sub_menu);
        moreOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beginDelayedTransition must run before the visibility change so that the change
                // is animated.
                TransitionManager.beginDelayedTransition(subMenuLayout, fade);
                if (subMenuLayout.getVisibility() == View.VISIBLE) {
                    subMenuLayout.setVisibility(View.GONE);
                } else {
                    subMenuLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        moreOptionsButton.setBackgroundTintList(null);
        moreOptionsButton.setImageTintList(null);

        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMenuLayout.setVisibility(View.GONE);
                // Live TV needs both AdPolicy.canAccessPremium and a "premium" package type (any
                // letter case); if either fails, the purchase screen opens instead. The fragment
                // is tagged "livetv", not "channels" as from the intent extra.
                if (AdPolicy.canAccessPremium(MainActivity.this) && session.getActiveStatus().getPackageType().equalsIgnoreCase("premium")) {
                    replaceFragment(new ChannelListFragment(), "livetv");
                } else {
                    startActivity(new Intent(MainActivity.this, PurchasePlanActivity.class));
                }
            }
        });

        animesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMenuLayout.setVisibility(View.GONE);
                // Animes has no premium gate here or in the drawer.
                replaceFragment(new AnimesFragment(), "animes");
            }
        });

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMenuLayout.setVisibility(View.GONE);
                showMovieRequestDialog();
            }
        });

        // The movies and series badges show the unseen counts stored in "push". A count of zero or
        // less, including the default 0 when the key is missing, hides the badge.
        BadgeDrawable moviesBadge = bottomNav.getOrCreateBadge(R.id.movies);
        moviesBadge.setBackgroundColor(Color.RED);
        moviesBadge.setBadgeTextColor(Color.WHITE);
        // A two-character limit caps how the count is drawn, so a count such as 12 shows in the
        // badge's shortened form rather than in full.
        moviesBadge.setMaxCharacterCount(2);
        BadgeDrawable tvSeriesBadge = bottomNav.getOrCreateBadge(R.id.tvseries);
        tvSeriesBadge.setBackgroundColor(Color.RED);
        tvSeriesBadge.setBadgeTextColor(Color.WHITE);
        tvSeriesBadge.setMaxCharacterCount(2);
        if (shared.getInt("newMovies", 0) > 0) {
            moviesBadge.setNumber(shared.getInt("newMovies", 0));
            moviesBadge.setVisible(true);
        } else {
            moviesBadge.setVisible(false);
        }
        if (shared.getInt("newTvseries", 0) > 0) {
            tvSeriesBadge.setNumber(shared.getInt("newTvseries", 0));
            tvSeriesBadge.setVisible(true);
        } else {
            tvSeriesBadge.setVisible(false);
        }

        // Bottom bar routing: every screen item hides the sub-menu panel, while the more item
        // toggles it with the same fade as the floating button.
        bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.home:
                        subMenuLayout.setVisibility(View.GONE);
                        replaceFragment(new HomeFragment(), "home");
                        break;
                    case R.id.movies:
                        subMenuLayout.setVisibility(View.GONE);
                        replaceFragment(new MoviesFragment(), "movies");
                        // Opening movies sets the stored count of new movies to 0 and hides its
                        // badge, so it stays hidden on later launches until that count is raised
                        // again.
                        SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
                        editor.putInt("newMovies", 0);
                        editor.apply();
                        moviesBadge.clearNumber();
                        moviesBadge.setVisible(false);
                        break;
                    case R.id.tvseries:
                        subMenuLayout.setVisibility(View.GONE);
                        replaceFragment(new SeriesFragment(), "tvseries");
                        // Same reset for the series count and badge.
                        SharedPreferences.Editor pushEditor = getSharedPreferences("push", Context.MODE_PRIVATE).edit();
                        pushEditor.putInt("newTvseries", 0);
                        pushEditor.apply();
                        tvSeriesBadge.clearNumber();
                        tvSeriesBadge.setVisible(false);
                        break;
                    case R.id.profile_image:
                        subMenuLayout.setVisibility(View.GONE);
                        // Switching profile marks no profile as chosen, clears the stored profile,
                        // opens the profile picker and finishes this activity, so back does not
                        // return here.
                        SharedPreferences.Editor profileEditor = getSharedPreferences("profile_status", MODE_PRIVATE).edit();
                        profileEditor.putBoolean("profile_status", false);
                        profileEditor.apply();
                        profileEditor.commit();
                        DatabaseHelper db = new DatabaseHelper(MainActivity.this);
                        db.clearProfileTable();
                        Intent i = new Intent(MainActivity.this, ProfileSelectActivity.class);
                        startActivity(i);
                        finish();
                        break;
                    case R.id.more:
                        TransitionManager.beginDelayedTransition(subMenuLayout, fade);
                        if (subMenuLayout.getVisibility() == View.VISIBLE) {
                            subMenuLayout.setVisibility(View.GONE);
                        } else {
                            subMenuLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning true for every item, including ones with no case, marks the tapped
                // item as selected in the bar.
                return true;
            }
        });

        adapter.setOnItemClickListener(new NavigationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, NavigationModel navigationModel, int position, NavigationAdapter.NavigationViewHolder viewHolder) {

                // Full-mode rows in the order of iconsFull; positions 4, 6 and 14 have the same
                // premium gate as the live TV button.
                if (AppConfig.FULL_MODE) {
                    if (position == 0) {
                        replaceFragment(new HomeFragment(), "home");
                    } else if (position == 1) {
                        replaceFragment(new MoviesFragment(), "movies");
                    } else if (position == 2) {
                        replaceFragment(new SeriesFragment(), "tvseries");
                    } else if (position == 3) {
                        replaceFragment(new AnimesFragment(), "animes");
                    } else if (position == 4) {
                        if (AdPolicy.canAccessPremium(MainActivity.this) && session.getActiveStatus().getPackageType().equalsIgnoreCase("premium")) {
                            replaceFragment(new ChannelListFragment(), "livetv");
                        } else {
                            startActivity(new Intent(MainActivity.this, PurchasePlanActivity.class));
                        }
                    } else if (position == 5) {
                        replaceFragment(new GenreFragment(), "genre");
                    } else if (position == 6) {
                        if (AdPolicy.canAccessPremium(MainActivity.this) && session.getActiveStatus().getPackageType().equalsIgnoreCase("premium")) {
                            // The IPTV dialog is shown only after this premium check; users who
                            // fail it get the purchase screen instead.
                            showChannelListDialog();
                        } else {
                            startActivity(new Intent(MainActivity.this, PurchasePlanActivity.class));
                        }
                    } else if (position == 7) {
                        showMovieRequestDialog();
                    } else if (position == 8) {
                        replaceFragment(new ProfileFragment(), "myprofile");
                    } else if (position == 9) {
                        Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(intent);
                    } else if (position == 10) {
                        Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                        startActivity(intent);
                    } else if (position == 11) {
                        Intent intent = new Intent(MainActivity.this, DevicesActivity.class);
                        startActivity(intent);
                    } else if (position == 12) {
                        replaceFragment(new FavoriteFragment(), "favorite");
                    } else if (position == 13) {
                        try {
                            // A missing configuration or site URL throws inside the try and ends
                            // in the error toast instead of a crash.
                            String sitelink = session.getConfiguration().getAppConfig().getSiteUrl();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(sitelink));
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                            toastHelper.showError("Erro não foi possivel iniciar a opção");
                        }
                    } else if (position == 14) {
                        if (AdPolicy.canAccessPremium(MainActivity.this) && session.getActiveStatus().getPackageType().equalsIgnoreCase("premium")) {
                            try {
                                String sitelink = session.getConfiguration().getAppConfig().getSupportUrl();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(sitelink));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                                toastHelper.showError("Erro não foi possivel iniciar a opção");
                            }
                        } else {
                            startActivity(new Intent(MainActivity.this, PurchasePlanActivity.class));
                        }
                    } else if (position == 15) {
                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    } else if (position == 16) {
                        // Logout asks for confirmation first; "Não" cancels the dialog and changes
                        // nothing.
                        new MaterialAlertDialogBuilder(MainActivity.this)
                                .setMessage("Deseja encerrar a sessão?")
                                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Firebase and the auth UI sign out only when a Firebase
                                        // user exists. The local flags, the profile and user
                                        // tables and the ad state are cleared in every case, and
                                        // then the login screen replaces this activity.
                                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                            FirebaseAuth.getInstance().signOut();
                                            AuthUI.getInstance()
                                                    .signOut(MainActivity.this)
                                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                        }
                                                    });
                                        }
                                        SharedPreferences.Editor editor = getSharedPreferences("profile_status", MODE_PRIVATE).edit();
                                        editor.putBoolean("profile_status", false);
                                        editor.apply();
                                        editor.commit();
                                        SharedPreferences.Editor loginEditor = getSharedPreferences("login_status", MODE_PRIVATE).edit();
                                        loginEditor.putBoolean("login_status", false);
                                        loginEditor.apply();
                                        loginEditor.commit();
                                        DatabaseHelper databaseHelper = new DatabaseHelper(MainActivity.this);
                                        databaseHelper.clearProfileTable();
                                        databaseHelper.clearUserTable();
                                        AdPolicy.resetAdState(MainActivity.this);
                                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                })
                                .create()
                                .show();
                    }
                } else {
                    // Reduced-mode rows in the order of iconsTmdb: home, movies, series,
                    // favorites, information, account, settings and logout.
                    if (position == 0) {
                        replaceFragment(new HomeFragment(), "home");
                    } else if (position == 1) {
                        replaceFragment(new MoviesFragment(), "movies");
                    } else if (position == 2) {
                        replaceFragment(new SeriesFragment(), "tvseries");
                    } else if (position == 3) {
                        // The tag here is "favorites", while full mode uses "favorite"; nothing in
                        // this class looks up either one.
                        replaceFragment(new FavoriteFragment(), "favorites");
                    } else if (position == 4) {
                        showInformationDialog();
                    } else if (position == 5) {
                        Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                        startActivity(intent);
                    } else if (position == 6) {
                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    } else if (position == 7) {
                        // Same confirmed logout sequence as position 16 in full mode.
                        new MaterialAlertDialogBuilder(MainActivity.this)
                                .setMessage("Deseja encerrar a sessão?")
                                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                            FirebaseAuth.getInstance().signOut();
                                            AuthUI.getInstance()
                                                    .signOut(MainActivity.this)
                                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                        }
                                                    });
                                        }
                                        SharedPreferences.Editor editor = getSharedPreferences("profile_status", MODE_PRIVATE).edit();
                                        editor.putBoolean("profile_status", false);
                                        editor.apply();
                                        editor.commit();
                                        SharedPreferences.Editor loginEditor = getSharedPreferences("login_status", MODE_PRIVATE).edit();
                                        loginEditor.putBoolean("login_status", false);
                                        loginEditor.apply();
                                        loginEditor.commit();
                                        DatabaseHelper databaseHelper = new DatabaseHelper(MainActivity.this);
                                        databaseHelper.clearProfileTable();
                                        databaseHelper.clearUserTable();
                                        AdPolicy.resetAdState(MainActivity.this);
                                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                })
                                .create()
                                .show();
                    }
                }
                // Runs after every row click, including ones that start another activity or open a
                // dialog, and for positions with no branch.
                drawerLayout.closeDrawers();
            }
        });

        // The drawer's profile switch does the same as the bottom bar's profile item: clear the
        // chosen profile, open the picker and finish.
        profileChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("profile_status", MODE_PRIVATE).edit();
                editor.putBoolean("profile_status", false);
                editor.apply();
                editor.commit();
                DatabaseHelper db = new DatabaseHelper(MainActivity.this);
                db.clearProfileTable();
                Intent i = new Intent(MainActivity.this, ProfileSelectActivity.class);
                startActivity(i);
                finish();
            }
        });

        AppUtils.checkPrivateDns(MainActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the bottom-navigation menu resource as the options menu; returning true lets it
        // be shown.
        getMenuInflater().inflate(R.menu.menu_bottom_navigation, menu);
        return true;
    }

    /**
     * Asks for a store rating once the launch countdown reaches 1. The rate button writes 0, which
     * stops future prompts, and opens the app's store page. Closing with the icon or cancelling by
     * back or outside touch writes 1, so the prompt comes back on the next launch.
     */
    private void showRatePrompt() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_rate_playstore, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        Button button = dialogView.findViewById(R.id.openAvaliation);
        ImageView imageView = dialogView.findViewById(R.id.close_iv);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
                editor.putInt("requestNote", 1);
                editor.apply();
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
                editor.putInt("requestNote", 0);
                editor.apply();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.es.trailersvcine"));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                    toastHelper.showError("Ocorreu um erro");
                }
                // Dismissed whether the store page opened or the error toast was shown.
                alertDialog.dismiss();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
                editor.putInt("requestNote", 1);
                editor.apply();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Switches to the reduced bottom bar: hides the full bar, its nav view and the more-options
     * button, shows the tmdb bar and routes its items. Unlike the full bar, these items do not
     * touch the badge counts or the sub-menu panel.
     */
    private void setupTmdbNavigation() {
        tmdbNav = findViewById(R.id.menu_tmdb);
        bottomAppBar.setVisibility(View.GONE);
        bottomNav.setVisibility(View.GONE);
        tmdbNav.setVisibility(View.VISIBLE);
        moreOptionsButton.setVisibility(View.GONE);
        tmdbNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.home:
                        replaceFragment(new HomeFragment(), "home");
                        break;
                    case R.id.movies:
                        replaceFragment(new MoviesFragment(), "movies");
                        break;
                    case R.id.tvseries:
                        replaceFragment(new SeriesFragment(), "tvseries");
                        break;
                    // Last case in the switch, so having no break after it changes nothing.
                    case R.id.info:
                        showInformationDialog();
                }
                // Returning true for every item marks it as selected, including the info item,
                // which only opens a dialog.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recheck VPN when app resumes
        vpnChecker = new VpnChecker(this);
        // A new VpnChecker is created on every resume, so the check reflects the current
        // network state.
        vpnDetected = vpnChecker.isVpnDetected();
        // The warning shows on every resume while a VPN is detected, not just once per session.
        if (vpnDetected) {
            vpnChecker.showVpnWarning(this, MainActivity.this.getString(R.string.vpn_detected), MainActivity.this.getString(R.string.close_vpn));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ads are set up on every start, each time the activity becomes visible again, not only
        // when it is created.
        AdPolicy.initAds(this);
    }
}
