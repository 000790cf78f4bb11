// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): GET/form-POST on okhttp 2.7.5,
// results delivered to a StringCallback on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds okhttp requests and runs them on one shared client, posting the body or error to a
 * StringCallback on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder get() {
        return new Builder(false);
    }

    public static Builder post() {
        return new Builder(true);
    }

    public static class Builder {
        private final boolean post;
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * This stub ignores params for GET, sending the URL unchanged, unlike okhttputils, which
         * appends them as a query string.
         */
        public RequestCall build() {
            Request.Builder b = new Request.Builder().url(url);
            if (post) {
                FormEncodingBuilder form = new FormEncodingBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                b.post(form.build());
            }
            return new RequestCall(b.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    error(req, e);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            response.body().close();
                            throw new IOException("Unexpected HTTP status code " + response.code());
                        }
                        final String body = response.body().string();
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body);
                            }
                        });
                    } catch (IOException e) {
                        error(request, e);
                    }
                }

                private void error(final Request req, final Exception e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(req, e);
                        }
                    });
                }
            });
        }

        private static void onMain(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
