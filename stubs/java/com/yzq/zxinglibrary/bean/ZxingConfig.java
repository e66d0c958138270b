/* Stand-in for zxing-lite (com.yzq.zxinglibrary), not served: the scanner options the app sets. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Neither option has any effect in this stub, unlike the library's scanner.
 */
public class ZxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean fullScreenScan = true;
    private boolean showFlashLight = true;

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public boolean isShowFlashLight() {
        return showFlashLight;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }
}
