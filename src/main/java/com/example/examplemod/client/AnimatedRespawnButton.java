/*
 * Draws a button whose opacity is set from outside and whose hover look is eased inside the render
 * method. Each render call moves hoverProgress toward its target and plays a sound when hover
 * begins. It then paints a glow, the background, a border and centred black text, all scaled by
 * alpha. Hover needs both the pointer over the button and field_22763 set.
 */
package com.example.examplemod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
public class AnimatedRespawnButton extends class_4185 {
    /**
     * Eased hover amount kept between frames; 0 means idle, and it approaches 1 while the button
     * is hovered.
     */
    private float hoverProgress = 0.0f;
    private float alphaProgress = 0.0f; // 0..1
    /**
     * Hover state from the previous render call, so the sound plays only on the change from not
     * hovered to hovered.
     */
    private boolean wasHovered = false;

    public AnimatedRespawnButton(int x, int y, int width, int height, class_2561 title, class_4185.class_4241 onPress) {
        super(x, y, width, height, title, onPress, class_4185.field_40754);
    }

    /**
     * Управляем плавным появлением кнопки.
     */
    public void setAlphaProgress(float alpha) {
        this.alphaProgress = class_3532.method_15363(alpha, 0.0f, 1.0f);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (!this.field_22764 || alphaProgress <= 0.01f) return;

        boolean currentlyHovered = this.method_49606() && this.field_22763;

        // Проигрываем звук в момент начала наведения
        if (currentlyHovered && !wasHovered) {
            class_310.method_1551().method_1483().method_4873(
                    class_1109.method_4757(class_3417.field_15015.comp_349(), 1.5f, 0.35f)
            );
        }
        wasHovered = currentlyHovered;

        // Плавное увеличение при наведении
        float targetHover = currentlyHovered ? 1.0f : 0.0f;
        // Closes a quarter of the gap per render call and ignores delta, so from 0 it goes 0.25,
        // then 0.4375, then 0.578.
        hoverProgress += (targetHover - hoverProgress) * 0.25f;

        float a = this.alphaProgress;

        // Расчет увеличенных размеров
        int expansion = (int)(hoverProgress * 3);
        int currentX = this.method_46426() - expansion;
        int currentY = this.method_46427() - expansion;
        int currentWidth = this.field_22758 + expansion * 2;
        int currentHeight = this.field_22759 + expansion * 2;

        // Эффект свечения при наведении
        if (hoverProgress > 0.01f) {
            int glowAlpha = (int)(110 * a * hoverProgress);
            int glowColor = (glowAlpha << 24) | 0xFFFFFF;
            // The glow reaches 2 pixels past the enlarged box, or 3 once hoverProgress is 0.5 or
            // more; it is drawn before the background, which covers its middle and leaves a halo.
            int glowMargin = 2 + (int)(hoverProgress * 2);

            context.method_25294(currentX - glowMargin, currentY - glowMargin,
                    currentX + currentWidth + glowMargin, currentY + currentHeight + glowMargin, glowColor);
        }

        // Основной фон — светлый цвет (#EEEEEE) с учетом альфы
        int bgAlpha = (int)(255 * a);
        // The channel value runs from 0xEE toward 0xFF; at hoverProgress 0.5 it is (int)(238 +
        // 8.5) = 246, written to red, green and blue alike for a grey.
        int bgRGB = (int)(0xEE + hoverProgress * 0x11); // Увеличиваем яркость при наведении
        int bgColor = (bgAlpha << 24) | (bgRGB << 16) | (bgRGB << 8) | bgRGB;
        context.method_25294(currentX, currentY, currentX + currentWidth, currentY + currentHeight, bgColor);

        // Рамка при наведении
        if (hoverProgress > 0.01f) {
            int borderAlpha = (int)(180 * a * hoverProgress);
            int borderColor = (borderAlpha << 24) | 0xCCCCCC;
            int borderWidth = 1;

            // Рамка
            context.method_25294(currentX, currentY, currentX + currentWidth, currentY + borderWidth, borderColor);
            context.method_25294(currentX, currentY + currentHeight - borderWidth, currentX + currentWidth, currentY + currentHeight, borderColor);
            context.method_25294(currentX, currentY, currentX + borderWidth, currentY + currentHeight, borderColor);
            context.method_25294(currentX + currentWidth - borderWidth, currentY, currentX + currentWidth, currentY + currentHeight, borderColor);
        }

        // Текст — черный, с учетом альфы
        class_310 client = class_310.method_1551();
        class_327 textRenderer = client.field_1772;
        // The text renderer draws an alpha below 4 as opaque, so the fade starts at 4.
        int textAlpha = Math.max(4, (int)(255 * a));
        int textColor = (textAlpha << 24) | 0x000000; // черный текст
        // Centres the text from its measured width; vertically the text is taken as 8 pixels tall.
        int textX = currentX + (currentWidth - textRenderer.method_27525(this.method_25369())) / 2;
        int textY = currentY + (currentHeight - 8) / 2;
        context.method_51439(textRenderer, this.method_25369(), textX, textY, textColor, false);
    }
}
