/*
 * Keeps the app's server configuration, subscription plan, signed-in user, selected profile and
 * download records in one local SQLite database. Each insert method flattens a model object into
 * ContentValues, one column per getter, and writes one row; each get method reads every row of its
 * table back into a fresh model, where later rows overwrite earlier ones. The clear methods empty
 * one table each, and count methods report row totals. A change of schema version in either
 * direction drops and rebuilds all five tables, then signs the user out and resets two stored
 * login flags. Column names are repeated as string literals across create, insert, update and read
 * code, so they must stay identical everywhere.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.es.trailersvcine.network.model.ActiveStatus;
import com.es.trailersvcine.network.model.ProfileModel;
import com.es.trailersvcine.network.model.UserModel;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.es.trailersvcine.network.model.config.AppConfig;
import com.es.trailersvcine.network.model.config.CdnConfig;
import com.es.trailersvcine.network.model.config.Configuration;
import com.es.trailersvcine.network.model.config.PaymentConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.AdPolicy;

import com.firebase.ui.auth.AuthUI;

/**
 * SQLiteOpenHelper subclass; the base class opens the database lazily on the first
 * getWritableDatabase or getReadableDatabase call and runs onCreate, onUpgrade or onDowngrade at
 * that moment, not in the constructor.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{

    /**
     * Kept for the version-change handlers, which need it for the Firebase UI sign-out and for
     * opening the two SharedPreferences files.
     */
    private final Context context;

    /**
     * Only records the file name and version; no file is opened or created here, so constructing
     * the helper is cheap and cannot fail on disk errors.
     */
    public DatabaseHelper(Context context)
    {
        // Version 77 is compared with the version stored in the existing file; any difference
        // triggers onUpgrade or onDowngrade, both of which wipe every table, so raising this
        // number erases all local data on the next open.
        super(context, "com.es.trailersvcine.db", null, 77);
        this.context = context;
    }

    /**
     * Returns the DDL for the single-row configuration store; onCreate runs it both on first
     * install and after a version change drops the table.
     */
    private String createConfigurationTable()
    {
        // The id is a plain INTEGER PRIMARY KEY with no AUTOINCREMENT because insertConfiguration
        // supplies the server's id itself; flag columns default to 0 so a row inserted without
        // them reads back as false in getConfiguration.
        return "CREATE TABLE IF NOT EXISTS configurations (id INTEGER PRIMARY KEY,menu TEXT," +
                "notification TEXT,notification_purchase TEXT,program_guide INTEGER DEFAULT 0," +
                "popular_cast INTEGER DEFAULT 0," +
                "mandatory_login INTEGER DEFAULT 0,login_email INTEGER DEFAULT 0," +
                "login_facebook INTEGER DEFAULT 0,login_google INTEGER DEFAULT 0," +
                "login_amazon INTEGER DEFAULT 0," +
                "login_phone INTEGER DEFAULT 0,login_token INTEGER DEFAULT 0," +
                "genre_show INTEGER DEFAULT 0,country_show INTEGER DEFAULT 0," +
                "anti_vpn_enable INTEGER DEFAULT 0,ads_enable TEXT," +
                "ad_network_name TEXT,admob_app_id TEXT,admob_banner_id TEXT," +
                "admob_interstitial_id TEXT,admob_native_id TEXT,fan_banner_id TEXT," +
                "fan_native_id TEXT,fan_interstitial_id TEXT,startapp_id TEXT," +
                "startapp_developer_id TEXT,startapp_return_ads TEXT," +
                "startapp_automatic_interstital TEXT," +
                "startapp_time_delay TEXT,applovin_banner_id TEXT," +
                "applovin_secondary_banner_id TEXT," +
                "applovin_mrec_id TEXT,applovin_native_id TEXT,applovin_player_id TEXT," +
                "applovin_others_player_id TEXT," +
                "applovin_player_delay TEXT,applovin_reward_id TEXT,applovin_reward_delay TEXT," +
                "applovin_interstitial_id TEXT,applovin_interstitial_delay TEXT," +
                "applovin_muted TEXT,applovin_retry TEXT,applovin_switch TEXT,ad_player TEXT," +
                "ironsource_key TEXT," +
                "ironsource_interstitial TEXT,ironsource_banner TEXT,ironsource_reward TEXT," +
                "ironsource_mrec TEXT," +
                "telegram_url TEXT,language_allow TEXT,google_client_id TEXT,device_blocks TEXT," +
                "limit_page_episodes TEXT," +
                "user_agent TEXT,verify_email INTEGER DEFAULT 0,verify_phone INTEGER DEFAULT 0," +
                "phone_verification TEXT," +
                "domains_name TEXT,domains_not_allowed TEXT," +
                "server_tester_domains TEXT," +
                "number_contact TEXT,recaptcha_enable TEXT, recaptcha_site_key TEXT," +
                "site_url TEXT," +
                "terms_url TEXT,dmca_url TEXT,discord_url TEXT,payment_api_url TEXT,email_contact TEXT," +
                "intro_image_portrait TEXT,intro_image_landscape TEXT," +
                "intro_title_text TEXT,intro_subtitle_text TEXT,profile_range TEXT," +
                "support_url TEXT,afiliation_label TEXT," +
                "afiliation_text TEXT,afiliation_alert TEXT,afiliation_copy_message TEXT," +
                "popup_enable INTEGER DEFAULT 0,popup_time TEXT,popup_delay TEXT," +
                "popup_plan_ads_enable TEXT,popup_plan_ads_label TEXT,popup_plan_ads_text TEXT," +
                "popup_plan_ads_button TEXT,popup_plan_ads_background TEXT," +
                "popup_plan_plus_enable TEXT,popup_plan_plus_label TEXT,popup_plan_plus_text TEXT," +
                "popup_plan_plus_button TEXT,popup_plan_plus_background TEXT," +
                "popup_plan_premium_enable TEXT,popup_plan_premium_label TEXT," +
                "popup_plan_premium_text TEXT," +
                "popup_plan_premium_button TEXT,popup_plan_premium_background TEXT," +
                "cdn_domain_main TEXT," +
                "cdn_domain_main_key TEXT,cdn_domain_primary TEXT,cdn_domain_secondary TEXT," +
                "cdn_app_name TEXT," +
                "cdn_app_version TEXT,cdn_user_agent TEXT,cdn_websocket_server TEXT,cdn_type TEXT," +
                "cdn_channel_select TEXT," +
                "payment_text_displays TEXT)";
    }

    /**
     * DDL for the plan table read by getActiveStatus and getPlanCount.
     */
    private String createPlanTable()
    {
        // AUTOINCREMENT means nothing here stops several plan rows from piling up; callers are
        // expected to run clearPlanTable before insertPlan if they want a single current plan,
        // since getActiveStatus returns only the values of the last row read.
        return "CREATE TABLE IF NOT EXISTS plan_table (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "plan_status TEXT,plan_title TEXT,plan_id INTEGER," +
                "plan_expire_time INTEGER,plan_expire_date TEXT,plan_displays TEXT," +
                "plan_type TEXT)";
    }

    /**
     * DDL for the signed-in user's record; insertUser fills every column except the generated id.
     */
    private String createUserTable()
    {
        // user_id is TEXT while updateUserEmailVerify and updateUserPhoneVerify match it against a
        // long turned into its decimal string, so the stored text must be in that same plain
        // decimal form for those updates to hit a row.
        return "CREATE TABLE IF NOT EXISTS user_table (id INTEGER PRIMARY KEY AUTOINCREMENT,user_name TEXT," +
                "user_email TEXT,user_email_verify INTEGER DEFAULT 0,user_phone TEXT,user_phone_verify INTEGER DEFAULT 0," +
                "status TEXT,user_profile_image TEXT," +
                "user_token TEXT,user_date TEXT,user_reference_code TEXT,user_id TEXT)";
    }

    /**
     * DDL for the chosen profile; getProfile reads all its columns except the generated id.
     */
    private String createProfileTable()
    {
        // profile_type is an INTEGER flag holding 0 or 1; getProfile turns any value above zero
        // into true.
        return "CREATE TABLE IF NOT EXISTS profile_table (id INTEGER PRIMARY KEY AUTOINCREMENT,profile_name TEXT," +
                "profile_photo TEXT,profile_photo_id TEXT,profile_user_id TEXT,profile_share_id TEXT,profile_share_token TEXT," +
                "profile_email_share TEXT," +
                "profile_type INTEGER DEFAULT 0,profile_id TEXT)";
    }

    /**
     * DDL for download records; in this class the table is only created, dropped and cleared, with
     * no insert or read method.
     */
    private String createDownloadTable()
    {
        // The column name app_close_statuss is spelled that way in the schema, so any code that
        // writes or reads it must use the exact same spelling.
        return "CREATE TABLE IF NOT EXISTS download_table (id INTEGER PRIMARY KEY AUTOINCREMENT,work_id TEXT," +
                "download_id INTEGER,total_size TEXT," +
                "download_size TEXT,url TEXT," +
                "file_name TEXT,app_close_statuss TEXT,download_status TEXT)";
    }

    /**
     * Writes one user row and returns the new row id, or -1 when SQLite rejects the insert. It
     * does not remove an existing user, so callers wanting a single user run clearUserTable first;
     * otherwise getUser returns the last row read.
     */
    public long insertUser(UserModel userModel)
    {
        // The helper caches the opened database, and because the previous call closed it, this
        // reopens the file.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("user_name", userModel.getName());
        values.put("user_email", userModel.getEmail());
        values.put("user_email_verify", userModel.getEmailVerify());
        values.put("user_phone", userModel.getPhone());
        values.put("user_phone_verify", userModel.getPhoneVerify());
        values.put("status", userModel.getStatus());
        values.put("user_profile_image", userModel.getImageUrl());
        values.put("user_token", userModel.getToken());
        values.put("user_date", userModel.getDate());
        values.put("user_reference_code", userModel.getReferenceCode());
        values.put("user_id", userModel.getUserId());

        // SQLiteDatabase.insert catches constraint and SQL errors, logs them and returns -1
        // instead of throwing, so callers must check the returned id.
        long id = db.insert("user_table", null, values);
        // Closing here releases the cached connection; the next get*Database call on this helper
        // reopens it transparently.
        db.close();
        return id;
    }

    /**
     * Stores a subscription status snapshot as one plan row and returns its row id or -1 on
     * failure.
     */
    public long insertPlan(ActiveStatus statusModel)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("plan_status", statusModel.getStatus());
        values.put("plan_id", statusModel.getPlanId());
        values.put("plan_title", statusModel.getPackageTitle());
        values.put("plan_expire_date", statusModel.getExpireDate());
        // Unlike every other column, the expiry time does not come from the given status object
        // but from AdPolicy at the moment of insertion, so it reflects that state when this method
        // runs.
        values.put("plan_expire_time", AdPolicy.getExpireTime());
        values.put("plan_displays", statusModel.getDisplays());
        values.put("plan_type", statusModel.getPackageType());

        // A plan row is always appended; with existing rows, getActiveStatus ends up on whichever
        // row the cursor returns last.
        long id = db.insert("plan_table", null, values);
        db.close();
        return id;
    }

    /**
     * Stores one profile row and returns its row id, or -1 when the insert fails.
     */
    public long insertProfile(ProfileModel profileModel)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("profile_name", profileModel.getProfileName());
        values.put("profile_photo", profileModel.getProfilePhoto());
        values.put("profile_photo_id", profileModel.getProfilePhotoId());
        values.put("profile_user_id", profileModel.getProfileUserId());
        values.put("profile_share_id", profileModel.getProfileShareId());
        values.put("profile_share_token", profileModel.getProfileShareToken());
        values.put("profile_email_share", profileModel.getProfileEmailShare());
        values.put("profile_type", profileModel.getProfileType());
        values.put("profile_id", profileModel.getProfileId());

        // profile_type receives whatever getProfileType returns; the read side treats any stored
        // integer above zero as true.
        long id = db.insert("profile_table", null, values);
        db.close();
        return id;
    }

    /**
     * The lint suppression covers getColumnIndex possibly returning -1; every name below must
     * exist in profile_table or getString(-1) throws at run time.
     */
    @SuppressLint("Range")
    public ProfileModel getProfile()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Built before the query so an empty table still yields a non-null model carrying only
        // what this constructor sets.
        ProfileModel profileModel = new ProfileModel(false);
        // Selects all rows with no ORDER BY, so with several rows the one applied last depends on
        // SQLite's scan order, normally insertion order.
        Cursor cursor = db.rawQuery("SELECT * FROM profile_table", null);

        // moveToFirst returns false on an empty result, which skips the loop and leaves the
        // default model untouched.
        if (cursor != null && cursor.moveToFirst())
        {
            // Each pass overwrites the same model fields, so after two rows, say profile A then
            // profile B, the returned model carries only B's values.
            while (!cursor.isAfterLast())
            {
                profileModel.setProfileId(cursor.getString(cursor.getColumnIndex("profile_id")));
                profileModel.setProfileName(cursor.getString(cursor.getColumnIndex("profile_name")));
                profileModel.setProfilePhoto(cursor.getString(cursor.getColumnIndex("profile_photo")));
                profileModel.setProfilePhotoId(cursor.getString(cursor.getColumnIndex("profile_photo_id")));
                profileModel.setProfileUserId(cursor.getString(cursor.getColumnIndex("profile_user_id")));
                profileModel.setProfileShareId(cursor.getString(cursor.getColumnIndex("profile_share_id")));
                profileModel.setProfileShareToken(cursor.getString(cursor.getColumnIndex("profile_share_token")));
                profileModel.setProfileEmailShare(cursor.getString(cursor.getColumnIndex("profile_email_share")));
                // SQLite holds no boolean type, so the flag is rebuilt from the integer: 1 gives
                // true, 0 gives false, and any other positive number also gives true.
                profileModel.setProfileType(cursor.getInt(cursor.getColumnIndex("profile_type")) > 0);
                cursor.moveToNext();
            }
        }

        // The cursor is closed but the database is left open, matching the other read methods, so
        // the cached connection stays available for the next call.
        cursor.close();
        return profileModel;
    }

    /**
     * Flattens the three nested sub-configs plus payment settings into one wide row keyed by the
     * server's configuration id and returns the row id, or -1 on failure. Because the id is
     * supplied, inserting a second time with an existing id breaks the primary key and returns -1
     * rather than overwriting; updateConfiguration is the path for replacing values.
     */
    public long insertConfiguration(Configuration configuration)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Sets the primary key explicitly; updateConfiguration later finds this same row by that
        // id.
        values.put("id", configuration.getId());
        // Every getter below dereferences getAppConfig, getAdsConfig, getCdnConfig or
        // getPaymentConfig, so the passed configuration must have all four parts populated or this
        // throws before anything is written.
        values.put("menu", configuration.getAppConfig().getMenu());
        values.put("notification", configuration.getAppConfig().getNotificationApp());
        values.put("notification_purchase", configuration.getAppConfig().getNotificationPurchase());
        values.put("program_guide", configuration.getAppConfig().getProgramGuideEnable());
        values.put("popular_cast", configuration.getAppConfig().getPopularAndCastEnable());
        values.put("mandatory_login", configuration.getAppConfig().getMandatoryLogin());
        values.put("login_email", configuration.getAppConfig().getLoginWithEmail());
        values.put("login_facebook", configuration.getAppConfig().getLoginWithFacebook());
        values.put("login_google", configuration.getAppConfig().getLoginWithGoogle());
        values.put("login_amazon", configuration.getAppConfig().getLoginWithAmazon());
        values.put("login_phone", configuration.getAppConfig().getLoginWithPhone());
        values.put("login_token", configuration.getAppConfig().getLoginWithToken());
        values.put("genre_show", configuration.getAppConfig().getGenreVisible());
        values.put("country_show", configuration.getAppConfig().getCountryVisible());
        values.put("number_contact", configuration.getAppConfig().getNumberPurchase());
        values.put("recaptcha_enable", configuration.getAppConfig().getRecaptchaEnable());
        values.put("recaptcha_site_key", configuration.getAppConfig().getRecaptchaSiteKey());
        values.put("site_url", configuration.getAppConfig().getSiteUrl());
        values.put("payment_api_url", configuration.getAppConfig().getPaymentApiUrl());
        values.put("terms_url", configuration.getAppConfig().getTermsUrl());
        values.put("dmca_url", configuration.getAppConfig().getDmcaUrl());
        values.put("discord_url", configuration.getAppConfig().getDiscordUrl());
        values.put("anti_vpn_enable", configuration.getAppConfig().getAntiVpnEnable());
        values.put("email_contact", configuration.getAppConfig().getEmailContact());
        values.put("intro_image_portrait", configuration.getAppConfig().getIntroImagePortrait());
        values.put("intro_image_landscape", configuration.getAppConfig().getIntroImageLandscape());
        values.put("intro_title_text", configuration.getAppConfig().getIntroTitleText());
        values.put("intro_subtitle_text", configuration.getAppConfig().getIntroSubtitleText());
        values.put("profile_range", configuration.getAppConfig().getProfileRange());
        values.put("support_url", configuration.getAppConfig().getSupportUrl());
        values.put("afiliation_label", configuration.getAppConfig().getAfiliationLabel());
        values.put("afiliation_text", configuration.getAppConfig().getAfiliationText());
        values.put("afiliation_alert", configuration.getAppConfig().getAfiliationAlert());
        values.put("afiliation_copy_message", configuration.getAppConfig().getAfiliationCopyText());
        values.put("telegram_url", configuration.getAppConfig().getTelegramUrl());
        values.put("language_allow", configuration.getAppConfig().getLanguageAllow());
        values.put("google_client_id", configuration.getAppConfig().getGoogleClientId());
        values.put("device_blocks", configuration.getAppConfig().getDeviceBlocks());
        values.put("limit_page_episodes", configuration.getAppConfig().getLimitPageEpisodes());
        values.put("user_agent", configuration.getAppConfig().getUserAgent());
        values.put("verify_email", configuration.getAppConfig().getVerifyEmail());
        values.put("verify_phone", configuration.getAppConfig().getVerifyPhone());
        values.put("phone_verification", configuration.getAppConfig().getPhoneVerification());
        values.put("domains_name", configuration.getAppConfig().getDomainsNameBlock());
        values.put("domains_not_allowed", configuration.getAppConfig().getDomainsNotAllowed());
        values.put("server_tester_domains", configuration.getAppConfig().getServerTesterDomains());
        values.put("popup_enable", configuration.getAppConfig().getPopupEnable());
        values.put("popup_time", configuration.getAppConfig().getPopupTime());
        values.put("popup_delay", configuration.getAppConfig().getPopupDelay());
        values.put("popup_plan_ads_enable", configuration.getAppConfig().getPopupPlanAdsEnable());
        values.put("popup_plan_ads_label", configuration.getAppConfig().getPopupPlanAdsLabel());
        values.put("popup_plan_ads_text", configuration.getAppConfig().getPopupPlanAdsText());
        values.put("popup_plan_ads_button", configuration.getAppConfig().getPopupPlanAdsButton());
        values.put("popup_plan_ads_background", configuration.getAppConfig().getPopupPlanAdsBackground());
        values.put("popup_plan_plus_enable", configuration.getAppConfig().getPopupPlanPlusEnable());
        values.put("popup_plan_plus_label", configuration.getAppConfig().getPopupPlanPlusLabel());
        values.put("popup_plan_plus_text", configuration.getAppConfig().getPopupPlanPlusText());
        values.put("popup_plan_plus_button", configuration.getAppConfig().getPopupPlanPlusButton());
        values.put("popup_plan_plus_background", configuration.getAppConfig().getPopupPlanPlusBackground());
        values.put("popup_plan_premium_enable", configuration.getAppConfig().getPopupPlanPremiumEnable());
        values.put("popup_plan_premium_label", configuration.getAppConfig().getPopupPlanPremiumLabel());
        values.put("popup_plan_premium_text", configuration.getAppConfig().getPopupPlanPremiumText());
        values.put("popup_plan_premium_button", configuration.getAppConfig().getPopupPlanPremiumButton());
        values.put("popup_plan_premium_background", configuration.getAppConfig().getPopupPlanPremiumBackground());
        // Ad settings start here and go into TEXT columns, so whatever type the getters return is
        // stored as text by SQLite's column affinity.
        values.put("ads_enable", configuration.getAdsConfig().getAdsEnable());
        values.put("ad_network_name", configuration.getAdsConfig().getMobileAdsNetwork());
        values.put("admob_app_id", configuration.getAdsConfig().getAdmobAppId());
        values.put("admob_banner_id", configuration.getAdsConfig().getAdmobBannerAdsId());
        values.put("admob_interstitial_id", configuration.getAdsConfig().getAdmobInterstitialAdsId());
        values.put("admob_native_id", configuration.getAdsConfig().getAdmobNativeAdsId());
        values.put("fan_banner_id", configuration.getAdsConfig().getFanBannerAdsPlacementId());
        values.put("fan_native_id", configuration.getAdsConfig().getFanNativeAdsPlacementId());
        values.put("fan_interstitial_id", configuration.getAdsConfig().getFanInterstitialAdsPlacementId());
        values.put("startapp_id", configuration.getAdsConfig().getStartappAppId());
        values.put("startapp_developer_id", configuration.getAdsConfig().getStartappDeveloperId());
        values.put("startapp_return_ads", configuration.getAdsConfig().getStartappReturnAds());
        values.put("startapp_automatic_interstital", configuration.getAdsConfig().getStartappAutomaticInterstial());
        values.put("startapp_time_delay", configuration.getAdsConfig().getStartappTimeDelay());
        values.put("applovin_banner_id", configuration.getAdsConfig().getAppLovinBannerId());
        values.put("applovin_secondary_banner_id", configuration.getAdsConfig().getAppLovinSecondaryBannerId());
        values.put("applovin_mrec_id", configuration.getAdsConfig().getAppLovinMrecId());
        values.put("applovin_native_id", configuration.getAdsConfig().getAppLovinNativeId());
        values.put("applovin_player_id", configuration.getAdsConfig().getAppLovinPlayerId());
        values.put("applovin_others_player_id", configuration.getAdsConfig().getAppLovinOthersPlayerId());
        values.put("applovin_player_delay", configuration.getAdsConfig().getAppLovinPlayerDelay());
        values.put("applovin_reward_id", configuration.getAdsConfig().getAppLovinRewardId());
        values.put("applovin_reward_delay", configuration.getAdsConfig().getAppLovinRewardDelay());
        values.put("applovin_interstitial_id", configuration.getAdsConfig().getAppLovinInterstitialId());
        values.put("applovin_interstitial_delay", configuration.getAdsConfig().getAppLovinInterstitialDelay());
        values.put("applovin_muted", configuration.getAdsConfig().getAppLovinMuted());
        values.put("applovin_retry", configuration.getAdsConfig().getAppLovinRetry());
        values.put("applovin_switch", configuration.getAdsConfig().getAppLovinSwitch());
        values.put("ad_player", configuration.getAdsConfig().getAdPlayer());
        values.put("ironsource_key", configuration.getAdsConfig().getIronSourceKey());
        values.put("ironsource_interstitial", configuration.getAdsConfig().getIronSourceInterstitial());
        values.put("ironsource_banner", configuration.getAdsConfig().getIronSourceBanner());
        values.put("ironsource_reward", configuration.getAdsConfig().getIronSourceReward());
        values.put("ironsource_mrec", configuration.getAdsConfig().getIronSourceMrec());
        // CDN settings follow; getConfiguration reads these back into a separate CdnConfig object.
        values.put("cdn_domain_main", configuration.getCdnConfig().getCdnDomainMain());
        values.put("cdn_domain_main_key", configuration.getCdnConfig().getCdnDomainMainKey());
        values.put("cdn_domain_primary", configuration.getCdnConfig().getCdnDomainPrimary());
        values.put("cdn_domain_secondary", configuration.getCdnConfig().getCdnDomainSecondary());
        values.put("cdn_app_name", configuration.getCdnConfig().getCdnAppName());
        values.put("cdn_app_version", configuration.getCdnConfig().getCdnAppVersion());
        values.put("cdn_user_agent", configuration.getCdnConfig().getCdnUserAgent());
        values.put("cdn_websocket_server", configuration.getCdnConfig().getCdnWebSocketServer());
        values.put("cdn_type", configuration.getCdnConfig().getCdnType());
        values.put("cdn_channel_select", configuration.getCdnConfig().getCdnChannelSelect());
        // The lone payment field comes from getPaymentConfig, a fourth nested object that must
        // also be non-null.
        values.put("payment_text_displays", configuration.getPaymentConfig().getPaymentTextDisplays());

        // Fails with -1 if a row with the same id already exists, since the table's primary key
        // forbids duplicates.
        long id = db.insert("configurations", null, values);
        db.close();
        return id;
    }

    /**
     * Rewrites the configuration row whose id matches and returns the number of rows changed, so 0
     * means no row had that id and nothing was written. The id column itself is not in the values,
     * so the key never changes.
     */
    public int updateConfiguration(Configuration configuration, long id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Each value comes from the incoming configuration except for the block further down that
        // reads back the stored row.
        values.put("menu", configuration.getAppConfig().getMenu());
        values.put("notification", configuration.getAppConfig().getNotificationApp());
        values.put("notification_purchase", configuration.getAppConfig().getNotificationPurchase());
        values.put("program_guide", configuration.getAppConfig().getProgramGuideEnable());
        values.put("popular_cast", configuration.getAppConfig().getPopularAndCastEnable());
        values.put("mandatory_login", configuration.getAppConfig().getMandatoryLogin());
        values.put("login_email", configuration.getAppConfig().getLoginWithEmail());
        values.put("login_facebook", configuration.getAppConfig().getLoginWithFacebook());
        values.put("login_google", configuration.getAppConfig().getLoginWithGoogle());
        values.put("login_amazon", configuration.getAppConfig().getLoginWithAmazon());
        values.put("login_phone", configuration.getAppConfig().getLoginWithPhone());
        values.put("login_token", configuration.getAppConfig().getLoginWithToken());
        values.put("genre_show", configuration.getAppConfig().getGenreVisible());
        values.put("country_show", configuration.getAppConfig().getCountryVisible());
        values.put("number_contact", configuration.getAppConfig().getNumberPurchase());
        values.put("recaptcha_enable", configuration.getAppConfig().getRecaptchaEnable());
        values.put("anti_vpn_enable", configuration.getAppConfig().getAntiVpnEnable());
        values.put("recaptcha_site_key", configuration.getAppConfig().getRecaptchaSiteKey());
        values.put("payment_api_url", configuration.getAppConfig().getPaymentApiUrl());
        values.put("site_url", configuration.getAppConfig().getSiteUrl());
        values.put("terms_url", configuration.getAppConfig().getTermsUrl());
        values.put("dmca_url", configuration.getAppConfig().getDmcaUrl());
        values.put("discord_url", configuration.getAppConfig().getDiscordUrl());
        values.put("email_contact", configuration.getAppConfig().getEmailContact());
        values.put("intro_image_portrait", configuration.getAppConfig().getIntroImagePortrait());
        values.put("intro_image_landscape", configuration.getAppConfig().getIntroImageLandscape());
        values.put("intro_title_text", configuration.getAppConfig().getIntroTitleText());
        values.put("intro_subtitle_text", configuration.getAppConfig().getIntroSubtitleText());
        values.put("profile_range", configuration.getAppConfig().getProfileRange());
        values.put("support_url", configuration.getAppConfig().getSupportUrl());
        values.put("afiliation_label", configuration.getAppConfig().getAfiliationLabel());
        values.put("afiliation_text", configuration.getAppConfig().getAfiliationText());
        values.put("afiliation_alert", configuration.getAppConfig().getAfiliationAlert());
        values.put("afiliation_copy_message", configuration.getAppConfig().getAfiliationCopyText());
        values.put("telegram_url", configuration.getAppConfig().getTelegramUrl());
        values.put("language_allow", configuration.getAppConfig().getLanguageAllow());
        values.put("google_client_id", configuration.getAppConfig().getGoogleClientId());
        values.put("device_blocks", configuration.getAppConfig().getDeviceBlocks());
        // Stops at limit_page_episodes; from here the next seven columns are copied from the row
        // already in the database.
        values.put("limit_page_episodes", configuration.getAppConfig().getLimitPageEpisodes());
        // These fields are taken from the stored configuration, not from the given one
        values.put("user_agent", getConfiguration().getAppConfig().getUserAgent());
        // Every getConfiguration() call here runs a full SELECT over the configurations table and
        // rebuilds all four sub-config objects, so this block queries the table seven times before
        // the update; those calls also need a stored row whose AppConfig has been attached.
        values.put("verify_email", getConfiguration().getAppConfig().getVerifyEmail());
        values.put("verify_phone", getConfiguration().getAppConfig().getVerifyPhone());
        values.put("phone_verification", getConfiguration().getAppConfig().getPhoneVerification());
        values.put("domains_name", getConfiguration().getAppConfig().getDomainsNameBlock());
        values.put("domains_not_allowed", getConfiguration().getAppConfig().getDomainsNotAllowed());
        values.put("server_tester_domains", getConfiguration().getAppConfig().getServerTesterDomains());
        // From the popup settings onward the values again come from the incoming configuration.
        values.put("popup_enable", configuration.getAppConfig().getPopupEnable());
        values.put("popup_time", configuration.getAppConfig().getPopupTime());
        values.put("popup_delay", configuration.getAppConfig().getPopupDelay());
        values.put("popup_plan_ads_enable", configuration.getAppConfig().getPopupPlanAdsEnable());
        values.put("popup_plan_ads_label", configuration.getAppConfig().getPopupPlanAdsLabel());
        values.put("popup_plan_ads_text", configuration.getAppConfig().getPopupPlanAdsText());
        values.put("popup_plan_ads_button", configuration.getAppConfig().getPopupPlanAdsButton());
        values.put("popup_plan_ads_background", configuration.getAppConfig().getPopupPlanAdsBackground());
        values.put("popup_plan_plus_enable", configuration.getAppConfig().getPopupPlanPlusEnable());
        values.put("popup_plan_plus_label", configuration.getAppConfig().getPopupPlanPlusLabel());
        values.put("popup_plan_plus_text", configuration.getAppConfig().getPopupPlanPlusText());
        values.put("popup_plan_plus_button", configuration.getAppConfig().getPopupPlanPlusButton());
        values.put("popup_plan_plus_background", configuration.getAppConfig().getPopupPlanPlusBackground());
        values.put("popup_plan_premium_enable", configuration.getAppConfig().getPopupPlanPremiumEnable());
        values.put("popup_plan_premium_label", configuration.getAppConfig().getPopupPlanPremiumLabel());
        values.put("popup_plan_premium_text", configuration.getAppConfig().getPopupPlanPremiumText());
        values.put("popup_plan_premium_button", configuration.getAppConfig().getPopupPlanPremiumButton());
        values.put("popup_plan_premium_background", configuration.getAppConfig().getPopupPlanPremiumBackground());
        values.put("ads_enable", configuration.getAdsConfig().getAdsEnable());
        values.put("ad_network_name", configuration.getAdsConfig().getMobileAdsNetwork());
        values.put("admob_app_id", configuration.getAdsConfig().getAdmobAppId());
        values.put("admob_banner_id", configuration.getAdsConfig().getAdmobBannerAdsId());
        values.put("admob_interstitial_id", configuration.getAdsConfig().getAdmobInterstitialAdsId());
        values.put("admob_native_id", configuration.getAdsConfig().getAdmobNativeAdsId());
        values.put("fan_banner_id", configuration.getAdsConfig().getFanBannerAdsPlacementId());
        values.put("fan_native_id", configuration.getAdsConfig().getFanNativeAdsPlacementId());
        values.put("fan_interstitial_id", configuration.getAdsConfig().getFanInterstitialAdsPlacementId());
        values.put("startapp_id", configuration.getAdsConfig().getStartappAppId());
        values.put("startapp_developer_id", configuration.getAdsConfig().getStartappDeveloperId());
        values.put("startapp_return_ads", configuration.getAdsConfig().getStartappReturnAds());
        values.put("startapp_automatic_interstital", configuration.getAdsConfig().getStartappAutomaticInterstial());
        values.put("startapp_time_delay", configuration.getAdsConfig().getStartappTimeDelay());
        values.put("applovin_banner_id", configuration.getAdsConfig().getAppLovinBannerId());
        values.put("applovin_secondary_banner_id", configuration.getAdsConfig().getAppLovinSecondaryBannerId());
        values.put("applovin_mrec_id", configuration.getAdsConfig().getAppLovinMrecId());
        values.put("applovin_native_id", configuration.getAdsConfig().getAppLovinNativeId());
        values.put("applovin_player_id", configuration.getAdsConfig().getAppLovinPlayerId());
        values.put("applovin_others_player_id", configuration.getAdsConfig().getAppLovinOthersPlayerId());
        values.put("applovin_player_delay", configuration.getAdsConfig().getAppLovinPlayerDelay());
        values.put("applovin_reward_id", configuration.getAdsConfig().getAppLovinRewardId());
        values.put("applovin_reward_delay", configuration.getAdsConfig().getAppLovinRewardDelay());
        values.put("applovin_interstitial_id", configuration.getAdsConfig().getAppLovinInterstitialId());
        values.put("applovin_interstitial_delay", configuration.getAdsConfig().getAppLovinInterstitialDelay());
        values.put("applovin_muted", configuration.getAdsConfig().getAppLovinMuted());
        values.put("applovin_retry", configuration.getAdsConfig().getAppLovinRetry());
        values.put("applovin_switch", configuration.getAdsConfig().getAppLovinSwitch());
        values.put("ad_player", configuration.getAdsConfig().getAdPlayer());
        values.put("ironsource_key", configuration.getAdsConfig().getIronSourceKey());
        values.put("ironsource_interstitial", configuration.getAdsConfig().getIronSourceInterstitial());
        values.put("ironsource_banner", configuration.getAdsConfig().getIronSourceBanner());
        values.put("ironsource_reward", configuration.getAdsConfig().getIronSourceReward());
        values.put("ironsource_mrec", configuration.getAdsConfig().getIronSourceMrec());
        values.put("cdn_domain_main", configuration.getCdnConfig().getCdnDomainMain());
        values.put("cdn_domain_main_key", configuration.getCdnConfig().getCdnDomainMainKey());
        values.put("cdn_domain_primary", configuration.getCdnConfig().getCdnDomainPrimary());
        values.put("cdn_domain_secondary", configuration.getCdnConfig().getCdnDomainSecondary());
        values.put("cdn_app_name", configuration.getCdnConfig().getCdnAppName());
        values.put("cdn_app_version", configuration.getCdnConfig().getCdnAppVersion());
        values.put("cdn_user_agent", configuration.getCdnConfig().getCdnUserAgent());
        values.put("cdn_websocket_server", configuration.getCdnConfig().getCdnWebSocketServer());
        values.put("cdn_type", configuration.getCdnConfig().getCdnType());
        values.put("cdn_channel_select", configuration.getCdnConfig().getCdnChannelSelect());
        // Last column put; any new column added to the schema must also be added here, in
        // insertConfiguration and in getConfiguration, or it keeps its old value on update.
        values.put("payment_text_displays", configuration.getPaymentConfig().getPaymentTextDisplays());

        // The id is passed as a bound string argument, and SQLite's integer affinity on the key
        // column lets "5" match the stored integer 5.
        return db.update("configurations", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets the email-verified flag for the user rows whose user_id equals the decimal form of id;
     * for example id 42 matches user_id "42". Returns the count of updated rows, widened to long,
     * which is 0 when no row matches.
     */
    public long updateUserEmailVerify(int emailVerify, long id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_email_verify", emailVerify);
        // The given int is stored as is; getUser later reads any positive value as verified, so 1
        // means verified and 0 means not.
        return db.update("user_table", values, "user_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Same pattern as the email variant, setting the phone-verified flag for rows whose user_id
     * text equals the decimal form of id, and returning how many rows changed.
     */
    public long updateUserPhoneVerify(int phoneVerify, long id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_phone_verify", phoneVerify);
        // Matching uses the string form of id, so a user_id stored with leading zeros or extra
        // characters would not match and the method returns 0.
        return db.update("user_table", values, "user_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Runs when the garbage collector finalizes this helper, at a time the program does not
     * control, and releases any cached database connection still open.
     */
    @Override
    protected void finalize() throws Throwable
    {
        // close() on the helper shuts the cached database if it is open; the base finalize then
        // runs after.
        close();
        super.finalize();
    }

    /**
     * Deletes every plan row; callers typically run it before insertPlan so getActiveStatus sees
     * only the fresh row.
     */
    public void clearPlanTable()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // A DELETE with no WHERE clause empties the table but keeps its schema; the AUTOINCREMENT
        // counter in sqlite_sequence is not reset, so new rows continue from the old highest id.
        db.execSQL("delete from plan_table");
        db.close();
    }

    /**
     * Empties the configurations table, after which insertConfiguration can store a row with any
     * id, including the previous one.
     */
    public void clearConfigurationTable()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from configurations");
        db.close();
    }

    /**
     * Empties the download records table.
     */
    public void clearDownloadTable()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from download_table");
        db.close();
    }

    /**
     * Empties the profile table; getProfile afterwards returns only the default model.
     */
    public void clearProfileTable()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from profile_table");
        db.close();
    }

    /**
     * Empties the user table; getUser then returns a blank UserModel and getUserCount returns 0.
     */
    public void clearUserTable()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from user_table");
        db.close();
    }

    /**
     * Called by SQLiteOpenHelper only when the database file has no schema yet, and called
     * directly by onUpgrade and onDowngrade after they drop all tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // Order of creation does not matter here because no table references another; IF NOT
        // EXISTS keeps a repeated call harmless.
        sqLiteDatabase.execSQL(createConfigurationTable());
        sqLiteDatabase.execSQL(createPlanTable());
        sqLiteDatabase.execSQL(createUserTable());
        sqLiteDatabase.execSQL(createProfileTable());
        sqLiteDatabase.execSQL(createDownloadTable());
    }

    /**
     * Overridden because the base SQLiteOpenHelper throws on a downgrade; here an older version
     * number rebuilds everything instead, so local data does not survive a version rollback.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // All five tables are dropped with no data migration, so cached configuration, plan, user,
        // profile and download rows are lost.
        db.execSQL("DROP TABLE IF EXISTS configurations");
        db.execSQL("DROP TABLE IF EXISTS plan_table");
        db.execSQL("DROP TABLE IF EXISTS user_table");
        db.execSQL("DROP TABLE IF EXISTS profile_table");
        db.execSQL("DROP TABLE IF EXISTS download_table");
        // Recreates the empty schema inside the same version-change transaction the helper opened.
        onCreate(db);

        // Because the user table was just wiped, an active Firebase session is ended so the
        // signed-in state does not outlive the local user record.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
        {
            FirebaseAuth.getInstance().signOut();
            // AuthUI's sign-out also clears the identity-provider session; the returned Task's
            // listener is empty, so the outcome of this call is not acted on.
            AuthUI.getInstance().signOut(context).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                }
            });
        }

        // The boolean in file "login_status" under key "login_status" is set false, and likewise
        // for "profile_status", so the rest of the app sees neither a login nor a chosen profile
        // after the wipe.
        SharedPreferences.Editor editor = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
        editor.putBoolean("login_status", false);
        editor.apply();
        // apply queues the edit for an asynchronous disk write; commit then writes synchronously
        // and returns before this handler finishes.
        editor.commit();
        // The profile flag is reset the same way as the login flag, using a separate preferences
        // file.
        SharedPreferences.Editor profileEditor = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE).edit();
        profileEditor.putBoolean("profile_status", false);
        profileEditor.apply();
        profileEditor.commit();
    }

    /**
     * Runs when the stored version is lower than 77; it does exactly what onDowngrade does, so any
     * upgrade also discards all local data rather than migrating it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {
        // Drop order is irrelevant since no foreign keys link the tables; IF EXISTS avoids errors
        // when a table was never created.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS configurations");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS plan_table");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS user_table");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS profile_table");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS download_table");
        // Rebuilds the five empty tables with the current column set, which is how new columns
        // reach existing installs.
        onCreate(sqLiteDatabase);

        // Same sign-out as on downgrade; the current user is checked first so nothing is called
        // when nobody is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
        {
            FirebaseAuth.getInstance().signOut();
            AuthUI.getInstance().signOut(context).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                }
            });
        }

        // Both login and profile flags are cleared so the next launch starts from a logged-out,
        // no-profile state matching the empty tables.
        SharedPreferences.Editor editor = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
        editor.putBoolean("login_status", false);
        editor.apply();
        editor.commit();
        SharedPreferences.Editor profileEditor = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE).edit();
        profileEditor.putBoolean("profile_status", false);
        profileEditor.apply();
        profileEditor.commit();
    }

    /**
     * Returns the number of plan rows by running the full SELECT and asking the cursor for its
     * size; 0 means no plan has been stored.
     */
    public int getPlanCount()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM plan_table", null);
        // getCount forces the cursor to step through the whole result to count it; with the small
        // tables here that is cheap.
        int totalRow = cursor.getCount();
        cursor.close();
        return totalRow;
    }

    /**
     * Rebuilds an ActiveStatus from the plan table; with no rows it returns the object as built by
     * its no-argument constructor, and with several rows the values of the last row read.
     */
    @SuppressLint("Range")
    public ActiveStatus getActiveStatus()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        ActiveStatus status = new ActiveStatus();
        // No ORDER BY, so the winning row among several is the last one returned by SQLite's scan,
        // normally the most recently inserted.
        Cursor cursor = db.rawQuery("SELECT * FROM plan_table", null);
        if (cursor != null && cursor.moveToFirst())
        {
            // Each iteration overwrites all seven fields, so fields never mix between rows.
            while (!cursor.isAfterLast())
            {
                status.setStatus(cursor.getString(cursor.getColumnIndex("plan_status")));
                status.setPlanId(cursor.getInt(cursor.getColumnIndex("plan_id")));
                status.setPackageTitle(cursor.getString(cursor.getColumnIndex("plan_title")));
                status.setExpireDate(cursor.getString(cursor.getColumnIndex("plan_expire_date")));
                // Read as a long because plan_expire_time is an INTEGER column holding the
                // AdPolicy value stored by insertPlan.
                status.setExpireTime(cursor.getLong(cursor.getColumnIndex("plan_expire_time")));
                status.setPackageType(cursor.getString(cursor.getColumnIndex("plan_type")));
                status.setDisplays(cursor.getString(cursor.getColumnIndex("plan_displays")));
                cursor.moveToNext();
            }
        }
        // Only the cursor is closed; the database stays open for later queries through this
        // helper.
        cursor.close();
        return status;
    }

    /**
     * Row count of the configurations table, normally 0 or 1 since rows are keyed by the server
     * id; callers can use it to choose insertConfiguration or updateConfiguration.
     */
    public int getConfigurationCount()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM configurations", null);
        int totalRow = cursor.getCount();
        cursor.close();
        return totalRow;
    }

    /**
     * Reassembles a Configuration from the stored row by filling four separate sub-config objects
     * and attaching them. Every getColumnIndex name must exist in the table, otherwise getString
     * or getInt receives -1 and throws.
     */
    @SuppressLint("Range")
    public Configuration getConfiguration()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The sub-config objects are created up front but attached to the configuration only after
        // at least one row is read.
        Configuration configuration = new Configuration();
        AppConfig appConfig = new AppConfig();
        AdsConfig adsConfig = new AdsConfig();
        CdnConfig cdnConfig = new CdnConfig();
        PaymentConfig paymentConfig = new PaymentConfig();

        Cursor cursor = db.rawQuery("SELECT * FROM configurations", null);
        // On an empty table the loop and the attach step below are both skipped, so the returned
        // Configuration holds only what its constructor sets.
        if (cursor != null && cursor.moveToFirst())
        {
            // Each row overwrites every field, so with several rows the returned values all come
            // from the last one read.
            while (!cursor.isAfterLast())
            {
                appConfig.setMenu(cursor.getString(cursor.getColumnIndex("menu")));
                appConfig.setNotificationApp(cursor.getString(cursor.getColumnIndex("notification")));
                appConfig.setNotificationPurchase(cursor.getString(cursor.getColumnIndex("notification_purchase")));
                appConfig.setNumberPurchase(cursor.getString(cursor.getColumnIndex("number_contact")));
                // Integer flag columns become booleans by testing for a value above zero; for
                // example a stored 0 gives false and 1 gives true.
                appConfig.setProgramGuideEnable(cursor.getInt(cursor.getColumnIndex("program_guide")) > 0);
                appConfig.setPopularAndCastEnable(cursor.getInt(cursor.getColumnIndex("popular_cast")) > 0);
                appConfig.setMandatoryLogin(cursor.getInt(cursor.getColumnIndex("mandatory_login")) > 0);
                appConfig.setLoginWithEmail(cursor.getInt(cursor.getColumnIndex("login_email")) > 0);
                appConfig.setLoginWithFacebook(cursor.getInt(cursor.getColumnIndex("login_facebook")) > 0);
                appConfig.setLoginWithGoogle(cursor.getInt(cursor.getColumnIndex("login_google")) > 0);
                appConfig.setLoginWithAmazon(cursor.getInt(cursor.getColumnIndex("login_amazon")) > 0);
                appConfig.setLoginWithPhone(cursor.getInt(cursor.getColumnIndex("login_phone")) > 0);
                appConfig.setLoginWithToken(cursor.getInt(cursor.getColumnIndex("login_token")) > 0);
                appConfig.setGenreVisible(cursor.getInt(cursor.getColumnIndex("genre_show")) > 0);
                appConfig.setCountryVisible(cursor.getInt(cursor.getColumnIndex("country_show")) > 0);
                // recaptcha_enable is declared TEXT yet read with getInt; SQLite converts the
                // stored text to a number, so "1" reads as true and "0" or non-numeric text reads
                // as false.
                appConfig.setRecaptchaEnable(cursor.getInt(cursor.getColumnIndex("recaptcha_enable")) > 0);
                appConfig.setAntiVpnEnable(cursor.getInt(cursor.getColumnIndex("anti_vpn_enable")) > 0);
                appConfig.setRecaptchaSiteKey(cursor.getString(cursor.getColumnIndex("recaptcha_site_key")));
                appConfig.setSiteUrl(cursor.getString(cursor.getColumnIndex("site_url")));
                appConfig.setPaymentApiUrl(cursor.getString(cursor.getColumnIndex("payment_api_url")));
                appConfig.setTermsUrl(cursor.getString(cursor.getColumnIndex("terms_url")));
                appConfig.setDmcaUrl(cursor.getString(cursor.getColumnIndex("dmca_url")));
                appConfig.setDiscordUrl(cursor.getString(cursor.getColumnIndex("discord_url")));
                appConfig.setEmailContact(cursor.getString(cursor.getColumnIndex("email_contact")));
                appConfig.setIntroImagePortrait(cursor.getString(cursor.getColumnIndex("intro_image_portrait")));
                appConfig.setIntroImageLandscape(cursor.getString(cursor.getColumnIndex("intro_image_landscape")));
                appConfig.setIntroTitleText(cursor.getString(cursor.getColumnIndex("intro_title_text")));
                appConfig.setIntroSubtitleText(cursor.getString(cursor.getColumnIndex("intro_subtitle_text")));
                appConfig.setProfileRange(cursor.getString(cursor.getColumnIndex("profile_range")));
                appConfig.setSupportUrl(cursor.getString(cursor.getColumnIndex("support_url")));
                appConfig.setAfiliationLabel(cursor.getString(cursor.getColumnIndex("afiliation_label")));
                appConfig.setAfiliationText(cursor.getString(cursor.getColumnIndex("afiliation_text")));
                appConfig.setAfiliationAlert(cursor.getString(cursor.getColumnIndex("afiliation_alert")));
                appConfig.setAfiliationCopyText(cursor.getString(cursor.getColumnIndex("afiliation_copy_message")));
                appConfig.setTelegramUrl(cursor.getString(cursor.getColumnIndex("telegram_url")));
                appConfig.setLanguageAllow(cursor.getString(cursor.getColumnIndex("language_allow")));
                appConfig.setGoogleClientId(cursor.getString(cursor.getColumnIndex("google_client_id")));
                appConfig.setDeviceBlocks(cursor.getString(cursor.getColumnIndex("device_blocks")));
                appConfig.setLimitPageEpisodes(cursor.getString(cursor.getColumnIndex("limit_page_episodes")));
                // user_agent and the six fields after it are the ones updateConfiguration copies
                // back from this stored row instead of taking them from the server.
                appConfig.setUserAgent(cursor.getString(cursor.getColumnIndex("user_agent")));
                appConfig.setVerifyEmail(cursor.getInt(cursor.getColumnIndex("verify_email")) > 0);
                appConfig.setVerifyPhone(cursor.getInt(cursor.getColumnIndex("verify_phone")) > 0);
                appConfig.setPhoneVerification(cursor.getString(cursor.getColumnIndex("phone_verification")));
                appConfig.setDomainsNameBlock(cursor.getString(cursor.getColumnIndex("domains_name")));
                appConfig.setDomainsNotAllowed(cursor.getString(cursor.getColumnIndex("domains_not_allowed")));
                appConfig.setServerTesterDomains(cursor.getString(cursor.getColumnIndex("server_tester_domains")));
                appConfig.setPopupEnable(cursor.getInt(cursor.getColumnIndex("popup_enable")) > 0);
                appConfig.setPopupTime(cursor.getString(cursor.getColumnIndex("popup_time")));
                appConfig.setPopupDelay(cursor.getString(cursor.getColumnIndex("popup_delay")));
                appConfig.setPopupPlanAdsEnable(cursor.getString(cursor.getColumnIndex("popup_plan_ads_enable")));
                appConfig.setPopupPlanAdsLabel(cursor.getString(cursor.getColumnIndex("popup_plan_ads_label")));
                appConfig.setPopupPlanAdsText(cursor.getString(cursor.getColumnIndex("popup_plan_ads_text")));
                appConfig.setPopupPlanAdsButton(cursor.getString(cursor.getColumnIndex("popup_plan_ads_button")));
                appConfig.setPopupPlanAdsBackground(cursor.getString(cursor.getColumnIndex("popup_plan_ads_background")));
                appConfig.setPopupPlanPlusEnable(cursor.getString(cursor.getColumnIndex("popup_plan_plus_enable")));
                appConfig.setPopupPlanPlusLabel(cursor.getString(cursor.getColumnIndex("popup_plan_plus_label")));
                appConfig.setPopupPlanPlusText(cursor.getString(cursor.getColumnIndex("popup_plan_plus_text")));
                appConfig.setPopupPlanPlusButton(cursor.getString(cursor.getColumnIndex("popup_plan_plus_button")));
                appConfig.setPopupPlanPlusBackground(cursor.getString(cursor.getColumnIndex("popup_plan_plus_background")));
                appConfig.setPopupPlanPremiumEnable(cursor.getString(cursor.getColumnIndex("popup_plan_premium_enable")));
                appConfig.setPopupPlanPremiumLabel(cursor.getString(cursor.getColumnIndex("popup_plan_premium_label")));
                appConfig.setPopupPlanPremiumText(cursor.getString(cursor.getColumnIndex("popup_plan_premium_text")));
                appConfig.setPopupPlanPremiumButton(cursor.getString(cursor.getColumnIndex("popup_plan_premium_button")));
                appConfig.setPopupPlanPremiumBackground(cursor.getString(cursor.getColumnIndex("popup_plan_premium_background")));
                // Ads config
                adsConfig.setAdsEnable(cursor.getString(cursor.getColumnIndex("ads_enable")));
                // The ad fields are all stored as TEXT and restored with getString, so any numeric
                // meaning is left to the AdsConfig consumers.
                adsConfig.setMobileAdsNetwork(cursor.getString(cursor.getColumnIndex("ad_network_name")));
                adsConfig.setAdmobAppId(cursor.getString(cursor.getColumnIndex("admob_app_id")));
                adsConfig.setAdmobBannerAdsId(cursor.getString(cursor.getColumnIndex("admob_banner_id")));
                adsConfig.setAdmobInterstitialAdsId(cursor.getString(cursor.getColumnIndex("admob_interstitial_id")));
                adsConfig.setAdmobNativeAdsId(cursor.getString(cursor.getColumnIndex("admob_native_id")));
                adsConfig.setFanNativeAdsPlacementId(cursor.getString(cursor.getColumnIndex("fan_native_id")));
                adsConfig.setFanBannerAdsPlacementId(cursor.getString(cursor.getColumnIndex("fan_banner_id")));
                adsConfig.setFanInterstitialAdsPlacementId(cursor.getString(cursor.getColumnIndex("fan_interstitial_id")));
                adsConfig.setStartappAppId(cursor.getString(cursor.getColumnIndex("startapp_id")));
                adsConfig.setStartappDeveloperId(cursor.getString(cursor.getColumnIndex("startapp_developer_id")));
                adsConfig.setStartappReturnAds(cursor.getString(cursor.getColumnIndex("startapp_return_ads")));
                adsConfig.setStartappAutomaticInterstial(cursor.getString(cursor.getColumnIndex("startapp_automatic_interstital")));
                adsConfig.setStartappTimeDelay(cursor.getString(cursor.getColumnIndex("startapp_time_delay")));
                adsConfig.setAppLovinBannerId(cursor.getString(cursor.getColumnIndex("applovin_banner_id")));
                adsConfig.setAppLovinSecondaryBannerId(cursor.getString(cursor.getColumnIndex("applovin_secondary_banner_id")));
                adsConfig.setAppLovinMrecId(cursor.getString(cursor.getColumnIndex("applovin_mrec_id")));
                adsConfig.setAppLovinNativeId(cursor.getString(cursor.getColumnIndex("applovin_native_id")));
                adsConfig.setAppLovinPlayerId(cursor.getString(cursor.getColumnIndex("applovin_player_id")));
                adsConfig.setAppLovinOthersPlayerId(cursor.getString(cursor.getColumnIndex("applovin_others_player_id")));
                adsConfig.setAppLovinPlayerDelay(cursor.getString(cursor.getColumnIndex("applovin_player_delay")));
                adsConfig.setAppLovinRewardId(cursor.getString(cursor.getColumnIndex("applovin_reward_id")));
                adsConfig.setAppLovinRewardDelay(cursor.getString(cursor.getColumnIndex("applovin_reward_delay")));
                adsConfig.setAppLovinInterstitialId(cursor.getString(cursor.getColumnIndex("applovin_interstitial_id")));
                adsConfig.setAppLovinInterstitialDelay(cursor.getString(cursor.getColumnIndex("applovin_interstitial_delay")));
                adsConfig.setAppLovinMuted(cursor.getString(cursor.getColumnIndex("applovin_muted")));
                adsConfig.setAppLovinRetry(cursor.getString(cursor.getColumnIndex("applovin_retry")));
                adsConfig.setAppLovinSwitch(cursor.getString(cursor.getColumnIndex("applovin_switch")));
                adsConfig.setAdPlayer(cursor.getString(cursor.getColumnIndex("ad_player")));
                adsConfig.setIronSourceKey(cursor.getString(cursor.getColumnIndex("ironsource_key")));
                adsConfig.setIronSourceInterstitial(cursor.getString(cursor.getColumnIndex("ironsource_interstitial")));
                adsConfig.setIronSourceBanner(cursor.getString(cursor.getColumnIndex("ironsource_banner")));
                adsConfig.setIronSourceReward(cursor.getString(cursor.getColumnIndex("ironsource_reward")));
                adsConfig.setIronSourceMrec(cursor.getString(cursor.getColumnIndex("ironsource_mrec")));
                //CDN config
                cdnConfig.setCdnDomainMain(cursor.getString(cursor.getColumnIndex("cdn_domain_main")));
                cdnConfig.setCdnDomainMainKey(cursor.getString(cursor.getColumnIndex("cdn_domain_main_key")));
                cdnConfig.setCdnDomainPrimary(cursor.getString(cursor.getColumnIndex("cdn_domain_primary")));
                cdnConfig.setCdnDomainSecondary(cursor.getString(cursor.getColumnIndex("cdn_domain_secondary")));
                cdnConfig.setCdnAppName(cursor.getString(cursor.getColumnIndex("cdn_app_name")));
                cdnConfig.setCdnAppVersion(cursor.getString(cursor.getColumnIndex("cdn_app_version")));
                cdnConfig.setCdnUserAgent(cursor.getString(cursor.getColumnIndex("cdn_user_agent")));
                cdnConfig.setCdnWebSocketServer(cursor.getString(cursor.getColumnIndex("cdn_websocket_server")));
                cdnConfig.setCdnType(cursor.getString(cursor.getColumnIndex("cdn_type")));
                cdnConfig.setCdnChannelSelect(cursor.getString(cursor.getColumnIndex("cdn_channel_select")));
                // Payment config
                paymentConfig.setPaymentTextDisplays(cursor.getString(cursor.getColumnIndex("payment_text_displays")));
                cursor.moveToNext();
            }
            // Attaching after the loop means all four parts reference the objects filled from the
            // final row.
            configuration.setAppConfig(appConfig);
            configuration.setAdsConfig(adsConfig);
            configuration.setCdnConfig(cdnConfig);
            configuration.setPaymentConfig(paymentConfig);
        }
        // The cursor is closed; the returned objects hold copies of the column values and stay
        // valid after it closes.
        cursor.close();
        return configuration;
    }

    /**
     * Rebuilds a UserModel from user_table; on an empty table the returned model is freshly
     * constructed with no stored values, and with several rows the last row read wins.
     */
    @SuppressLint("Range")
    public UserModel getUser()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Created before the query so the method never returns null, even when no user is stored.
        UserModel userModel = new UserModel();
        Cursor cursor = db.rawQuery("SELECT * FROM user_table", null);
        // moveToFirst fails on an empty result, leaving the blank model to be returned.
        if (cursor != null && cursor.moveToFirst())
        {
            while (!cursor.isAfterLast())
            {
                userModel.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                userModel.setName(cursor.getString(cursor.getColumnIndex("user_name")));
                userModel.setEmail(cursor.getString(cursor.getColumnIndex("user_email")));
                // Verification flags are restored as booleans from their integers, matching the
                // values written by updateUserEmailVerify and updateUserPhoneVerify; any positive
                // value counts as verified.
                userModel.setEmailVerify(cursor.getInt(cursor.getColumnIndex("user_email_verify")) > 0);
                userModel.setPhone(cursor.getString(cursor.getColumnIndex("user_phone")));
                userModel.setPhoneVerify(cursor.getInt(cursor.getColumnIndex("user_phone_verify")) > 0);
                userModel.setImageUrl(cursor.getString(cursor.getColumnIndex("user_profile_image")));
                userModel.setToken(cursor.getString(cursor.getColumnIndex("user_token")));
                userModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                userModel.setDate(cursor.getString(cursor.getColumnIndex("user_date")));
                userModel.setReferenceCode(cursor.getString(cursor.getColumnIndex("user_reference_code")));
                // Advancing past the last row makes isAfterLast true and ends the loop.
                cursor.moveToNext();
            }
        }
        cursor.close();
        return userModel;
    }

    /**
     * Returns how many user rows exist; 0 after clearUserTable or after a version change wiped the
     * tables.
     */
    public int getUserCount()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM user_table", null);
        // Counts by materializing the full SELECT result, like the plan and configuration
        // counters.
        int totalRow = cursor.getCount();
        cursor.close();
        return totalRow;
    }
}
