// Stand-in for the Easemob (Hyphenate) IM SDK: a chat room and the users who joined it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMChatRoom {
    private final String id;
    private final Set<String> members = new LinkedHashSet<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return id;
    }

    public synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    synchronized void addMember(String user) {
        members.add(user);
    }

    synchronized boolean removeMember(String user) {
        return members.remove(user);
    }

    synchronized boolean hasMember(String user) {
        return members.contains(user);
    }

    @Override
    public String toString() {
        return "EMChatRoom{id=" + id + ", members=" + getMemberCount() + "}";
    }
}
