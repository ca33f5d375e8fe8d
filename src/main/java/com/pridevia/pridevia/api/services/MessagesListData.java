/*
 * Wraps a message list under the "messages" key, so the cache file holds one JSON object; there is
 * no getter, only the constructor.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.model.Message;

import java.util.List;

/**
 * The user's messages, kept in the messages cache file.
 */
public class MessagesListData {
    @SerializedName("messages") private List<Message> mMessages;

    public MessagesListData(List<Message> messages) {
        this.mMessages = messages;
    }
}
