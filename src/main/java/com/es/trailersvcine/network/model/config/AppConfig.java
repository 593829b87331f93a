/*
 * Holds the app settings that Gson reads from a JSON object, mapping each snake_case key named in
 * @SerializedName onto a camelCase field. Every field carries @Expose, so the mapping still holds
 * when the Gson instance is built to skip unexposed fields. The class has no logic. Gson writes
 * the fields directly by reflection, and the getters and setters only read and overwrite them, so
 * any parsing, defaulting or checking is left to whoever consumes the object. A key missing from
 * the JSON, or sent as JSON null, leaves its field null.
 */
package com.es.trailersvcine.network.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument one. If a
 * constructor with parameters is ever added, keep a no-argument one beside it so instances are
 * still built through a constructor.
 */
public class AppConfig {
    /**
     * All String fields accept a JSON string, number or boolean, which Gson stores as text. A JSON
     * array or object under one of these keys makes the whole parse fail, not just this field. No
     * URL format is checked, so an empty or malformed link reaches callers unchanged.
     */
    @Expose
    @SerializedName("site_url")
    private String siteUrl;
    @Expose
    @SerializedName("support_url")
    private String supportUrl;
    @Expose
    @SerializedName("discord_url")
    private String discordUrl;
    @Expose
    @SerializedName("telegram_url")
    private String telegramUrl;
    /**
     * The menu is kept as a single string rather than a structured list, so any splitting or
     * decoding of it happens outside this class.
     */
    @Expose
    @SerializedName("menu")
    private String menu;
    /**
     * The allowed languages come as one string; turning them into a list or set is left to
     * callers.
     */
    @Expose
    @SerializedName("language_allow")
    private String languageAllow;
    /**
     * The name suggests a count, but the type is String. A JSON number such as 20 is stored as the
     * text "20", so callers must parse it and handle empty or non-numeric text, which
     * Integer.parseInt rejects with NumberFormatException.
     */
    @Expose
    @SerializedName("number_purchase")
    private String numberPurchase;
    /**
     * This is text like numberPurchase, so the same parsing rule applies before it can be used as
     * a page size.
     */
    @Expose
    @SerializedName("limit_page_episodes")
    private String limitPageEpisodes;
    /**
     * This is a boxed Boolean with three states: true, false and null when the key is absent.
     * Writing `if (getPopupEnable())` unboxes it and throws NullPointerException on null;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @Expose
    @SerializedName("popup_enable")
    private Boolean popupEnable;
    /**
     * The delay and the time are text, and nothing here fixes their unit or range.
     */
    @Expose
    @SerializedName("popup_delay")
    private String popupDelay;
    @Expose
    @SerializedName("popup_time")
    private String popupTime;
    /**
     * Unlike popupEnable, this flag is a String. A JSON true arrives as "true", so callers compare
     * text instead of testing a boolean, and any other spelling sent by the server stays as sent.
     */
    @Expose
    @SerializedName("popup_indication_enable")
    private String popupIndicationEnable;
    @Expose
    @SerializedName("popup_indication_text")
    private String popupIndicationText;
    /**
     * The plus, ads and premium plans each use the same five keys, in the same order: enable,
     * background, label, text and button. Each enable flag is text, like popupIndicationEnable.
     * Adding a plan means adding another five fields with matching getters and setters.
     */
    @Expose
    @SerializedName("popup_plan_plus_enable")
    private String popupPlanPlusEnable;
    @Expose
    @SerializedName("popup_plan_plus_background")
    private String popupPlanPlusBackground;
    @Expose
    @SerializedName("popup_plan_plus_label")
    private String popupPlanPlusLabel;
    @Expose
    @SerializedName("popup_plan_plus_text")
    private String popupPlanPlusText;
    @Expose
    @SerializedName("popup_plan_plus_button")
    private String popupPlanPlusButton;
    @Expose
    @SerializedName("popup_plan_ads_enable")
    private String popupPlanAdsEnable;
    @Expose
    @SerializedName("popup_plan_ads_background")
    private String popupPlanAdsBackground;
    @Expose
    @SerializedName("popup_plan_ads_label")
    private String popupPlanAdsLabel;
    @Expose
    @SerializedName("popup_plan_ads_text")
    private String popupPlanAdsText;
    @Expose
    @SerializedName("popup_plan_ads_button")
    private String popupPlanAdsButton;
    @Expose
    @SerializedName("popup_plan_premium_enable")
    private String popupPlanPremiumEnable;
    @Expose
    @SerializedName("popup_plan_premium_background")
    private String popupPlanPremiumBackground;
    @Expose
    @SerializedName("popup_plan_premium_label")
    private String popupPlanPremiumLabel;
    @Expose
    @SerializedName("popup_plan_premium_text")
    private String popupPlanPremiumText;
    @Expose
    @SerializedName("popup_plan_premium_button")
    private String popupPlanPremiumButton;
    /**
     * The intro screen keeps separate landscape and portrait image values plus a title and
     * subtitle. Each may be null on its own, since nothing checks that they arrive together.
     */
    @Expose
    @SerializedName("intro_image_landscape")
    private String introImageLandscape;
    @Expose
    @SerializedName("intro_image_portrait")
    private String introImagePortrait;
    @Expose
    @SerializedName("intro_subtitle_text")
    private String introSubtitleText;
    @Expose
    @SerializedName("intro_title_text")
    private String introTitleText;
    /**
     * The JSON key is "notification", while the field is named notificationApp. Only the
     * annotation value ties the two together. Renaming the field is safe, but changing the string
     * stops the field from being filled.
     */
    @Expose
    @SerializedName("notification")
    private String notificationApp;
    @Expose
    @SerializedName("notification_purchase")
    private String notificationPurchase;
    /**
     * Both domain settings arrive as single strings. Any splitting into individual domains, and
     * any matching against them, happens outside this class.
     */
    @Expose
    @SerializedName("domains_name_block")
    private String domainsNameBlock;
    @Expose
    @SerializedName("domains_not_allowed")
    private String domainsNotAllowed;
    /**
     * The contact email and the DMCA, terms and payment URLs are stored exactly as received, with
     * no format check.
     */
    @Expose
    @SerializedName("email_contact")
    private String emailContact;
    @Expose
    @SerializedName("dmca_url")
    private String dmcaUrl;
    @Expose
    @SerializedName("terms_url")
    private String termsUrl;
    @Expose
    @SerializedName("payment_api_url")
    private String paymentApiUrl;
    /**
     * The Google client id is passed through as text, with no presence check.
     */
    @Expose
    @SerializedName("google_client_id")
    private String googleClientId;
    /**
     * recaptchaEnable and recaptchaSiteKey are independent fields. A true flag can come with a
     * null or empty key, since nothing here checks the pair.
     */
    @Expose
    @SerializedName("recaptcha_enable")
    private Boolean recaptchaEnable;
    @Expose
    @SerializedName("recaptcha_site_key")
    private String recaptchaSiteKey;
    /**
     * The country and genre visibility flags are boxed and can be null, so they need the same
     * null-safe test as popupEnable.
     */
    @Expose
    @SerializedName("country_visible")
    private Boolean countryVisible;
    @Expose
    @SerializedName("genre_visible")
    private Boolean genreVisible;
    /**
     * The profile range is text, so any bounds it encodes have to be parsed by the caller.
     */
    @Expose
    @SerializedName("profile_range")
    private String profileRange;
    /**
     * This flag is boxed, so a missing key gives null rather than false.
     */
    @Expose
    @SerializedName("anti_vpn_enable")
    private Boolean antiVpnEnable;
    /**
     * The device blocks arrive as one string, and any list structure inside it is parsed
     * elsewhere.
     */
    @Expose
    @SerializedName("device_blocks")
    private String deviceBlocks;
    /**
     * mandatoryLogin and the six login_with_* flags after it are independent boxed Booleans. All
     * six methods can be false or null together, and nothing here requires at least one to be on.
     */
    @Expose
    @SerializedName("mandatory_login")
    private Boolean mandatoryLogin;
    @Expose
    @SerializedName("login_with_email")
    private Boolean loginWithEmail;
    @Expose
    @SerializedName("login_with_phone")
    private Boolean loginWithPhone;
    @Expose
    @SerializedName("login_with_token")
    private Boolean loginWithToken;
    @Expose
    @SerializedName("login_with_google")
    private Boolean loginWithGoogle;
    @Expose
    @SerializedName("login_with_amazon")
    private Boolean loginWithAmazon;
    @Expose
    @SerializedName("login_with_facebook")
    private Boolean loginWithFacebook;
    @Expose
    @SerializedName("program_guide_enable")
    private Boolean programGuideEnable;
    @Expose
    @SerializedName("popular_and_cast_enable")
    private Boolean popularAndCastEnable;
    /**
     * This user agent is separate from CdnConfig's cdn_user_agent. The two come from different
     * keys and can differ.
     */
    @Expose
    @SerializedName("user_agent")
    private String userAgent;
    /**
     * verifyEmail and verifyPhone are booleans, but phoneVerification is a separate text key.
     * Nothing links it to the verifyPhone flag.
     */
    @Expose
    @SerializedName("verify_email")
    private Boolean verifyEmail;
    @Expose
    @SerializedName("verify_phone")
    private Boolean verifyPhone;
    @Expose
    @SerializedName("phone_verification")
    private String phoneVerification;
    /**
     * The server tester domains are kept as one string.
     */
    @Expose
    @SerializedName("server_tester_domains")
    private String serverTesterDomains;
    /**
     * This id is kept as received text.
     */
    @Expose
    @SerializedName("libra_publish_id")
    private String libraPublishId;
    @Expose
    @SerializedName("afiliation_alert")
    private String afiliationAlert;
    @Expose
    @SerializedName("afiliation_label")
    private String afiliationLabel;
    @Expose
    @SerializedName("afiliation_text")
    private String afiliationText;
    @Expose
    @SerializedName("afiliation_copy_text")
    private String afiliationCopyText;

