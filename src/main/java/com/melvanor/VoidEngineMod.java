package com.melvanor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VoidEngine entry point. Logs that the mod has loaded; the optimizations
 * themselves are applied by the mixins.
 */
public class VoidEngineMod implements ModInitializer {
    /**
     * One logger under the name voidengine, public so other classes of the mod can share it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("voidengine");

    @Override
    public void onInitialize() {
        // Runs once, when Fabric initializes the mod. The version in this message is written by
        // hand.
        LOGGER.info("VoidEngine 1.0.1 loaded - all optimizations active");
    }
}
