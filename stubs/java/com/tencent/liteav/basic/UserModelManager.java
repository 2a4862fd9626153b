// Stand-in for the TUICalling module's UserModelManager: holds the logged-in user's UserModel in memory
// (null until one is set).
package com.tencent.liteav.basic;

public class UserModelManager {
    private static final UserModelManager instance = new UserModelManager();
    private UserModel userModel;

    public static UserModelManager getInstance() {
        return instance;
    }

    public synchronized void setUserModel(UserModel model) {
        userModel = model;
    }

    public synchronized UserModel getUserModel() {
        return userModel;
    }
}
