/*
 * Gson model of the version-check reply: a status and the latest version name, both read-only
 * strings.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest version name of the app (Json/GetAppVersion).
 */
public class VersionResponse {
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("VersionName")
    private String versionName;

    public String getStatus() {
        return status;
    }

    public String getVersionName() {
        return versionName;
    }
}
