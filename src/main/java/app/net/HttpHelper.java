/*
 * Sends HTTP requests with OkHttp and returns the response as text, switching once to a per-host
 * backup address when a call fails. postEncrypted, uploadFile and postBody send an encrypted or
 * raw payload and then decrypt, decode and decompress the reply. getText and postText return the
 * reply body as read, unwrapping gzip or deflate themselves. Each public entry calls its WithHost
 * variant with an empty host and flag 0. On failure, the matching retry helper marks the host in
 * the "addInfo" preferences and calls that variant again with flag 1, which blocks any further
 * retry. Once marked, later calls find the flag through hasBackup and go to the backup address
 * before their first attempt.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lannonia.application.QmcApplication;
import com.lannonia.contansts.AppConstants;
import com.lannonia.util.CompressUtil;
import com.lannonia.util.CryptoUtil;
import com.lannonia.util.NumberUtil;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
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

import org.json.JSONObject;

public class HttpHelper {
    /**
     * The same limit, 30 * 1000 = 30000 ms, is applied to connect, read and write timeouts on
     * every client built in this class, including the one in isUrlReachable.
     */
    private static final int timeoutMillis = 30 * 1000;
    /**
     * Media type for the text request bodies built in postEncryptedWithHost, postTextWithHost and
     * postBody; uploadFileWithHost uses application/octet-stream instead.
     */
    private static MediaType textMediaType = MediaType.parse("text/plain;charset=utf-8");

    /**
     * 发送post请求加密数据，返回的数据是解密的json
     *
     * @param url  请求地址
     * @param data 请求数据明文
     */
    public static String postEncrypted(String url, String data) {
        // An empty host and flag 0 mean no Host header unless backup resolution supplies one, and
        // one retry is allowed on failure.
        return postEncryptedWithHost(url, data, "", 0);
    }

    /**
     * Encrypts data, posts it, and turns the reply back into UTF-8 text. A non-empty host is sent
     * as the Host header. Flag 1 marks a call that is itself the retry, so a failure returns its
     * error JSON instead of retrying again. The result is the decoded reply, the error JSON, or
     * whatever the retry returned.
     */
    public static String postEncryptedWithHost(String url, String data, String host, final int flag) {
        String resultStr = "";
        InputStream is = null;
        Response response = null;

        try {
            PublicMethod.log("url====" + url, data + "");
            // A new client is built for every call with the shared timeouts, so connections and
            // settings are not reused between requests.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();

            // Once an earlier failure has marked this URL's primary host as backed up, the first
            // attempt already goes to the resolved backup URL, not only the retry.
            if (hasBackup(url)) {
                // hosts[2] is "true" only when NumberUtil.isNumber accepts the first dot-separated
                // label of the backup name. In that case the primary name in hosts[1] replaces any
                // host the caller supplied.
                String[] hosts = resolveHost(url);
                //0为url,1为host,2为"false"时不加host头
                if (hosts != null && hosts.length == 3) {
                    if (!TextUtils.isEmpty(hosts[0])) {
                        url = hosts[0];
                    }
                    if ("false".equals(hosts[2])) {
                        host = "";
                    } else if (!TextUtils.isEmpty(hosts[1])) {
                        host = hosts[1];
                    }
                }
            }
            byte[] encode = null;
            try {
                // The plaintext is encrypted with the shared AppConstants.encodedSecret, and the
                // resulting string is sent as bytes in the platform default charset.
                encode = CryptoUtil.encrypt(data, AppConstants.encodedSecret).getBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(textMediaType, encode);
            Request.Builder builder = new Request.Builder();
            // The header is added only for a non-empty host. Otherwise OkHttp derives Host from
            // the URL itself.
            if (!TextUtils.isEmpty(host)) {
                builder.addHeader("host", host);
            }
            Request request = builder
                    .addHeader("x-userno", AppConstants.emptyTextY)
                    .addHeader("x-version", AppConstants.appVersion)
                    .addHeader("x-os", AppConstants.platformName)
                    .url(url)
                    .method("POST", body)
                    .build();
            try {
                response = httpClient.newCall(request).execute();
                // isSuccessful holds for status codes 200 to 299. Any other status closes the
                // response and takes the retry path with the code in the message.
                if (response.isSuccessful()) {
                    try {
                        is = response.body().byteStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(
                                is, "UTF-8"));
                        StringBuffer sb = new StringBuffer();
                        String line;
                        while ((line = br.readLine()) != null) {
                            // Lines are appended with no separator, so the whole body becomes a
                            // single string before it is decoded.
                            sb.append(line);
                        }

                        // The body is undone in a fixed order: decrypt, then decodeBytes, then
                        // decompress. readLine drops line breaks, so any breaks in the received
                        // text are gone before decryption.
                        byte[] src = CompressUtil.decompress(PublicMethod.decodeBytes(CryptoUtil.decrypt(sb.toString(), AppConstants.encodedSecret)));
                        // The decompressed bytes are read as UTF-8 to give the plain JSON text
                        // that callers receive.
                        resultStr = new String(src, "utf-8");
                        PublicMethod.log("url-return===", resultStr + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A 200 reply whose body fails to decode gives errorInfo 数据异常200, meaning
                        // data error plus the status code. buildErrorJson then adds the exception
                        // details to that message.
                        String errorInfo = "数据异常" + (response != null ? response.code() : 0);
                        String errorJson = "{\"errorCode\":0,\"message\":\"" + errorInfo + "\"}";
                        errorJson = buildErrorJson(e, errorInfo, errorJson);
                        resultStr = retryPostEncrypted(url, data, host, errorJson, flag);
                    } finally {
                        try {
                            // Closing the response releases its connection. Both closes share one
                            // try, so an exception from either one is printed and does not change
                            // resultStr.
                            if (response != null) {
                                response.close();
                            }
                            if (is != null) {
                                is.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else {
                    response.close();
                    // code() still works after close because the status is kept on the response,
                    // not in the body. For example, a 404 gives the message 数据异常404.
                    String errorInfo = "数据异常" + (response != null ? response.code() : 0);
                    String errorJson = "{\"errorCode\":0,\"message\":\"" + errorInfo + "\"}";
                    resultStr = retryPostEncrypted(url, data, host, errorJson, flag);
                }
            } catch (IOException e) {
                e.printStackTrace();
                String errorInfo = "网络连接超时";
                String errorJson = "{\"errorCode\":0,\"message\":\"" + errorInfo + "\"}";
                errorJson = buildErrorJson(e, errorInfo, errorJson);
                resultStr = retryPostEncrypted(url, data, host, errorJson, flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorInfo = "网络异常";

            String errorJson = "{\"errorCode\":0,\"message\":\"" + errorInfo + "\"}";
            errorJson = buildErrorJson(e, errorInfo, errorJson);
            resultStr = retryPostEncrypted(url, data, host, errorJson, flag);
        }
        return resultStr;
    }


    /**
     * 上传文件的请求，返回json明文
     */
    public static String uploadFile(String url, String data, File file) {
        return uploadFileWithHost(url, data, file, "", 0);
    }

    /**
     * Sends file as the request body and data in the x-param header, then decodes the reply in the
     * same order as postEncryptedWithHost. host and flag work as they do there, and every failure
     * message passes through retryUploadFile without exception details.
     */
    public static String uploadFileWithHost(String url, String data, File file, String host, final int flag) {
        String resultStr = "";
        try {
            PublicMethod.log("url====" + url, data + "");
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            // The same preference-driven switch to the backup URL as in postEncryptedWithHost
            // happens before the first attempt.
            if (hasBackup(url)) {
                String[] hosts = resolveHost(url);
                if (hosts != null && hosts.length == 3) {
                    //0为url,1为host,2为"false"时不加host头
                    if (!TextUtils.isEmpty(hosts[0])) {
                        url = hosts[0];
                    }
                    if ("false".equals(hosts[2])) {
                        host = "";
                    } else if (!TextUtils.isEmpty(hosts[1])) {
                        host = hosts[1];
                    }
                }
            }
            try {
                // OkHttp reads the file only while writing the request. A missing or unreadable
                // file therefore fails inside execute as an IOException and is reported as 网络连接超时.
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                Request.Builder builder = new Request.Builder();
                if (!TextUtils.isEmpty(host)) {
                    builder.addHeader("host", host);
                }
                // data travels as a header value, not in the body. A null data makes addHeader
                // throw, and the outer catch reports that as 网络异常.
                Request request = builder
                        .addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("x-param", data)
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Content-Type", "application/octet-stream" + ":" + "text/plain;charset=utf-8")
                        .url(url)
                        .post(body)
                        .build();
                Response response = null;
                try {
                    response = httpClient.newCall(request).execute();
                    InputStream is = null;
                    if (response.isSuccessful()) {
                        try {
                            is = response.body().byteStream();
                            BufferedReader br = new BufferedReader(new InputStreamReader(
                                    is, "UTF-8"));
                            StringBuffer sb = new StringBuffer();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            // The reply goes through the same decrypt, decodeBytes and decompress
                            // chain as postEncryptedWithHost before it is read as UTF-8.
                            byte[] src = CompressUtil.decompress(PublicMethod.decodeBytes(CryptoUtil.decrypt(sb.toString(), AppConstants.encodedSecret)));
                            resultStr = new String(src, "utf-8");
                            PublicMethod.log("url-return===", resultStr + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The status code is in the message, for example 数据异常200 when a
                            // successful reply fails to decode.
                            resultStr = retryUploadFile(url, data, host, file, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", flag);
                        } finally {
                            try {
                                if (response != null) {
                                    response.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        response.close();
                        resultStr = retryUploadFile(url, data, host, file, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", flag);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The retry re-sends the same file object, which is read again from disk for
                    // the second request.
                    resultStr = retryUploadFile(url, data, host, file, "{\"errorCode\":0,\"message\":\"网络连接超时\"}", flag);
                }
            } catch (Exception e) {
                e.printStackTrace();
                resultStr = retryUploadFile(url, data, host, file, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = retryUploadFile(url, data, host, file, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
        }
        return resultStr;
    }


    /**
     * get请求，返回的是json明文
     *
     * @param url          请求地址
     * @param cache        是否缓存
     * @param useGZip      是否使用压缩
     * @param cacheSeconds 缓存时间（秒）
     */
    public static String getText(String url, boolean cache, boolean useGZip, int cacheSeconds) {
        return getTextWithHost(url, cache, useGZip, cacheSeconds, "", 0);
    }

    /**
     * Sends a GET and returns the body as read, without decryption. Line breaks are lost because
     * readLine drops them. cacheSeconds is sent as the request's Cache-Control max-age, and
     * useGZip controls whether compressed replies are requested. host and flag work as they do in
     * postEncryptedWithHost.
     */
    public static String getTextWithHost(String url, boolean cache, boolean useGZip, int cacheSeconds, String host, final int flag) {
        String resultStr = "";
        try {
            PublicMethod.log("url====" + url, url + "");
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            if (hasBackup(url)) {
                String[] hosts = resolveHost(url);
                if (hosts != null && hosts.length == 3) {
                    if (!TextUtils.isEmpty(hosts[0])) {
                        url = hosts[0];
                    }
                    //0为url,1为host,2为"false"时不加host头
                    if ("false".equals(hosts[2])) {
                        host = "";
                    } else if (!TextUtils.isEmpty(hosts[1])) {
                        host = hosts[1];
                    }
                }
            }
            try {
                Request.Builder builder = new Request.Builder();
                if (!TextUtils.isEmpty(host)) {
                    builder.addHeader("host", host);
                }
                builder = builder
                        .addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("Content-Type", "text/plain;charset=utf-8")
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Cache-Control", "max-age=" + cacheSeconds);
                if (useGZip) {
                    // OkHttp decompresses on its own only when it added Accept-Encoding itself.
                    // Because the header is set here, compressed bodies arrive as sent and are
                    // unwrapped by hand below.
                    builder = builder.addHeader("Accept-Encoding", "gzip,deflate");
                }
                Request request = builder.url(url)
                        .build();
                Response response = null;
                try {
                    response = httpClient.newCall(request).execute();
                    InputStream is = null;
                    if (response.isSuccessful()) {
                        try {
                            is = response.body().byteStream();
                            String encode = "";
                            // get returns null when Content-Encoding is absent. TextUtils.isEmpty
                            // treats null as empty, so such a body is read without a wrapper.
                            if (response.headers() != null) {
                                encode = response.headers().get("Content-Encoding");
                            }
                            // GZIPInputStream reads the gzip header in its constructor, so a body
                            // labelled gzip that is not gzip fails here. That failure is reported
                            // as 解析异常 (parse error) and sent to a retry.
                            try {
                                // Gzip and deflate encodings are unwrapped; any other encoding is
                                // read as received.
                                if (!TextUtils.isEmpty(encode) && "gzip".equalsIgnoreCase(encode)) {
                                    is = new GZIPInputStream(is);
                                } else if (!TextUtils.isEmpty(encode) && "deflate".equalsIgnoreCase(encode)) {
                                    is = new InflaterInputStream(is);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultStr = retryGetText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"解析异常\"}", flag);
                                // The early return still runs the finally block below, which
                                // closes the response and the stream.
                                return resultStr;
                            }
                            BufferedReader br = new BufferedReader(new InputStreamReader(
                                    is, "UTF-8"));
                            StringBuffer sb = new StringBuffer();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            PublicMethod.log("url-return===", sb.toString() + "");
                            // The plain body is returned as is. An empty successful body gives "",
                            // the same value as the initial resultStr.
                            resultStr = sb.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultStr = retryGetText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", flag);
                        } finally {
                            try {
                                if (response != null) {
                                    response.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        response.close();
                        resultStr = retryGetText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", flag);
                    }
                } catch (Exception e) {
                    // Every exception here, IOException included, becomes 网络异常 with no exception
                    // details; no error here goes through buildErrorJson.
                    resultStr = retryGetText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
                }
            } catch (Exception e) {
                resultStr = retryGetText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
            }
        } catch (Exception e) {
            resultStr = retryGetText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
        }
        return resultStr;
    }

    /**
     * post请求，返回的是json明文
     *
     * @param url          请求地址
     * @param cache        是否缓存
     * @param useGZip      是否使用解压
     * @param cacheSeconds 缓存时间（秒）
     */
    public static String postText(String url, boolean cache, boolean useGZip, int cacheSeconds) {
        return postTextWithHost(url, cache, useGZip, cacheSeconds, "", 0);
    }

    /**
     * Works like getTextWithHost, but sends a POST with an empty text body. One difference: when
     * the gzip or deflate wrapper cannot be created, it returns 解析异常 directly without a retry.
     */
    public static String postTextWithHost(String url, boolean cache, boolean useGZip, int cacheSeconds, String host, final int flag) {
        String resultStr = "";
        InputStream is = null;
        Response response = null;

        try {
            PublicMethod.log("url====" + url, url + "");
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();

            if (hasBackup(url)) {
                String[] hosts = resolveHost(url);
                //0为url,1为host,2为"false"时不加host头
                if (hosts != null && hosts.length == 3) {
                    if (!TextUtils.isEmpty(hosts[0])) {
                        url = hosts[0];
                    }
                    if ("false".equals(hosts[2])) {
                        host = "";
                    } else if (!TextUtils.isEmpty(hosts[1])) {
                        host = hosts[1];
                    }
                }
            }

            try {
                Request.Builder builder = new Request.Builder();
                if (!TextUtils.isEmpty(host)) {
                    builder.addHeader("host", host);
                }
                builder = builder
                        .addHeader("x-userno", AppConstants.emptyTextY)
                        .addHeader("Content-Type", "text/plain;charset=utf-8")
                        .addHeader("x-version", AppConstants.appVersion)
                        .addHeader("x-os", AppConstants.platformName)
                        .addHeader("Cache-Control", "max-age=" + cacheSeconds);
                if (useGZip) {
                    builder = builder.addHeader("Accept-Encoding", "gzip,deflate");
                }
                // The body is an empty string, so the request carries only the URL, the headers
                // and the query string if there is one.
                RequestBody body = RequestBody.create(textMediaType, "");
                Request request = builder.url(url)
                        .method("POST", body)
                        .build();
                try {
                    response = httpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        try {
                            is = response.body().byteStream();
                            String encodeStr = "";
                            if (response.headers() != null) {
                                encodeStr = response.headers().get("Content-Encoding");
                            }
                            try {
                                if (!TextUtils.isEmpty(encodeStr) && "gzip".equalsIgnoreCase(encodeStr)) {
                                    is = new GZIPInputStream(is);
                                } else if (!TextUtils.isEmpty(encodeStr) && "deflate".equalsIgnoreCase(encodeStr)) {
                                    is = new InflaterInputStream(is);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // This return bypasses retryPostText, while the finally below
                                // still closes the response and the stream.
                                return "{\"errorCode\":0,\"message\":\"解析异常\"}";
                            }

                            BufferedReader br = new BufferedReader(new InputStreamReader(
                                    is, "UTF-8"));
                            StringBuffer sb = new StringBuffer();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            PublicMethod.log("url-return===", sb.toString() + "");
                            resultStr = sb.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultStr = retryPostText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", flag);
                        } finally {
                            try {
                                if (response != null) {
                                    response.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        response.close();
                        // The status code goes into the message, for example 数据异常503, and the
                        // message stays the result if no retry happens.
                        resultStr = retryPostText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", flag);
                    }
                } catch (Exception e) {
                    resultStr = retryPostText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
                }
            } catch (Exception e) {
                resultStr = retryPostText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
            }
        } catch (Exception e) {
            resultStr = retryPostText(url, cache, useGZip, cacheSeconds, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", flag);
        }
        return resultStr;
    }

    /**
     * 网络异常重试机制
     */

    private static String retryPostEncrypted(String url, String data, String host, String errorJson, int flag) {
        // Flag 1 means this call is already the retry. Returning errorJson unchanged limits each
        // request to at most one extra attempt.
        if (flag != 1) {
            try {
                // resolveHost returns null only when there is no app context or it throws; then no
                // retry runs and the original errorJson comes back. If url already holds the
                // backup name, it still matches and hosts[0] stays the same URL.
                String[] hosts = resolveHost(url);
                //0为url,1为host,2为"false"时不加host头
                if (hosts != null && hosts.length == 3) {
                    // A host from the caller takes priority. An empty host falls back to the
                    // primary name in hosts[1], the key that hasBackup later reads.
                    if (TextUtils.isEmpty(host)) {
                        host = hosts[1];
                    }
                    // The flag is stored before the retry is sent, so even a failed retry leaves
                    // later calls going to the backup first.
                    markBackupDone(host);
                    // The retry's own result, success or error, replaces errorJson, so callers see
                    // only the second attempt's outcome.
                    errorJson = postEncryptedWithHost(hosts[0], data, "false".equals(hosts[2]) ? "" : host, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errorJson;
    }

    /**
     * The single-retry scheme of retryPostEncrypted, applied to uploads: it marks the host, then
     * uploads the same file to hosts[0] with flag 1.
     */
    private static String retryUploadFile(String url, String data, String host, File file, String errorJson, int flag) {
        if (flag != 1) {
            try {
                String[] hosts = resolveHost(url);
                //0为url,1为host,2为"false"时不加host头
                if (hosts != null && hosts.length == 3) {
                    if (TextUtils.isEmpty(host)) {
                        host = hosts[1];
                    }
                    markBackupDone(host);
                    errorJson = uploadFileWithHost(hosts[0], data, file, "false".equals(hosts[2]) ? "" : host, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errorJson;
    }

    /**
     * The same marking and single retry as retryPostEncrypted, for GET text requests. The chosen
     * host is kept in useHost and the host parameter is left unchanged.
     */
    private static String retryGetText(String url, boolean cache, boolean useGZip, int cacheSeconds, String host, String errorJson, int flag) {
        if (flag != 1) {
            try {
                String[] hosts = resolveHost(url);
                //0为url,1为host,2为"false"时不加host头
                if (hosts != null && hosts.length == 3) {
                    String useHost;
                    if (!TextUtils.isEmpty(host)) {
                        useHost = host;
                    } else {
                        useHost = hosts[1];
                    }
                    markBackupDone(useHost);
                    // The resolved URL is used, and the Host header is dropped when hosts[2] is
                    // "false", as the first attempt does.
                    errorJson = getTextWithHost(hosts[0], cache, useGZip, cacheSeconds, "false".equals(hosts[2]) ? "" : useHost, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errorJson;
    }

    /**
     * Marks the chosen host the same way as retryGetText, then calls postTextWithHost again with
     * flag 1 and useHost as the host.
     */
    private static String retryPostText(String url, boolean cache, boolean useGZip, int cacheSeconds, String host, String errorJson, int flag) {
        if (flag != 1) {
            try {
                String[] hosts = resolveHost(url);
                //0为url,1为host,2为"false"时不加host头
                if (hosts != null && hosts.length == 3) {
                    String useHost;
                    if (!TextUtils.isEmpty(host)) {
                        useHost = host;
                    } else {
                        useHost = hosts[1];
                    }
                    markBackupDone(useHost);
                    errorJson = postTextWithHost(url, cache, useGZip, cacheSeconds, useHost, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errorJson;
    }

    /**
     * Stores true under host + "backup" in the private "addInfo" preferences. For example, host
     * s.api.example gives the key s.api.examplebackup. It writes only when the flag is not already
     * set, uses commit so the write finishes before the retry starts, and stores nothing without
     * an app context.
     */
    private static void markBackupDone(String host) {
        Context context = QmcApplication.getContext();
        String hostFlag = host + "backup";
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
            if (!preferences.getBoolean(hostFlag, false)) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean(hostFlag, true);
                edit.commit();
            }
        }
    }

    /**
     * True only when an app context exists, the URL contains one of the four primary names, and
     * that name's backup flag is set. A URL that holds only a backup name gives false, because
     * matchHostKey looks for primary names only.
     */
    private static boolean hasBackup(String url) {
        boolean isBackup = false;
        Context context = QmcApplication.getContext();
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
            String hostKey = matchHostKey(url);
            if (!TextUtils.isEmpty(hostKey)) {
                isBackup = preferences.getBoolean(hostKey + "backup", false);
            }
        }
        return isBackup;
    }

    /**
     * Returns the first primary name contained in url, checked in the fixed order shown, or ""
     * when none is contained.
     */
    private static String matchHostKey(String url) {
        String key = "";
        if (url.contains("s.api.example")) {
            key = "s.api.example";
        } else if (url.contains("data.api.example")) {
            key = "data.api.example";
        } else if (url.contains("dc.api.example")) {
            key = "dc.api.example";
        } else if (url.contains("m.api.example")) {
            key = "m.api.example";
        }
        return key;
    }

    /**
     * Returns the target URL, the primary name and "true" or "false". The backup name is read from
     * the preference stored under the primary name; without one, the matching .backup.example
     * default is used. For a URL containing s.api.example with nothing stored, the result is the
     * URL with s.backup.example swapped in, s.api.example, and "false". A URL matching nothing
     * gives itself, "" and "false".
     */
    private static String[] resolveHost(String url) {
        String[] hosts = null;
        try {
            boolean useBackup = false;
            Context context = QmcApplication.getContext();
            if (context != null) {
                SharedPreferences preferences = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
                String host = "";
                String newUrl = "";
                String hostKey = "";
                // A URL matches a branch if it contains either the primary name or the current
                // backup name. The same preference lookup serves as both the match test and the
                // replacement.
                if (url.contains("s.api.example") || url.contains(preferences.getString("s.api.example", "s.backup.example"))) {
                    host = preferences.getString("s.api.example", "s.backup.example").trim();
                    // replace swaps every occurrence of the primary name. A URL that holds only
                    // the backup name is returned unchanged.
                    newUrl = url.replace("s.api.example", host);
                    hostKey = "s.api.example";
                } else if (url.contains("data.api.example") || url.contains(preferences.getString("data.api.example", "data.backup.example"))) {
                    host = preferences.getString("data.api.example", "data.backup.example").trim();
                    newUrl = url.replace("data.api.example", host);
                    hostKey = "data.api.example";
                } else if (url.contains("dc.api.example") || url.contains(preferences.getString("dc.api.example", "dc.backup.example"))) {
                    host = preferences.getString("dc.api.example", "dc.backup.example").trim();
                    newUrl = url.replace("dc.api.example", host);
                    hostKey = "dc.api.example";
                } else if (url.contains("m.api.example") || url.contains(preferences.getString("m.api.example", "m.backup.example"))) {
                    host = preferences.getString("m.api.example", "m.backup.example").trim();
                    newUrl = url.replace("m.api.example", host);
                    hostKey = "m.api.example";
                }
                if (!TextUtils.isEmpty(host) && host.contains(".")) {
                    // The dot is escaped because split takes a regex, and an unescaped dot would
                    // match any character. Only the first label decides whether the backup gets a
                    // Host header.
                    String hostMixed = host.split("\\.")[0];
                    useBackup = NumberUtil.isNumber(hostMixed);
                }
                // When no branch matched, newUrl is empty and the original URL is kept. useBackup
                // + "" gives the text "true" or "false" that callers compare.
                hosts = new String[]{!TextUtils.isEmpty(newUrl) ? newUrl : url, hostKey, useBackup + ""};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hosts;
    }

    /**
     * 发送post请求，data放在x-param请求头，header作为请求体，返回解密后的json
     *
     * @param url    请求地址
     * @param data   x-param请求头
     * @param header 请求体
     */
    public static String postBody(String url, String data, String header) {
        // Posts header as a plain text body and data in the x-param header, then decodes the reply
        // like postEncryptedWithHost. It skips backup resolution, so the first attempt always uses
        // url as given.
        String resultStr = "";
        InputStream is = null;
        Response response = null;

        try {
            PublicMethod.log("url====" + url, "header=" + header + "===data=" + data);
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();

            // The header argument becomes the request body, sent as text/plain with UTF-8.
            RequestBody body = RequestBody.create(textMediaType, header);
            Request request = new Request.Builder()
                    .addHeader("x-userno", AppConstants.emptyTextY)
                    .addHeader("x-param", data)
                    .addHeader("Content-Type", "text/plain;charset=utf-8")
                    .url(url)
                    .post(body)
                    .build();
            try {
                response = httpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    try {
                        is = response.body().byteStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(
                                is, "UTF-8"));
                        StringBuffer sb = new StringBuffer();
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        // The same decrypt, decodeBytes and decompress chain turns the reply into
                        // bytes that are then read as UTF-8.
                        byte[] src = CompressUtil.decompress(PublicMethod.decodeBytes(CryptoUtil.decrypt(sb.toString(), AppConstants.encodedSecret)));
                        resultStr = new String(src, "utf-8");
                        PublicMethod.log("url-return===", resultStr + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultStr = retryPostText(url, false, true, 0, "", "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", 0);
                    } finally {
                        try {
                            if (response != null) {
                                response.close();
                            }
                            if (is != null) {
                                is.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    response.close();
                    resultStr = retryPostText(url, false, true, 0, "", "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", 0);
                }
            } catch (IOException e) {
                e.printStackTrace();
                resultStr = retryPostText(url, false, true, 0, "", "{\"errorCode\":0,\"message\":\"网络连接超时\"}", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = retryPostText(url, false, true, 0, "", "{\"errorCode\":0,\"message\":\"网络异常\"}", 0);
        }
        return resultStr;
    }

    /**
     * Builds the error JSON with JSONObject, with errorCode as the string "0", message set to
     * errorInfo, and errorInfo set to the text from PublicMethod.getExceptionInfo. If building it
     * throws, the hand-built errorJson is returned unchanged, where errorCode is the number 0.
     * Readers of the result should therefore accept either type.
     */
    private static String buildErrorJson(Exception e, String errorInfo, String errorJson) {
        try {
            String exceptionStr = PublicMethod.getExceptionInfo(e);
            JSONObject object = new JSONObject();
            object.put("errorCode", "0");
            object.put("message", errorInfo);
            object.put("errorInfo", exceptionStr);
            errorJson = object.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return errorJson;
    }

    public static boolean isUrlReachable(String url) {
        boolean reachable = false;
        // A null or empty URL returns false without building a client.
        if (!StringUtil.isEmpty((CharSequence) url)) {
            try {
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                // A plain GET with the shared timeouts. Only a 200 to 299 status counts as
                // reachable, and redirects are followed by OkHttp's default client settings.
                Response response = httpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    reachable = true;
                }
                // The response is closed on both outcomes that reach this point. An exception from
                // execute, including one for a malformed URL, is swallowed and leaves reachable
                // false.
                response.close();
            } catch (Exception e) {
            }
        }
        return reachable;
    }
}
