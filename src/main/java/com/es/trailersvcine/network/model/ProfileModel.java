/*
 * Holds one profile record as Gson reads it from JSON, plus a local CreateProfile flag set through
 * the constructor. Each exposed field maps one snake_case JSON key to a getter and setter pair
 * with no checks. Serializable lets the whole object travel by Java serialization.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileModel implements Serializable {
    /**
     * This is the only constructor, so the class has no no-args constructor. CreateProfile's
     * initializer runs first and is then overwritten by create.
     */
    public ProfileModel(boolean create) {
        CreateProfile = create;
    }

    private Boolean CreateProfile = false;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("profile_share_token")
    private String profileShareToken;

    @Expose
    @SerializedName("profile_share_id")
    private String profileShareId;

    @Expose
    @SerializedName("profile_user_id")
    private String profileUserId;

    @Expose
    @SerializedName("profile_email_share")
    private String profileEmailShare;

    @Expose
    @SerializedName("profile_photo")
    private String ProfilePhoto;

    /**
     * Boxed and nullable: a missing profile_type key leaves it null, and getProfileType returns
     * that null as is.
     */
    @Expose
    @SerializedName("profile_type")
    private Boolean ProfileType;

    @Expose
    @SerializedName("profile_name")
    private String ProfileName;

    @Expose
    @SerializedName("profile_id")
    private String ProfileId;

    @Expose
    @SerializedName("profile_photo_id")
    private String ProfilePhotoId;

    /**
     * Maps null to false, so callers can unbox the result even after setCreateProfile(null), or
     * when Gson built the object without running the field initializer.
     */
    public Boolean getCreateProfile() {
        return CreateProfile == null ? false : CreateProfile;
    }

    public void setCreateProfile(Boolean createProfile) {
        CreateProfile = createProfile;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProfileShareToken() {
        return profileShareToken;
    }

    public void setProfileShareToken(String profileShareToken) {
        this.profileShareToken = profileShareToken;
    }

    public String getProfileShareId() {
        return profileShareId;
    }

    public void setProfileShareId(String profileShareId) {
        this.profileShareId = profileShareId;
    }

    public String getProfileUserId() {
        return profileUserId;
    }

    public void setProfileUserId(String profileUserId) {
        this.profileUserId = profileUserId;
    }

    public String getProfileEmailShare() {
        return profileEmailShare;
    }

    public void setProfileEmailShare(String profileEmailShare) {
        this.profileEmailShare = profileEmailShare;
    }

    public String getProfilePhoto() {
        return ProfilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        ProfilePhoto = profilePhoto;
    }

    /**
     * Unlike getCreateProfile, this getter has no default, so unboxing a null result into a
     * boolean throws NullPointerException.
     */
    public Boolean getProfileType() {
        return ProfileType;
    }

    public void setProfileType(Boolean profileType) {
        ProfileType = profileType;
    }

    public String getProfileName() {
        return ProfileName;
    }

    public void setProfileName(String profileName) {
        ProfileName = profileName;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    public String getProfilePhotoId() {
        return ProfilePhotoId;
    }

    public void setProfilePhotoId(String profilePhotoId) {
        ProfilePhotoId = profilePhotoId;
    }
}
