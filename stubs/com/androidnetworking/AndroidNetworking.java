// Stand-in for Fast Android Networking's AndroidNetworking (the library is not served): the entry
// points the app calls, handing the HTTP work on to OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.ParserFactory;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    static OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    // The app reads every answer as a String or a JSONArray, so no parser is ever asked for.
    public static void setParserFactory(ParserFactory parserFactory) {
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder(url, ANRequest.GET);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder(url, ANRequest.POST);
    }

    public static ANRequest.Builder upload(String url) {
        return new ANRequest.Builder(url, ANRequest.MULTIPART);
    }
}
