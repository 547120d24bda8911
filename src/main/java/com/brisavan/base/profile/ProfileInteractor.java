package com.brisavan.base.profile;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Profile network calls; each reports through the given listener.
 */
public interface ProfileInteractor {
    /**
     * Each call starts an asynchronous request; showProgress decides whether onShowProgress is
     * sent before it starts.
     */
    void getIsUserEditable(Context context, boolean showProgress, ProfileFinishListener listener);

    void getCityListing(Context context, boolean showProgress, ProfileFinishListener listener);

    /**
     * Loads the user and replaces the cached user model before reporting success.
     */
    void getUserDetails(Context context, UUID userId, boolean showProgress, ProfileFinishListener listener);

    /**
     * jsonObject carries only the fields to change.
     */
    void updateUserDetails(Context context, UUID userId, JSONObject jsonObject, boolean showProgress, ProfileFinishListener listener);

    void getNotificationStatus(Context context, boolean showProgress, UUID userId, ProfileFinishListener listener);

    /**
     * Takes the usermetaauth record id, not the user id used by getNotificationStatus.
     */
    void updateNotificationStatus(Context context, boolean showProgress, UUID userMetaAuthId, boolean isEnabled, ProfileFinishListener listener);

    /**
     * imagePath is a local file path; the file is uploaded and its stored name is then written to
     * the user.
     */
    void uploadProfileImage(Context context, String imagePath, boolean showProgress, ProfileFinishListener listener);
}
