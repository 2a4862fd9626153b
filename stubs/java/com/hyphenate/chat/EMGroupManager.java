// Stand-in for the Easemob (Hyphenate) IM SDK: the group manager. The stand-in keeps no local group database,
// so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
