/*
 * Callback with one method, given the message once a send succeeds.
 */
package com.landaria.echatsdk.callback;

import com.landaria.echatsdk.model.BaseMessage;

public interface OnMessageSendCallback {

    void onSuccess(BaseMessage message);
}
