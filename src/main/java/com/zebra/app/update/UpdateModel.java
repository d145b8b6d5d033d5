/*
 * Holds the backend's reply about an app upgrade. The request parameters are built from the
 * running version's name. The decoded reply gives a detail record that tells whether a newer
 * version exists, whether it must be installed, what changed and where to download it.
 */
package com.zebra.app.update;

import com.zebra.app.http.BaseModel;
import com.zebra.app.http.ParamBuilder;

import java.util.Map;

/**
 * Upgrade information for the running version.
 */
public class UpdateModel extends BaseModel {
    private DetailBean detail;

    /**
     * Builds the request's parameter map with versionName as its only key.
     */
    public static Map<String, String> getParams(String versionName) {
        return ParamBuilder.create().add("versionName", versionName).generate();
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int id;
        private boolean forceUpgrade;
        private boolean hasNewVersion;
        private String upgradeContent;
        private String downloadUrl;

        public int getId() {
            return id;
        }

        public boolean isForceUpgrade() {
            return forceUpgrade;
        }

        public boolean hasNewVersion() {
            return hasNewVersion;
        }

        public String getUpgradeContent() {
            return upgradeContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
