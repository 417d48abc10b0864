package com.example.examplemod;

/**
 * Простая конфигурация мода.
 */
public class Config {
    // Задержка (в секундах) перед активацией кнопки "Возродиться"
    public static int respawnButtonDelaySeconds = 3;
}
