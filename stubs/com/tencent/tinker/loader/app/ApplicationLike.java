// Stand-in for Tencent Tinker's loader (not served): hot patching is not rebuilt; this only carries the
// application it stands for.
package com.tencent.tinker.loader.app;

import android.app.Application;

public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
