package com.example.examplemod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_418;

/**
 * Клиентские события для управления отображением экрана смерти.
 */
@Environment(EnvType.CLIENT)
public class ClientDeathEvents {

    /**
     * Регистрация клиентских событий.
     */
    public static void register() {
        // Используем тик-событие для проверки состояния игрока
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Если открыт стандартный экран смерти - заменяем его на наш
            if (client.field_1755 instanceof class_418 && !(client.field_1755 instanceof RealisticDeathScreen)) {
                // Если через наш экран уже запрошено возрождение - ничего не делаем
                if (client.field_1755 instanceof RealisticDeathScreen realisticDeathScreen && realisticDeathScreen.isRespawnRequested()) {
                    return;
                }
                // Runs at the end of every client tick, so a class_418 screen is replaced within
                // one tick. Each replacement starts a fresh delay timer.
                client.method_1507(new RealisticDeathScreen());
            }
        });
    }
}
