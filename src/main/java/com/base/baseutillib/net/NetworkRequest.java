/*
 * Builds Retrofit services that share one OkHttp client and one cookie store. Cookies live in a
 * map keyed "domain|path|name" and are mirrored to SharedPreferences, so a new cookie with the
 * same key replaces the old one. getNetService must run before any response arrives, because it is
 * what points the store at the preferences file and loads the saved cookies. Retrofit instances
 * are cached per base URL.
 */
package com.base.baseutillib.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit services, one cached Retrofit per base URL, all over one OkHttp client whose cookies are
 * kept in memory and in the app's SharedPreferences, so the session outlives a restart.
 */
public class NetworkRequest {
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    /**
     * Guarded by its own lock in every reader and writer, since OkHttp calls the cookie jar from
     * its worker threads.
     */
    private static final Map<String, Cookie> COOKIES = new LinkedHashMap<>();
    private static Context sAppContext;
    private static SharedPreferences sCookiePrefs;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (COOKIES) {
                // Depends on sCookiePrefs having been set by getNetService through loadCookies.
                SharedPreferences.Editor editor = sCookiePrefs.edit();
                for (Cookie cookie : cookies) {
                    // A cookie named sid for example.com at path / is stored under
                    // "example.com|/|sid".
                    String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
                    // A cookie already expired when it arrives is how a server deletes one, so it
                    // is removed from both the map and the preferences.
                    if (cookie.expiresAt() <= System.currentTimeMillis()) {
                        COOKIES.remove(key);
                        editor.remove(key);
                    } else {
                        COOKIES.put(key, cookie);
                        editor.putString(key, cookie.toString());
                    }
                }
                editor.apply();
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            synchronized (COOKIES) {
                for (Cookie cookie : COOKIES.values()) {
                    // Cookies past expiry are skipped here, though they stay in the map until a
                    // newer response replaces or removes them.
                    if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                        list.add(cookie);
                    }
                }
            }
            return list;
        }
    }).build();

    public static synchronized <S> S getNetService(Context context, Class<S> service, String baseUrl) {
        // The application context is preferred so the preferences and the cached context do not
        // tie the store to one activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The cookies are reloaded only when the context differs from the last one seen, so
        // repeated calls keep the map as it is.
        if (app != sAppContext) {
            sAppContext = app;
            loadCookies(app.getSharedPreferences("base_cookies", Context.MODE_PRIVATE));
        }
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            // The scalars converter is added before Gson because Retrofit uses the first converter
            // that accepts a type, and Gson accepts any type, including String.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    private static void loadCookies(SharedPreferences prefs) {
        synchronized (COOKIES) {
            sCookiePrefs = prefs;
            COOKIES.clear();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                // Each cookie is rebuilt from the domain at the start of its key and the stored
                // cookie text, parsed against a URL on that domain.
                String domain = entry.getKey().substring(0, entry.getKey().indexOf('|'));
                Cookie cookie = Cookie.parse(HttpUrl.get("http://" + domain + "/"), String.valueOf(entry.getValue()));
                // Text that no longer parses as a cookie is skipped.
                if (cookie != null) {
                    COOKIES.put(entry.getKey(), cookie);
                }
            }
        }
    }

    /** Forgets every cookie (logout). */
    public static void resetCookie() {
        synchronized (COOKIES) {
            COOKIES.clear();
            if (sCookiePrefs != null) {
                sCookiePrefs.edit().clear().apply();
            }
        }
    }
}