    /**
     * Each getter returns the stored reference as it is, with no default. Any of them can return
     * null when its key was absent.
     */
    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getDiscordUrl() {
        return discordUrl;
    }

    public String getTelegramUrl() {
        return telegramUrl;
    }

    public String getMenu() {
        return menu;
    }

    public String getLanguageAllow() {
        return languageAllow;
    }

    public String getNumberPurchase() {
        return numberPurchase;
    }

    public String getLimitPageEpisodes() {
        return limitPageEpisodes;
    }

    /**
     * This returns a Boolean rather than a boolean, so callers receive null for a missing key
     * instead of false.
     */
    public Boolean getPopupEnable() {
        return popupEnable;
    }

    public String getPopupDelay() {
        return popupDelay;
    }

    public String getPopupTime() {
        return popupTime;
    }

    /**
     * This returns the raw text of the flag, not a parsed boolean.
     */
    public String getPopupIndicationEnable() {
        return popupIndicationEnable;
    }

    public String getPopupIndicationText() {
        return popupIndicationText;
    }

    public String getPopupPlanPlusEnable() {
        return popupPlanPlusEnable;
    }

    public String getPopupPlanPlusBackground() {
        return popupPlanPlusBackground;
    }

    public String getPopupPlanPlusLabel() {
        return popupPlanPlusLabel;
    }

