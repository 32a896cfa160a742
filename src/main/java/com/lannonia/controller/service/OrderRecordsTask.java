/*
 * Background job for OrderService that fetches one page of order records for a user and source. It
 * delivers the parsed reply through notifyBalance, so listeners get it in onBalance with the
 * caller's tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class OrderRecordsTask implements Runnable {
    final OrderService owner;
    final String userId;
    final String source;
    /**
     * Page index and size are kept as strings and passed to the request unchanged; no range check
     * happens here.
     */
    final String pageIndex;
    final String pageSize;
    final String tag;

    OrderRecordsTask(OrderService service, String userId, String source, String pageIndex, String pageSize,
                     String tag) {
        this.owner = service;
        this.userId = userId;
        this.source = source;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // Arguments go in the order user id, source, page index, page size, while queryRecords
            // takes the tag first.
            String response = owner.httpCommonInterfance.requestOrderRecords(userId, source, pageIndex, pageSize);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // Only a reply that passes isFailure is delivered; an exception is reported as a
            // failure under the tag.
            if (!owner.isFailure(bean)) {
                owner.notifyBalance(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
