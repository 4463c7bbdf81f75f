package com.melvanor;

import host.FabricHost;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots the host once, then has the tests load through its loader.
public class FabricHostSession implements LauncherSessionListener {
    private static boolean booted;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            if (!booted) {
                FabricHost.boot();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        booted = true;
        Thread.currentThread().setContextClassLoader(FabricHost.LOADER);
    }
}