    public String getPopupPlanPlusText() {
        return popupPlanPlusText;
    }

    public String getPopupPlanPlusButton() {
        return popupPlanPlusButton;
    }

    public String getPopupPlanAdsEnable() {
        return popupPlanAdsEnable;
    }

    public String getPopupPlanAdsBackground() {
        return popupPlanAdsBackground;
    }

    public String getPopupPlanAdsLabel() {
        return popupPlanAdsLabel;
    }

    public String getPopupPlanAdsText() {
        return popupPlanAdsText;
    }

    public String getPopupPlanAdsButton() {
        return popupPlanAdsButton;
    }

    public String getPopupPlanPremiumEnable() {
        return popupPlanPremiumEnable;
    }

    public String getPopupPlanPremiumBackground() {
        return popupPlanPremiumBackground;
    }

    public String getPopupPlanPremiumLabel() {
        return popupPlanPremiumLabel;
    }

    public String getPopupPlanPremiumText() {
        return popupPlanPremiumText;
    }

    public String getPopupPlanPremiumButton() {
        return popupPlanPremiumButton;
    }

    public String getIntroImageLandscape() {
        return introImageLandscape;
    }

    public String getIntroImagePortrait() {
        return introImagePortrait;
    }

    public String getIntroSubtitleText() {
        return introSubtitleText;
    }

