// Working replacement for linc.com.library.callback.OnFileComplete (AudioTool): receives the file
// an AudioTool step wrote.
package linc.com.library.callback;

import java.io.File;

public interface OnFileComplete {
    void onComplete(File output);
}
