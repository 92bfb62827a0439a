package com.tellatec.commonservice

/** Addresses of the H5 pages, on the H5 base URL of UrlConfig. */
class H5UrlConfig {
    companion object {

        private fun page(path: String): String = UrlConfig.h5BaseUrl + path

        /** Entry of the H5 app; pages pick their content from the query. */
        fun getUrl(): String = page("index.html")

        fun excerptPageUrl(): String = page("excerpt.html")

        fun userAgreementUrl(): String = page("protocol.html?type=user")

        fun privacyPolicyUrl(): String = page("protocol.html?type=privacy")

        fun childPrivacyUrl(): String = page("protocol.html?type=child")

        fun getServiceUrl(): String = page("protocol.html?type=service")

        fun getUserProtocolUrl(): String = userAgreementUrl()

        fun getPrivacyUrl(): String = privacyPolicyUrl()

        fun getChildProtocolUrl(): String = childPrivacyUrl()

        val userUrl: String
            get() = userAgreementUrl()

        fun getActivationUrl(): String = page("activation.html")

        fun detailUrl(): String = page("balance_detail.html")

        fun verticalWebUrl(): String = page("index.html?direction=1")

        fun webUrlH(): String = page("index.html?entry=h")

        fun webUrlF(): String = page("index.html?entry=f")
    }
}
