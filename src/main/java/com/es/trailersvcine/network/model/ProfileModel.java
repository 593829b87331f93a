package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

import java.io.Serializable;

/**
 * Serializable, with no no-argument constructor, so every instance is built with an explicit
 * create flag.
 */
public class ProfileModel implements Serializable {
    /**
     * Field initializers run before this body, so the argument always overrides the false default
     * on CreateProfile.
     */
    public ProfileModel(boolean create) {
        CreateProfile = create;
    }

    /**
     * Unlike the other fields, this one carries no annotations. It is boxed, so the setter can
     * store null; read it through the getter, which turns null into false.
     */
    private Boolean CreateProfile = false;
    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("profile_share_token")
    private String profileShareToken;

    @a_2
    @c_2("profile_share_id")
    private String profileShareId;

    @a_2
    @c_2("profile_user_id")
    private String profileUserId;

    @a_2
    @c_2("profile_email_share")
    private String profileEmailShare;

    @a_2
    @c_2("profile_photo")
    private String ProfilePhoto;

    /**
     * Boxed and with no default, so it stays null until set. Unboxing that null throws a
     * NullPointerException.
     */
    @a_2
    @c_2("profile_type")
    private Boolean ProfileType;

    @a_2
    @c_2("profile_name")
    private String ProfileName;

    @a_2
    @c_2("profile_id")
    private String ProfileId;

    @a_2
    @c_2("profile_photo_id")
    private String ProfilePhotoId;

    public Boolean getCreateProfile() {
        // Null becomes false so callers can unbox the result without a NullPointerException.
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
