/*
 * Wraps a patch failure as a PatchResult; both constructors pass only the kill-process flag, error
 * code and message to the superclass.
 */
package app.patch.error;

import com.taobao.hotpatch.patch.PatchResult;

@Deprecated
public class PatchException extends PatchResult {
    public PatchException(boolean killProcess, int errorCode, String errorMsg) {
        super(killProcess, errorCode, errorMsg);
    }

    public PatchException(boolean killProcess, int errorCode, String errorMsg, Throwable err) {
        super(killProcess, errorCode, errorMsg);
    }
}
