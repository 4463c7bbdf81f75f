package com.melvanor;

import host.FabricHost;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots the host once, then has the tests load through its loader.
public class FabricHostSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FabricHost.boot();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Thread.currentThread().setContextClassLoader(FabricHost.LOADER);
    }
}
