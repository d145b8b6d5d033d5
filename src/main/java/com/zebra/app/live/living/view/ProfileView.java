/*
 * Receives user profiles: a list with a return code, or one profile.
 */
package com.zebra.app.live.living.view;

import com.tencent.TIMUserProfile;

import java.util.List;

public interface ProfileView {

    void updateUserInfo(int retCode, List<TIMUserProfile> timUserProfiles);

    void updateProfileInfo(TIMUserProfile timUserProfile);
}
