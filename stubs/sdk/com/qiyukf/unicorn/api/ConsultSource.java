// Stand-in for the qiyukf unicorn SDK's ConsultSource: where a customer-service chat was opened
// from (page address, page title, custom data) and the product it is about.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
