/*
 * Sends HTTP requests with OkHttp and returns the response body as a string. Failures come back as
 * a small JSON error text and never as an exception. There are three request paths: JSON that is
 * encrypted, sent as POST, and decrypted on return; form POST; and GET. All three share a fallback
 * to backup domains. When a request fails, the matching retry method persists a per-domain "backup
 * used" flag in the "addInfo" SharedPreferences and calls the same path once more with backup set
 * to 1. Later calls that see that flag rewrite the URL to the backup host before sending.
 * setContext must run first; without a Context, no URL is rewritten and no retry is sent.
 */
package internet;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lannonia.contansts.AppConstants;
import com.lannonia.util.CompressUtil;
import com.lannonia.util.CryptoUtil;
import com.lannonia.util.NumberUtil;
import com.lannonia.util.PublicMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds only static state and methods, so every caller shares one Context and one set of backup
 * flags.
 */
public class InternetUtils {
    private final static String logTag = "JdInternetUtils";
    /**
     * Applied separately to the connect, read and write timeouts, so one call can take longer than
     * 30 seconds in total.
     */
    private final static int timeoutMs = 30000;

    /**
     * Used as the body type for both POST paths, including the encrypted JSON path.
     */
    private static MediaType formMediaType = MediaType
            .parse("application/x-www-form-urlencoded;charset=utf-8");

    /**
     * Stays null until setContext runs; while it is null, isBackupEnabled returns false,
     * resolveDomain returns null and markBackupDone does nothing.
     */
    private static Context appContext;

    /**
     * Starts a first attempt with no Host override and backup 0, which leaves room for exactly one
     * retry.
     */
    public static String post(String url, String json) {

        return postWithHost2(url, json, "", 0);
    }

    /**
     * Builds the body by encrypting the JSON with CryptoUtil and AppConstants.encodedSecret. It
     * then reverses the chain on the reply: decrypt, PublicMethod.decodeBytes,
     * CompressUtil.decompress, and UTF-8 decoding. Every failure ends in retryPost, which returns
     * either the retried result or the error text passed to it. backup is 0 on the first attempt
     * and 1 on the retry; the value 1 stops any further retry.
     */
    public static String postWithHost2(String url, String json, String host, int backup) {

        try {
            PublicMethod.log("url====" + url, "" + json);
            // A new client is built on every call, so no connection pool or configuration is
            // shared between requests.
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build();

            // Once a domain has been flagged, every later request to it goes straight to the
            // backup URL before any network attempt.
            if (isBackupEnabled(url)) {
                String[] domainBackup = resolveDomain(url);
                if (domainBackup != null && domainBackup.length == 3) {
                    if (!TextUtils.isEmpty(domainBackup[0])) {
                        url = domainBackup[0];
                    }

                    // domainBackup[2] is the text "true" or "false". Only "true" sends the primary
                    // domain as the Host header; "false" clears any Host the caller passed.
                    if ("false".equals(domainBackup[2])) {
                        host = "";
                    } else {
                        if (!TextUtils.isEmpty(domainBackup[1])) {
                            host = domainBackup[1];
                        }
                    }

                }

            }

            byte[] en_data = null;
            try {
                // If encryption throws, en_data stays null and the request is still built with
                // that value.
                en_data = CryptoUtil
                        .encrypt(json, AppConstants.encodedSecret)
                        .getBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(formMediaType, en_data);
            Request.Builder builder = new Request.Builder();

            // Only a non-empty host adds the header, so an empty string leaves the URL's own host
            // in place.
            if (!TextUtils.isEmpty(host)) {
                // 构造请求头
                builder.addHeader("host", host);
            }
            //@formatter:off
            Request request = builder.addHeader("x-userno", AppConstants.emptyTextY)
                    .addHeader("x-version", AppConstants.appVersion)
                    .addHeader("x-os", AppConstants.platformName)
                    .url(url)
                    .method("POST", body).build();
            //@formatter:on

            InputStream mInputStream = null;
            String content = "";
            Response response = null;
            try {
                // This is a blocking call that runs on the caller's thread.
                response = mOkHttpClient.newCall(request).execute();

                if (response.isSuccessful()) {
                    try {
                        mInputStream = response.body().byteStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream, "UTF-8"));
                        // readLine drops line terminators, so a body that spans several lines is
                        // joined into one string before it is decrypted.
                        StringBuffer buffer = new StringBuffer();
                        String line = "";
                        while ((line = br.readLine()) != null) {
                            buffer.append(line);
                        }
                        // 解密
                        byte[] temp = CompressUtil.decompress(PublicMethod.decodeBytes(
                                CryptoUtil.decrypt(buffer.toString(), AppConstants.encodedSecret)));
                        content = new String(temp, "utf-8");
                        PublicMethod.log("url-return===", "" + content);
                        return content;

                    } catch (Exception e) {
                        // The error text carries the HTTP status; for example, a status of 200
                        // whose body fails to decrypt gives a message ending in "200".
                        e.printStackTrace();
                        //@formatter:off
                        content = "{\"errorCode\":0,\"message\":\"数据异常"
                                + (response != null ? response.code() : 0) + "\"}";
                        //@formatter:on
                        response.body().close();
                        return retryPost(url, json, host, content, backup);
                    }

                } else {
                    //@formatter:off
                    content = "{\"errorCode\":0,\"message\":\"数据异常"
                            + (response != null ? response.code() : 0) + "\"}";
                    //@formatter:on
                    response.body().close();
                    // A non-2xx status produces the same error text with its code, for example
                    // "…500", and then tries the backup once.
                    return retryPost(url, json, host, content, backup);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from execute covers connection failures and timeouts alike.
                content = "{\"errorCode\":0,\"message\":\"网络连接超时\"}";
                return retryPost(url, json, host, content, backup);
            }
        } catch (Exception e) {
            // Catches anything thrown before the call, such as failures while building the
            // request.
            e.printStackTrace();
            //@formatter:off
            String content = "{\"errorCode\":0,\"message\":\"网络异常\"}";
            //@formatter:on
            return retryPost(url, json, host, content, backup);
        }
    }

