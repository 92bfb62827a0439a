/*
 * Holds the settings of one HTTP request as read-only values: URL, method (j4_2.GET unless given),
 * optional headers and parameters, content type and whether redirects are followed.
 */
package net.jalvovia

import com.bytedance.speech.j4_2

class HttpRequest(

    private val url:String,

    private val method:j4_2 = j4_2.GET,

    private val headers:Map<String,String>? =null,

    private val params:Map<String,Any>? = null,

    private val contentType :String = "application/x-www-form-urlencoded",

    private val followRedirect:Boolean = true

) {
    fun getUrl():String{
        return url
    }

    fun getMethod():j4_2{
        return method
    }

    /**
     * Exposes the params map as the body, so it is null when no parameters were given.
     */
    fun getBody():Map<String,Any>?{
        return params
    }

    fun isFollowRedirect():Boolean{
        return followRedirect
    }

    fun getHeaders():Map<String,String>?{
        return headers
    }

    fun getContentType():String{
        return contentType
    }


}
