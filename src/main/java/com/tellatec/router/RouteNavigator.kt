package com.tellatec.router

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import java.io.File
import java.net.JarURLConnection
import java.net.URLDecoder

/**
 * Starts the router and opens the app's links: scheme://host[/view]/in/<group>/<path>?k=v routes to
 * /<group>/<path> with the query as extras; an http(s) address opens in the web screens.
 */
object RouteNavigator {

    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"

    private var h5Host: String = ""

    /**
     * Starts ARouter for the app. Where the route tables are plain class files (a JVM run rather
     * than a dex install) ARouter cannot scan them, so their names are handed to it through the
     * cache it reads at start.
     */
    fun init(app: Application, debug: Boolean, apiHost: String, h5Host: String, wxAppId: String) {
        this.h5Host = Uri.parse(h5Host).host ?: ""
        if (debug) {
            ARouter.openLog()
        }
        val tables = findRouteTables()
        if (tables.isNotEmpty()) {
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            @Suppress("DEPRECATION")
            app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit()
        }
        ARouter.init(app)
    }

    /** The route table classes found as class files or jar entries on the class path. */
    private fun findRouteTables(): Set<String> {
        val found = HashSet<String>()
        val dir = ROUTES_PACKAGE.replace('.', '/')
        try {
            val urls = RouteNavigator::class.java.classLoader?.getResources(dir) ?: return found
            while (urls.hasMoreElements()) {
                val url = urls.nextElement()
                when (url.protocol) {
                    "file" -> File(URLDecoder.decode(url.path, "UTF-8")).listFiles()?.forEach {
                        if (it.name.endsWith(".class")) {
                            found.add(ROUTES_PACKAGE + "." + it.name.removeSuffix(".class"))
                        }
                    }
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar ->
                        for (entry in jar.entries()) {
                            val name = entry.name
                            if (name.startsWith("$dir/") && name.endsWith(".class") && name.indexOf('/', dir.length + 1) < 0) {
                                found.add(name.removeSuffix(".class").replace('/', '.'))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return found
    }

    fun navigate(context: Context?, url: String?) {
        if (context == null || TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url!!.trim())
        val scheme = uri.scheme ?: ""
        if (scheme == "http" || scheme == "https") {
            val path = if (uri.host == h5Host) "/web/hybrid" else "/web/norm"
            ARouter.getInstance().build(path).withString("url", url).navigation(context)
            return
        }
        val fullPath = uri.path ?: return
        val index = fullPath.indexOf("/in/")
        val routePath = if (index >= 0) fullPath.substring(index + 3) else fullPath
        if (routePath.length < 2) {
            return
        }
        // ARouter takes the path from the uri; it fills only @Autowired fields from the query, so
        // the query parameters (requireLogin for the login interceptor...) go in as extras too.
        val postcard = ARouter.getInstance().build(uri.buildUpon().path(routePath).build())
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation(context)
    }
}
