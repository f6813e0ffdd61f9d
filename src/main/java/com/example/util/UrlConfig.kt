package com.example.util

import com.example.provider.ServerDomain
import com.example.provider.ServerDomainType

/** Pages of the agreements, on the app's server. */
object UrlConfig {
    /**
     * trimEnd drops a trailing slash, so the joined URL never has two slashes.
     */
    val userAgreement: String get() = ServerDomain.get(ServerDomainType.API).trimEnd('/') + "/h5/user_agreement.html"
    val privacyPolicy: String get() = ServerDomain.get(ServerDomainType.API).trimEnd('/') + "/h5/privacy_policy.html"
}
