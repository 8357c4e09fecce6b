/*
 * Declares the titled chat screen, which inflates activity_chat and does no setup of its own in
 * init.
 */
package com.sybevan.duogonghua_shop.msg;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

public class ChatActivity extends BaseActivityBase {

    @Override
    protected String setTitle() {
        return "聊天";
    }

    @Override
    protected int setLyout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
    }

    @Override
    protected boolean isTitle() {
        return true;
    }
}
