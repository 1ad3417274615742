package com.landaria.echatsdk.model;

import com.landaria.echatsdk.utils.JsonUtil;

import org.eclipse.jetty.util.ajax.JSON;

import java.io.IOException;

/**
 * Base of the beans published over CometD. Jetty's JSON (used by the long-polling transport)
 * writes a bean through JSON.Generator, so a bean goes on the wire as its Gson form.
 */
public abstract class BaseMessage implements JSON.Generator {

    public String toJson() {
        return JsonUtil.toJSON(this);
    }

    @Override
    public void addJSON(Appendable buffer) {
        try {
            buffer.append(toJson());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
