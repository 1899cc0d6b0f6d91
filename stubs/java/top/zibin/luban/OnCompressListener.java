/* Stand-in for Luban's OnCompressListener: told when compression starts, succeeds with the compressed
   file, or fails (the real library is not served by any registry reached here). */
package top.zibin.luban;

import java.io.File;

/**
 * In this stub, callbacks run on whichever thread called Luban.launch.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
