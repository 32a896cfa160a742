// Stand-in for the qiyukf unicorn SDK's ProductDetail: the product a chat is about. The app
// only passes it along, so it has no members.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
