/*
 * Maps each HTTP method to the matching Apache request class, so HttpHandler can build a request
 * from just the method and the full URL.
 */
package com.allavio.android.app.api.http.xutils.http.client;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * 请求方式
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT, DELETE, HEAD;

        /**
         * 生成对应方式的请求
         */
        public HttpRequestBase create(String url) {
            // GET has no case of its own and is handled by default, so any method without an
            // explicit case builds an HttpGet.
            switch (this) {
                case POST:
                    return new HttpPost(url);
                case PUT:
                    return new HttpPut(url);
                case DELETE:
                    return new HttpDelete(url);
                case HEAD:
                    return new HttpHead(url);
                default:
                    return new HttpGet(url);
            }
        }
    }
}
