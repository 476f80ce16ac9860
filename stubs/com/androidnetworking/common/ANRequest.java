// Stand-in for Fast Android Networking's ANRequest and its builder (the library is not served):
// builds the OkHttp request from the calls the app makes (GET, form POST, multipart upload), runs
// it on OkHttp's threads and delivers the listener callbacks on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class ANRequest {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int MULTIPART = 2;

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsString(final StringRequestListener listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(new ANError(e), listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    // Unlike the library, which fills the error's code and body from a failed HTTP
                    // response, this stub puts only the status code and message into the error's
                    // text and drops the body read above; getAsJSONArray does the same.
                    deliverError(new ANError(response.code() + " " + response.message()), listener, null);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(body);
                    }
                });
            }
        });
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(new ANError(e), null, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    deliverError(new ANError(response.code() + " " + response.message()), null, listener);
                    return;
                }
                final JSONArray array;
                try {
                    array = new JSONArray(body);
                } catch (JSONException e) {
                    deliverError(new ANError(e), null, listener);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(array);
                    }
                });
            }
        });
    }

    private static void deliverError(final ANError error, final StringRequestListener stringListener,
                                     final JSONArrayRequestListener arrayListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (stringListener != null) stringListener.onError(error);
                else arrayListener.onError(error);
            }
        });
    }

    // One builder serves AndroidNetworking.get, post and upload.
    public static class Builder {
        private final String url;
        private final int method;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private String contentType;
        private String tag;

        public Builder(String url, int method) {
            this.url = url;
            this.method = method;
        }

        public Builder addBodyParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public Builder addMultipartParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public Builder addMultipartFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        // OkHttp's dispatcher runs calls in the order they come; a priority changes nothing here.
        public Builder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            if (method == POST) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : parameters.entrySet()) {
                    form.add(p.getKey(), p.getValue());
                }
                RequestBody body = form.build();
                if (contentType != null) {
                    // The form-encoded parameters are sent under the content type the caller set.
                    Buffer buffer = new Buffer();
                    try {
                        body.writeTo(buffer);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    body = RequestBody.create(MediaType.parse(contentType), buffer.readByteArray());
                }
                builder.post(body);
            } else if (method == MULTIPART) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> p : parameters.entrySet()) {
                    multipart.addFormDataPart(p.getKey(), p.getValue());
                }
                for (Map.Entry<String, File> f : files.entrySet()) {
                    String type = URLConnection.guessContentTypeFromName(f.getValue().getName());
                    if (type == null) type = "application/octet-stream";
                    multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                            RequestBody.create(MediaType.parse(type), f.getValue()));
                }
                builder.post(multipart.build());
            }
            return new ANRequest(builder.build());
        }
    }
}
