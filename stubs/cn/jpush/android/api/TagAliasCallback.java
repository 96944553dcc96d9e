// Stand-in for the JPush SDK's TagAliasCallback (not served by any registry).
package cn.jpush.android.api;

import java.util.Set;

/** Answers a setAliasAndTags call: code 0 on success, else the error code. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
