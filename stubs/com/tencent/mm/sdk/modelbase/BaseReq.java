// Stand-in for the WeChat SDK's BaseReq (not served by any registry).
package com.tencent.mm.sdk.modelbase;

/** A request to WeChat; its transaction comes back in the answer. */
public abstract class BaseReq {
    public String transaction;
}
