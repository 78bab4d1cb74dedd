package ir.dalrebex.user.utils;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.androidannotations.annotations.EBean;

/**
 * A plain HTTPS request outside the REST clients: no interceptor, so no device or token headers.
 * It uses the platform's default SSL context.
 */
@EBean
public class HttpsConnectionUtility {

    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * Sends one request and returns the HTTP status and the response body as text (UTF-8; the
     * error body for a status of 400 or more, "" when there is none). The params become the URL
     * query, e.g. {regionId=5} gives url?regionId=5. headers (request properties) and body (sent
     * as UTF-8) may be null. Blocks, so call it from a background thread. Throws IOException when
     * the server cannot be reached.
     */
    public Pair<Integer, String> getDataFromUrl(String url, String method, Map<String, String> params,
                                                Map<String, String> headers, String body) throws IOException {
        String query = encode(params);
        if (query.length() > 0)
            url = url + (url.contains("?") ? "&" : "?") + query;

        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet())
                    connection.setRequestProperty(header.getKey(), header.getValue());
            }

            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }

            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Pair<>(status, read(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0)
                    query.append('&');
                query.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null)
            return "";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
