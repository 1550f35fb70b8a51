package com.evvetra.main.shoping.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * GetPayId: on success msg is an object holding the payId, on failure it is the error text.
 */
public class PayIdModel {

    private boolean success;
    @JsonAdapter(MsgDeserializer.class)
    private Object msg;

    public boolean getSuccess() {
        return success;
    }

    /**
     * A {@link Msg} when the answer carried an object, otherwise a String.
     */
    public Object getMsg() {
        return msg;
    }

    public static class Msg {

        private String payId;

        public String getPayId() {
            return payId;
        }
    }

    /**
     * Reads msg as a Msg when it is a JSON object and as its text otherwise.
     */
    public static class MsgDeserializer implements JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json.isJsonObject()) {
                return context.deserialize(json, Msg.class);
            }
            return json.isJsonPrimitive() ? json.getAsString() : json.toString();
        }
    }
}