    public String getIntroTitleText() {
        return introTitleText;
    }

    /**
     * This reads the value that came from the "notification" key.
     */
    public String getNotificationApp() {
        return notificationApp;
    }

    public String getNotificationPurchase() {
        return notificationPurchase;
    }

    public String getDomainsNameBlock() {
        return domainsNameBlock;
    }

    public String getDomainsNotAllowed() {
        return domainsNotAllowed;
    }

    public String getEmailContact() {
        return emailContact;
    }

    public String getDmcaUrl() {
        return dmcaUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPaymentApiUrl() {
        return paymentApiUrl;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    /**
     * This can return null. It may also return true while getRecaptchaSiteKey returns null or
     * empty.
     */
    public Boolean getRecaptchaEnable() {
        return recaptchaEnable;
    }

    public String getRecaptchaSiteKey() {
        return recaptchaSiteKey;
    }

    public Boolean getCountryVisible() {
        return countryVisible;
    }

    public Boolean getGenreVisible() {
        return genreVisible;
    }

    public String getProfileRange() {
        return profileRange;
    }

    public Boolean getAntiVpnEnable() {
        return antiVpnEnable;
    }

    public String getDeviceBlocks() {
        return deviceBlocks;
    }

    /**
     * A null here means the key was absent. Unboxing it directly throws NullPointerException.
     */
    public Boolean getMandatoryLogin() {
        return mandatoryLogin;
    }

    public Boolean getLoginWithEmail() {
        return loginWithEmail;
    }

    public Boolean getLoginWithPhone() {
        return loginWithPhone;
    }

    public Boolean getLoginWithToken() {
        return loginWithToken;
    }

    public Boolean getLoginWithGoogle() {
        return loginWithGoogle;
    }

    public Boolean getLoginWithAmazon() {
        return loginWithAmazon;
    }

    public Boolean getLoginWithFacebook() {
        return loginWithFacebook;
    }

    public Boolean getProgramGuideEnable() {
        return programGuideEnable;
    }

    public Boolean getPopularAndCastEnable() {
        return popularAndCastEnable;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Boolean getVerifyEmail() {
        return verifyEmail;
    }

    public Boolean getVerifyPhone() {
        return verifyPhone;
    }

    public String getPhoneVerification() {
        return phoneVerification;
    }

    public String getServerTesterDomains() {
        return serverTesterDomains;
    }

    public String getLibraPublishId() {
        return libraPublishId;
    }

    public String getAfiliationAlert() {
        return afiliationAlert;
    }

    public String getAfiliationLabel() {
        return afiliationLabel;
    }

    public String getAfiliationText() {
        return afiliationText;
    }

    public String getAfiliationCopyText() {
        return afiliationCopyText;
    }

    /**
     * The setters only overwrite their field and perform no check. Gson does not call them while
     * deserializing, since it sets fields directly, so changes made here are not reached by Gson's
     * reading path.
     */
    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setDiscordUrl(String discordUrl) {
        this.discordUrl = discordUrl;
    }

    public void setTelegramUrl(String telegramUrl) {
        this.telegramUrl = telegramUrl;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setLanguageAllow(String languageAllow) {
        this.languageAllow = languageAllow;
    }

    public void setNumberPurchase(String numberPurchase) {
        this.numberPurchase = numberPurchase;
    }

    public void setLimitPageEpisodes(String limitPageEpisodes) {
        this.limitPageEpisodes = limitPageEpisodes;
    }

    /**
     * Passing null restores the same state as a JSON object that lacks popup_enable.
     */
    public void setPopupEnable(Boolean popupEnable) {
        this.popupEnable = popupEnable;
    }

    public void setPopupDelay(String popupDelay) {
        this.popupDelay = popupDelay;
    }

    public void setPopupTime(String popupTime) {
        this.popupTime = popupTime;
    }

    public void setPopupIndicationEnable(String popupIndicationEnable) {
        this.popupIndicationEnable = popupIndicationEnable;
    }

    public void setPopupIndicationText(String popupIndicationText) {
        this.popupIndicationText = popupIndicationText;
    }

    public void setPopupPlanPlusEnable(String popupPlanPlusEnable) {
        this.popupPlanPlusEnable = popupPlanPlusEnable;
    }

    public void setPopupPlanPlusBackground(String popupPlanPlusBackground) {
        this.popupPlanPlusBackground = popupPlanPlusBackground;
    }

    public void setPopupPlanPlusLabel(String popupPlanPlusLabel) {
        this.popupPlanPlusLabel = popupPlanPlusLabel;
    }

    public void setPopupPlanPlusText(String popupPlanPlusText) {
        this.popupPlanPlusText = popupPlanPlusText;
    }

    public void setPopupPlanPlusButton(String popupPlanPlusButton) {
        this.popupPlanPlusButton = popupPlanPlusButton;
    }

    public void setPopupPlanAdsEnable(String popupPlanAdsEnable) {
        this.popupPlanAdsEnable = popupPlanAdsEnable;
    }

    public void setPopupPlanAdsBackground(String popupPlanAdsBackground) {
        this.popupPlanAdsBackground = popupPlanAdsBackground;
    }

    public void setPopupPlanAdsLabel(String popupPlanAdsLabel) {
        this.popupPlanAdsLabel = popupPlanAdsLabel;
    }

    public void setPopupPlanAdsText(String popupPlanAdsText) {
        this.popupPlanAdsText = popupPlanAdsText;
    }

    public void setPopupPlanAdsButton(String popupPlanAdsButton) {
        this.popupPlanAdsButton = popupPlanAdsButton;
    }

    public void setPopupPlanPremiumEnable(String popupPlanPremiumEnable) {
        this.popupPlanPremiumEnable = popupPlanPremiumEnable;
    }

    public void setPopupPlanPremiumBackground(String popupPlanPremiumBackground) {
        this.popupPlanPremiumBackground = popupPlanPremiumBackground;
    }

    public void setPopupPlanPremiumLabel(String popupPlanPremiumLabel) {
        this.popupPlanPremiumLabel = popupPlanPremiumLabel;
    }

    public void setPopupPlanPremiumText(String popupPlanPremiumText) {
        this.popupPlanPremiumText = popupPlanPremiumText;
    }

    public void setPopupPlanPremiumButton(String popupPlanPremiumButton) {
        this.popupPlanPremiumButton = popupPlanPremiumButton;
    }

    public void setIntroImageLandscape(String introImageLandscape) {
        this.introImageLandscape = introImageLandscape;
    }

    public void setIntroImagePortrait(String introImagePortrait) {
        this.introImagePortrait = introImagePortrait;
    }

    public void setIntroSubtitleText(String introSubtitleText) {
        this.introSubtitleText = introSubtitleText;
    }

    public void setIntroTitleText(String introTitleText) {
        this.introTitleText = introTitleText;
    }

    /**
     * If this object is serialized back with Gson, the value is written under the "notification"
     * key, not under a name derived from the field.
     */
    public void setNotificationApp(String notificationApp) {
        this.notificationApp = notificationApp;
    }

    public void setNotificationPurchase(String notificationPurchase) {
        this.notificationPurchase = notificationPurchase;
    }

    public void setDomainsNameBlock(String domainsNameBlock) {
        this.domainsNameBlock = domainsNameBlock;
    }

    public void setDomainsNotAllowed(String domainsNotAllowed) {
        this.domainsNotAllowed = domainsNotAllowed;
    }

    public void setEmailContact(String emailContact) {
        this.emailContact = emailContact;
    }

    public void setDmcaUrl(String dmcaUrl) {
        this.dmcaUrl = dmcaUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public void setPaymentApiUrl(String paymentApiUrl) {
        this.paymentApiUrl = paymentApiUrl;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public void setRecaptchaEnable(Boolean recaptchaEnable) {
        this.recaptchaEnable = recaptchaEnable;
    }

    public void setRecaptchaSiteKey(String recaptchaSiteKey) {
        this.recaptchaSiteKey = recaptchaSiteKey;
    }

    public void setCountryVisible(Boolean countryVisible) {
        this.countryVisible = countryVisible;
    }

    public void setGenreVisible(Boolean genreVisible) {
        this.genreVisible = genreVisible;
    }

    public void setProfileRange(String profileRange) {
        this.profileRange = profileRange;
    }

    public void setAntiVpnEnable(Boolean antiVpnEnable) {
        this.antiVpnEnable = antiVpnEnable;
    }

    public void setDeviceBlocks(String deviceBlocks) {
        this.deviceBlocks = deviceBlocks;
    }

    public void setMandatoryLogin(Boolean mandatoryLogin) {
        this.mandatoryLogin = mandatoryLogin;
    }

    public void setLoginWithEmail(Boolean loginWithEmail) {
        this.loginWithEmail = loginWithEmail;
    }

    public void setLoginWithPhone(Boolean loginWithPhone) {
        this.loginWithPhone = loginWithPhone;
    }

    public void setLoginWithToken(Boolean loginWithToken) {
        this.loginWithToken = loginWithToken;
    }

    public void setLoginWithGoogle(Boolean loginWithGoogle) {
        this.loginWithGoogle = loginWithGoogle;
    }

    public void setLoginWithAmazon(Boolean loginWithAmazon) {
        this.loginWithAmazon = loginWithAmazon;
    }

    public void setLoginWithFacebook(Boolean loginWithFacebook) {
        this.loginWithFacebook = loginWithFacebook;
    }

    public void setProgramGuideEnable(Boolean programGuideEnable) {
        this.programGuideEnable = programGuideEnable;
    }

    public void setPopularAndCastEnable(Boolean popularAndCastEnable) {
        this.popularAndCastEnable = popularAndCastEnable;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVerifyEmail(Boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    public void setVerifyPhone(Boolean verifyPhone) {
        this.verifyPhone = verifyPhone;
    }

    public void setPhoneVerification(String phoneVerification) {
        this.phoneVerification = phoneVerification;
    }

    public void setServerTesterDomains(String serverTesterDomains) {
        this.serverTesterDomains = serverTesterDomains;
    }

    public void setLibraPublishId(String libraPublishId) {
        this.libraPublishId = libraPublishId;
    }

    public void setAfiliationAlert(String afiliationAlert) {
        this.afiliationAlert = afiliationAlert;
    }

    public void setAfiliationLabel(String afiliationLabel) {
        this.afiliationLabel = afiliationLabel;
    }

    public void setAfiliationText(String afiliationText) {
        this.afiliationText = afiliationText;
    }

    /**
     * A null argument is stored as is. With Gson's default settings, null fields are left out when
     * serializing, so a value cleared here disappears from any JSON written from this object.
     */
    public void setAfiliationCopyText(String afiliationCopyText) {
        this.afiliationCopyText = afiliationCopyText;
    }
}
