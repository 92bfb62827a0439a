// Stand-in for a ByteDance SDK type named j4_2 in its shipped form: the HTTP method of a request
// (net.jalvovia.HttpRequest uses GET as its default).
package com.bytedance.speech;

public enum j4_2 {
    GET, POST
}
