/*
 * Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android, not served): only the members
 * the app calls. It does the upload for real, as an HTTP PUT of the file to the backend stand-in
 * (the base URL the app is pointed at, sp_main "common_prefix_login"), under cos/{bucket}/{key}.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    final Context context;
    final CosXmlServiceConfig config;
    final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The stand-in's endpoint for an object: {backend}/cos/{bucket}/{key}. */
    public String objectUrl(String bucket, String key) {
        String base = context.getSharedPreferences("sp_main", Context.MODE_PRIVATE).getString("common_prefix_login", "");
        if (!base.endsWith("/")) base = base + "/";
        return base + "cos/" + bucket + "/" + key.replaceAll("^/+", "");
    }

    public String sessionToken() throws Exception {
        return credentialProvider.getCredentials().getSecurityToken();
    }
}