    /**
     * Performs at most one fallback. resolveDomain maps the URL to its backup URL and primary
     * domain, and the domain is flagged as switched. The request is then sent to the backup URL
     * with backup 1. If no retry happens, or if the retry throws, the caller's error text is
     * returned unchanged.
     */
    private static String retryPost(String url, String json, String host, String content, int backup) {

        // backup is 1 only when this is already a retry, which bounds the recursion to two
        // attempts.
        if (backup != 1) {
            String[] domainBackup = null;
            try {
                domainBackup = resolveDomain(url);
                if (domainBackup != null && domainBackup.length == 3) {
                    // A caller-supplied host wins. Otherwise the matched primary domain is used,
                    // both as the flag key and, for a numeric backup address, as the Host header.
                    if (TextUtils.isEmpty(host)) {
                        host = domainBackup[1];
                    }
                    // The flag is written before the retry, so it persists even if the backup
                    // request also fails. Nothing in this class clears it.
                    markBackupDone(host);
                    // Host is sent only when the backup value starts with a numeric label;
                    // otherwise the backup URL's own host is used.
                    content = postWithHost2(domainBackup[0], json, "false".equals(domainBackup[2]) ? "" : host, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return content;
    }

    /**
     * The retry passes the original URL rather than the backup one. The switch still happens
     * because markBackupDone has just set the flag, so isBackupEnabled is true inside
     * postFormWithHost, which rewrites the URL and picks the Host header there.
     */
    private static String retryPostForm(String url, String sequence, boolean isAcceptEncoding, String host,
                                        String content,
                                        int backup) {
        if (backup != 1) {
            String[] domainBackup = null;
            try {
                domainBackup = resolveDomain(url);
                if (domainBackup != null && domainBackup.length == 3) {
                    if (TextUtils.isEmpty(host)) {
                        host = domainBackup[1];
                    }
                    markBackupDone(host);
                    // The caller's host is passed as is; postFormWithHost clears it when the
                    // backup value is not numeric.
                    content = postFormWithHost(url, sequence, isAcceptEncoding, host, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return content;
    }

    /**
     * Works like retryPostForm. It keeps the original URL and relies on the flag just written, so
     * that getWithHost rewrites the URL itself.
     */
    private static String retryGet(String url, boolean post, boolean isAcceptEncoding, int cancheTime, String host,
                                   String content,
                                   int backup) {
        if (backup != 1) {
            String[] domainBackup = null;
            try {
                domainBackup = resolveDomain(url);
                if (domainBackup != null && domainBackup.length == 3) {
                    // Both branches flag the domain and retry the same way. They differ only in
                    // whether the flag key comes from the caller's host or from the matched
                    // primary domain.
                    if (!TextUtils.isEmpty(host)) {
                        markBackupDone(host);
                        content = getWithHost(url, post, isAcceptEncoding, cancheTime, host, 1);
                    } else {
                        host = domainBackup[1];
                        markBackupDone(host);
                        content = getWithHost(url, post, isAcceptEncoding, cancheTime, host, 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return content;
    }

    /**
     * Records in preferences that a domain has switched to its backup. The key is the host
     * followed by "backup"; for example, "s.app.example" becomes "s.app.examplebackup".
     * isBackupEnabled reads that same key.
     */
    private static void markBackupDone(String host) {
        try {
            String dName = host + "backup";
            if (appContext != null) {

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences mInfo = appContext.getSharedPreferences("addInfo", 0);
                boolean isBackupDone = mInfo.getBoolean(dName, false);

                if (!isBackupDone) {
                    // 记录备用域名已被使用
                    SharedPreferences.Editor editor = mInfo.edit();
                    editor.putBoolean(dName, true);
                    // commit writes synchronously, so the flag is visible to the isBackupEnabled
                    // check in the retry that follows at once.
                    editor.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // host, host backup
    private static boolean isBackupEnabled(String url) {

        // Returns true only when the URL contains a known primary domain and that domain's flag is
        // set. A URL that already points at a backup host yields an empty key and therefore false.
        try {
            String dName = null;
            if (appContext != null) {
                SharedPreferences mInfo = appContext.getSharedPreferences("addInfo", 0);

                dName = extractDomainKey(url);
                if (!TextUtils.isEmpty(dName)) {
                    boolean isBackupDone = mInfo.getBoolean(dName + "backup", false);
                    return isBackupDone;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Matches by substring in a fixed order and returns the first primary domain found in the
     * text. It returns an empty string when none of the domains match.
     */
    private static String extractDomainKey(String value) {
        String mainUrl = "";
        if (value.contains("s.app.example")) {
            mainUrl = "s.app.example";
        } else if (value.contains("data.app.example")) {
            mainUrl = "data.app.example";
        } else if (value.contains("dc.app.example")) {
            mainUrl = "dc.app.example";
        } else if (value.contains("m.app.example")) {
            mainUrl = "m.app.example";
        }

        return mainUrl;
    }

    // host backup: returns {backup url, original host, whether the host header is sent}
    private static String[] resolveDomain(String url) {
        // Returns a three-element array: the rewritten URL, the matched primary domain, and "true"
        // or "false" for sending that domain as the Host header. A backup host stored in
        // preferences under the primary domain's key overrides the built-in default. A URL
        // matching nothing still yields {url, "", "false"}, so a retry then goes to the same URL.
        try {
            if (appContext != null) {
                SharedPreferences mInfo = appContext.getSharedPreferences("addInfo", 0);
                String[] domainBackup = new String[3];
                String newUrl = "";
                String key = "";
                String value = "";

                // A URL matches either by its primary domain or by its current backup host. A URL
                // that already uses the backup keeps newUrl equal to url, because there is nothing
                // to replace.
                if (url.contains("s.app.example")
                        || url.contains(mInfo.getString("s.app.example",
                        "s.backup.example"))) {
                    value = mInfo.getString("s.app.example", "s.backup.example").trim();
                    newUrl = url.replace("s.app.example", value);
                    key = "s.app.example";
                } else if (url.contains("data.app.example")
                        || url.contains(mInfo.getString("data.app.example",
                        "data.backup.example"))) {
                    value = mInfo.getString("data.app.example", "data.backup.example").trim();
                    newUrl = url.replace("data.app.example", value);
                    key = "data.app.example";
                } else if (url.contains("dc.app.example")
                        || url.contains(mInfo.getString("dc.app.example",
                        "dc.backup.example"))) {
                    value = mInfo.getString("dc.app.example", "dc.backup.example").trim();
                    newUrl = url.replace("dc.app.example", value);
                    key = "dc.app.example";
                } else if (url.contains("m.app.example")
                        || url.contains(mInfo.getString("m.app.example",
                        "m.backup.example"))) {
                    value = mInfo.getString("m.app.example", "m.backup.example").trim();
                    newUrl = url.replace("m.app.example", value);
                    key = "m.app.example";
                }

                // An empty newUrl means no domain matched, so the original URL is kept.
                domainBackup[0] = TextUtils.isEmpty(newUrl) ? url : newUrl;
                domainBackup[1] = key;

                boolean hasHeader = false;
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains(".")) {
                        String[] names = value.split("\\.");
                        hasHeader = NumberUtil.isNumber(names[0]);
                    } else {
                        hasHeader = false;
                    }

                } else {
                    hasHeader = false;
                }
                domainBackup[2] = hasHeader + "";
                return domainBackup;
            } else {
                // With no Context there are no preferences to read, so callers skip both the
                // rewrite and the retry.
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 使用okhttp网络加载返回结果 isAcceptEncoding启动gzip
     */
    public static String get2(String url, boolean post, boolean isAcceptEncoding, int cancheTime) {
        // Starts a first GET attempt with no Host override and backup 0.
        return getWithHost(url, post, isAcceptEncoding, cancheTime, "", 0);
    }

    /**
     * Sends a GET and returns the body text. When gzip or deflate is declared in the response, it
     * is decompressed by hand. Failures go to retryGet, which returns either the retried result or
     * the error text.
     */
    public static String getWithHost(String url, boolean post, boolean isAcceptEncoding, int cancheTime, String host,
                                     int backup) {

        try {
            PublicMethod.log("url====", "" + url);
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build();

            // Uses the same backup rewrite as postWithHost2, so a domain that has already switched
            // skips the primary host entirely.
            if (isBackupEnabled(url)) {
                String[] domainBackup = resolveDomain(url);
                if (domainBackup != null && domainBackup.length == 3) {
                    if (!TextUtils.isEmpty(domainBackup[0])) {
                        url = domainBackup[0];
                    }

                    if ("false".equals(domainBackup[2])) {
                        host = "";
                    } else {
                        if (!TextUtils.isEmpty(domainBackup[1])) {
                            host = domainBackup[1];
                        }
                    }

                }

            }

            Request.Builder builder = new Request.Builder();

            if (!TextUtils.isEmpty(host)) {
                // 构造请求头
                builder.addHeader("host", host);
            }

            Request request;
            // OkHttp decompresses transparently only when it added Accept-Encoding itself. Because
            // this header is set explicitly, the Content-Encoding handling below has to do the
            // unpacking.
            if (isAcceptEncoding) {
                // cancheTime goes straight into the header; for example, 60 gives "Cache-Control:
                // max-age=60".
                request = builder.addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("Content-Type", "text/plain;charset=utf-8")
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Cache-Control", "max-age=" + cancheTime)
                        .addHeader("Accept-Encoding", "gzip,deflate")
                        .url(url)
                        .build();
            } else {
                request = builder.addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("Content-Type", "text/plain;charset=utf-8")
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Cache-Control", "max-age=" + cancheTime)
                        .url(url)
                        .build();
            }
            InputStream mInputStream = null;
            String content = "";
            Response response = null;
            boolean isUnZ = false;
            try {
                // Any exception from the call, not only an IOException, leads to the retry with a
                // network-error message.
                response = mOkHttpClient.newCall(request).execute();
            } catch (Exception e) {
                content = "{\"errorCode\":0,\"message\":\"网络异常\"}";
                return retryGet(url, post, isAcceptEncoding, cancheTime, host, content, backup);
            }
            // A non-2xx status closes the body and falls back with the status code in the message.
            if (!response.isSuccessful()) {
                content = "{\"errorCode\":0,\"message\":\"数据异常"
                        + (response != null ? response.code() : 0) + "\"}";
                response.body().close();
                return retryGet(url, post, isAcceptEncoding, cancheTime, host, content, backup);
            }
            try {
                mInputStream = response.body().byteStream();
                String mContentEncoding = "";
                // get returns null when the header is absent; the equalsIgnoreCase checks below
                // handle that null without throwing.
                if (response.headers() != null) {
                    mContentEncoding = response.headers().get("Content-Encoding");
                }

                // A "gzip" encoding is unpacked below and "deflate" is inflated here. Any other
                // value is read as-is.
                if (!TextUtils.isEmpty(mContentEncoding) && "gzip".equalsIgnoreCase(mContentEncoding)) {
                    isUnZ = true;
                } else {
                    isUnZ = false;
                    if ("deflate".equalsIgnoreCase(mContentEncoding)) {
                        mInputStream = new InflaterInputStream(mInputStream);
                    }
                }

                if (isUnZ) {
                    try {
                        // The GZIPInputStream constructor reads the gzip header at once, so a
                        // malformed body fails here with the parse-error message.
                        mInputStream = new GZIPInputStream(mInputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        content = "{\"errorCode\":0,\"message\":\"解析异常\"}";
                        return retryGet(url, post, isAcceptEncoding, cancheTime, host, content, backup);
                    }
                }
                // Lines are joined without terminators, as in the POST path.
                BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream, "UTF-8"));

                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                PublicMethod.log("url-return===", "" + sb.toString());

                content = sb.toString();
                return content;
            } catch (Exception e) {
                e.printStackTrace();
                //@formatter:off
                content = "{\"errorCode\":0,\"message\":\"数据异常"
                        + (response != null ? response.code() : 0) + "\"}";
                //@formatter:on
                return retryGet(url, post, isAcceptEncoding, cancheTime, host, content, backup);
            }

        } catch (Exception e) {
            // This catch also covers failures while building the request, such as a malformed URL.
            String content = "{\"errorCode\":0,\"message\":\"网络异常\"}";

            return retryGet(url, post, isAcceptEncoding, cancheTime, host, content, backup);
        }

    }

    /**
     * 使用okhttp网络加载返回结果
     */
    public static String postForm(String url, String sequence, boolean isAcceptEncoding) {
        // Starts a first form POST attempt with no Host override and backup 0.
        return postFormWithHost(url, sequence, isAcceptEncoding, "", 0);
    }

    /**
     * Posts sequence unchanged as the body and returns the reply text. It decompresses the reply
     * the same way getWithHost does. Failures go to retryPostForm, whose inner call rewrites the
     * URL through the flag that was just set.
     */
    public static String postFormWithHost(String url, String sequence, boolean isAcceptEncoding, String host,
                                          int backup) {
        try {
            PublicMethod.log("url====", url + "?" + sequence);
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build();

            if (isBackupEnabled(url)) {
                String[] domainBackup = resolveDomain(url);
                if (domainBackup != null && domainBackup.length == 3) {
                    if (!TextUtils.isEmpty(domainBackup[0])) {
                        url = domainBackup[0];
                    }

                    if ("false".equals(domainBackup[2])) {
                        host = "";
                    } else {
                        if (!TextUtils.isEmpty(domainBackup[1])) {
                            host = domainBackup[1];
                        }
                    }

                }

            }

            Request.Builder builder = new Request.Builder();

            if (!TextUtils.isEmpty(host)) {
                // 构造请求头
                builder.addHeader("host", host);
            }

            // The two branches differ only in the Accept-Encoding header, which requires the
            // manual decompression that follows.
            if (isAcceptEncoding) {
                builder.addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded;text/plain;charset=utf-8")
                        .addHeader("Accept-Encoding", "gzip,deflate");
            } else {
                builder.addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded;text/plain;charset=utf-8");

            }

            // The body is sent as given, so the caller must already have encoded sequence in form
            // format.
            RequestBody body = RequestBody.create(formMediaType, sequence);
            Request request = builder.url(url)
                    .method("POST", body).build();
            InputStream mInputStream = null;
            String content = "";
            Response response = null;
            try {
                response = mOkHttpClient.newCall(request).execute();
            } catch (Exception e) {
                content = "{\"errorCode\":0,\"message\":\"网络异常\"}";
                return retryPostForm(url, sequence, isAcceptEncoding, host, content, backup);
            }
            // The "2" and "1" suffixes in these messages tell a bad status apart from a failure
            // while reading the body.
            if (!response.isSuccessful()) {
                //@formatter:off
                content = "{\"errorCode\":0,\"message\":\"数据异常2"
                        + (response != null ? response.code() : 0) + "\"}";
                //@formatter:on
                response.body().close();
                return retryPostForm(url, sequence, isAcceptEncoding, host, content, backup);
            }
            try {
                mInputStream = response.body().byteStream();
                String mContentEncoding = "";
                if (response.headers() != null) {
                    mContentEncoding = response.headers().get("Content-Encoding");
                }

                // gzip and deflate are both checked here in one chain; any other value is read as
                // plain text.
                if (!TextUtils.isEmpty(mContentEncoding) && "gzip".equalsIgnoreCase(mContentEncoding)) {
                    try {
                        mInputStream = new GZIPInputStream(mInputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        content = "{\"errorCode\":0,\"message\":\"解析异常\"}";
                        return retryPostForm(url, sequence, isAcceptEncoding, host, content, backup);
                    }
                } else if ("deflate".equalsIgnoreCase(mContentEncoding)) {
                    mInputStream = new InflaterInputStream(mInputStream);
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream, "UTF-8"));

                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                PublicMethod.log("url-return===", "" + sb.toString());

                content = sb.toString();
                return content;
            } catch (Exception e) {
                // A reading or decompression failure falls back with the status code, which is
                // usually a 2xx code at this point.
                e.printStackTrace();
                //@formatter:off
                content = "{\"errorCode\":0,\"message\":\"数据异常1"
                        + (response != null ? response.code() : 0) + "\"}";
                //@formatter:on
                return retryPostForm(url, sequence, isAcceptEncoding, host, content, backup);
            }

        } catch (Exception e) {
            String content = "{\"errorCode\":0,\"message\":\"网络异常\"}";
            return retryPostForm(url, sequence, isAcceptEncoding, host, content, backup);
        }

    }

    /**
     * Should be called once, with a Context that outlives the requests, before any request that
     * relies on the backup flags or overrides.
     */
    public static void setContext(Context context) {
        appContext = context;
    }
}
