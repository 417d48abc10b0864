package com.example.examplemod;

import com.example.examplemod.client.ClientDeathEvents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Клиентская инициализация мода RealDIE.
 * Отвечает за регистрацию клиентских событий.
 */
@Environment(EnvType.CLIENT)
public class RealDieModClient implements ClientModInitializer {
    /**
     * Runs on the client only; it registers the death-screen tick hook once at client start.
     */
    @Override
    public void onInitializeClient() {
        // Регистрируем клиентские события для контроля отображения экрана смерти
        ClientDeathEvents.register();
    }
}
