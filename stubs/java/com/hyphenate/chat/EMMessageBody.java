// Stand-in for the Easemob (Hyphenate) IM SDK: base of message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
