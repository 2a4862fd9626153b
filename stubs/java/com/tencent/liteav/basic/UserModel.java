// Stand-in for the TUICalling module's UserModel: the user data the calling UI shows.
package com.tencent.liteav.basic;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
