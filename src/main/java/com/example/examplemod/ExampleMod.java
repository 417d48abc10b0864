/*
 * Mod entry point whose only work is logging one info message, through the logger named by MODID,
 * when onInitialize runs.
 */
package com.example.examplemod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Основной класс мода RealDIE для Fabric
 */
public class ExampleMod implements ModInitializer {
    public static final String MODID = "realdie";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        LOGGER.info("RealDIE mod initialized successfully!");
    }
}
