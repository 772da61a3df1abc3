/*
 * Collects query parameters, form fields, files, headers and an optional ready-made body for one
 * request. HttpHandler appends the query parameters to the URL through appendQueryString and asks
 * getEntity for the body. getEntity picks one body kind in priority order: an explicit entity,
 * then a multipart form if any file was added, then a URL-encoded form, else none. The charset,
 * UTF-8 by default, encodes form fields and multipart text.
 */
package com.allavio.android.app.api.http.xutils.http;

import android.net.Uri;

import com.allavio.android.app.api.http.xutils.util.MimeTypeUtils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数：地址参数、表单参数、文件与请求头
 */
public class RequestParams {
    private final String charset;
    /**
     * Lists keep insertion order and allow repeated names, so two "id" values are both sent.
     */
    private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    /**
     * Keyed by field name, so a second file under the same key replaces the first. Insertion order
     * sets the order of the file parts.
     */
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    private final List<Header> headers = new ArrayList<Header>();
    private HttpEntity bodyEntity;
    /**
     * Applied only to an explicit bodyEntity, and only when that entity is an AbstractHttpEntity.
     */
    private String contentType;

    public RequestParams() {
        this("UTF-8");
    }

    public RequestParams(String charset) {
        this.charset = charset;
    }

    public String getCharset() {
        return charset;
    }

    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String key, File file) {
        fileParams.put(key, file);
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * 把地址参数拼到 url 上
     */
    public String appendQueryString(String url) {
        if (queryStringParams.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (NameValuePair pair : queryStringParams) {
            builder.appendQueryParameter(pair.getName(), pair.getValue());
        }
        return builder.build().toString();
    }

    /**
     * 请求体：设定的实体，有文件时为 multipart 表单，否则为 urlencoded 表单；没有参数时为 null
     */
    public HttpEntity getEntity() throws IOException {
        if (bodyEntity != null) {
            if (contentType != null && bodyEntity instanceof org.apache.http.entity.AbstractHttpEntity) {
                ((org.apache.http.entity.AbstractHttpEntity) bodyEntity).setContentType(contentType);
            }
            return bodyEntity;
        }
        // When files are present, plain body fields are also sent, as text parts placed before the
        // file parts.
        if (!fileParams.isEmpty()) {
            return multipartEntity();
        }
        if (!bodyParams.isEmpty()) {
            return new UrlEncodedFormEntity(bodyParams, charset);
        }
        return null;
    }

    private HttpEntity multipartEntity() throws IOException {
        String boundary = "----xutils" + System.currentTimeMillis();
        // The whole body, including every file's bytes, is built in memory before the request is
        // sent.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (NameValuePair pair : bodyParams) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
                    + "\"\r\n\r\n" + pair.getValue() + "\r\n").getBytes(charset));
        }
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            File file = entry.getValue();
            String mimeType = MimeTypeUtils.getMimeType(file.getName());
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                    + (mimeType != null ? mimeType : "application/octet-stream") + "\r\n\r\n").getBytes(charset));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            // A line break ends each file part before the next boundary line.
            out.write("\r\n".getBytes(charset));
        }
        // The closing boundary ends with "--", which marks the end of the form.
        out.write(("--" + boundary + "--\r\n").getBytes(charset));
        ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        return entity;
    }
}
