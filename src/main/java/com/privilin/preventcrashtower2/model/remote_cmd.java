/*
 * Gson holder for one incoming remote command. It has no setters, so only JSON parsing fills it.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;

/**
 * A command received on MQTT topic "{email}/remote", as JSON. command is a RemoteCommandType
 * command string. The reply carries the same sequence.
 */
public class remote_cmd extends GsonResponse {
    private String command;
    /**
     * A long, so large sequence numbers come back unchanged in the reply.
     */
    private long sequence;

    public String getCommand() {
        return command;
    }

    public long getSequence() {
        return sequence;
    }
}
