/*
 * Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android, not served): only the members
 * the app calls. It does the upload for real, as an HTTP PUT of the file to the backend stand-in
 * (the base URL the app is pointed at, sp_main "common_prefix_login"), under cos/{bucket}/{key}.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String region;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
